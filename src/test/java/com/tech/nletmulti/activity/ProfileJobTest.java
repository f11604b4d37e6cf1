/*
 * Checks the profile and About school screens against the ServerTest server. Each test signs in,
 * may edit the server data under its lock, builds the activity, waits until a field the response
 * fills is non-empty, and then compares the shown texts.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.ServerTest;

/** Student profile and About school. */
public class ProfileJobTest extends ServerTest {

    /**
     * A blank guardian email, written before the screen loads, must be shown as the placeholder "
     * -- ".
     */
    @Test
    public void profileShowsStudentParentAndGuardian() {
        signInParent();
        synchronized (server) {
            ((JsonObject) server.data().getAsJsonArray("students").get(0)).addProperty("guardian_email", "");
        }
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> activity.txtStudentName.getText().length() > 0);
        assertEquals("Aarav Sharma", activity.txtStudentName.getText().toString());
        assertEquals("Class 8", activity.tvClass.getText().toString());
        assertEquals("GPS-0801", activity.tvAdmissionNo.getText().toString());
        assertEquals("Engineer", activity.txtFatherOccupation.getText().toString());
        assertEquals("Priya Sharma", activity.tvMotherName.getText().toString());
        assertEquals("Father", activity.guardianRelation.getText().toString());
        assertEquals("  -- ", activity.guardianEmail.getText().toString());
    }

    @Test
    public void unknownChildShowsTheServersMessage() {
        signInParent();
        // commit writes synchronously, so the unknown child id is in place before the activity
        // reads it. The server then answers with an error message that the screen shows verbatim
        // as a toast.
        prefs().edit().putString("childId", "999").commit();
        Robolectric.buildActivity(ProfileActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Student not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The wait on the name field ensures the school response has been applied before the other
     * fields are read.
     */
    @Test
    public void aboutSchoolShowsTheSchoolFromTheServer() {
        signInStudent();
        AboutSchoolActivity activity = Robolectric.buildActivity(AboutSchoolActivity.class).setup().get();
        waitFor(() -> activity.tvName.getText().length() > 0);
        assertEquals("Greenfield Public School", activity.tvName.getText().toString());
        assertEquals("+91 20 2555 0101", activity.tvPhone.getText().toString());
        assertEquals("office@greenfield.example", activity.tvEmail.getText().toString());
        assertEquals("12 Park Road, Shivaji Nagar, Pune 411005", activity.tvAddress.getText().toString());
    }
}
