/*
 * Stores and reads user and student values in one SharedPreferences file, "MY_PREFS_NAME". Each
 * setter writes one key through the shared editor and calls apply, which saves asynchronously.
 * Getters read through prefs and fall back to defaults: the empty string for most strings, null
 * for studentImage, false and 0. Keys are case-sensitive and must match exactly between setter and
 * getter, such as "IsStudentLogin".
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public final SharedPreferences prefs;
    /**
     * One editor is reused by every setter, so each apply also saves any value another setter put
     * but did not apply.
     */
    public final SharedPreferences.Editor editor;

    @SuppressLint({"WrongConstant", "CommitPrefEdits"})
    public PrefsManager(Context context) {
        // The editor and prefs come from the same file name and mode, so a value applied through
        // the editor can be read through prefs.
        this.editor = context.getSharedPreferences("MY_PREFS_NAME", 100).edit();
        this.prefs = context.getSharedPreferences("MY_PREFS_NAME", 100);
    }

    public void setUserId(int userId) {
        editor.putInt("userId", userId);
        editor.apply();
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.apply();
    }

    public void setUserImage(String userImage) {
        editor.putString("userImage", userImage);
        editor.apply();
    }

    public void setStudentLogin(boolean isStudentLogin) {
        editor.putBoolean("IsStudentLogin", isStudentLogin).apply();
    }

    public void setFatherName(String fatherName) {
        editor.putString("fatherName", fatherName);
        editor.apply();
    }

    public void setChildId(String childId) {
        editor.putString("childId", childId);
        editor.apply();
    }

    public void setNotificationCount(int notificationCount) {
        editor.putInt("NotificationCount", notificationCount).apply();
    }

    public void setCurrencySign(String currency) {
        editor.putString("currencySign", currency);
        editor.apply();
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.apply();
    }

    public void setSessionId(String sessionId) {
        editor.putString("sessionId", sessionId);
        editor.apply();
    }

    public void setStudentName(String studentName) {
        editor.putString("studentName", studentName);
        editor.apply();
    }

    public void setStudentImage(String studentImage) {
        editor.putString("studentImage", studentImage);
        editor.apply();
    }

    public void setFcmToken(String fcmToken) {
        editor.putString("FcmToken", fcmToken);
        editor.apply();
    }

    public void setStudentSessionId(String studentSessionId) {
        editor.putString("studentSessionId", studentSessionId);
        editor.apply();
    }

    public void setClassId(String classId) {
        editor.putString("classId", classId);
        editor.apply();
    }

    public void setSectionId(String sectionId) {
        editor.putString("sectionId", sectionId);
        editor.apply();
    }

    public String getStudentSessionId() {
        return prefs.getString("studentSessionId", "");
    }

    public String getChildId() {
        return prefs.getString("childId", "");
    }

    /**
     * No setter in this class writes "schoolLogo" or "baseUrl"; until they are stored, these
     * getters return the empty string.
     */
    public String getSchoolLogo() {
        return prefs.getString("schoolLogo", "");
    }

    public String getSectionId() {
        return prefs.getString("sectionId", "");
    }

    public String getClassId() {
        return prefs.getString("classId", "");
    }

    public String getStudentImage() {
       // Unlike the other string getters, this one returns null when nothing is stored, so callers
       // must handle null.
       return prefs.getString("studentImage", null);
    }

    public String getBaseUrl() {
        return prefs.getString("baseUrl", "");
    }

    /**
     * The primitive from getBoolean is boxed, so the result is never null here.
     */
    public Boolean isStudentLogin() {
        return prefs.getBoolean("IsStudentLogin", false);
    }

    public int getUserId() {
        // Returns 0 when no id is stored, which cannot be told apart from a stored id of 0.
        return prefs.getInt("userId", 0);
    }
}
