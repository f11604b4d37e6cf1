/*
 * Turns each incoming push message into a system notification. The title, description and
 * activity_detail are read from the data payload. A "disablestudent" action wipes the saved login
 * fields and starts the login screen at once. Any other action is saved in the local notification
 * database, raises the stored NotificationCount and links the notification to the splash screen.
 * Both paths share one channel setup and one builder, and the notification is posted under an id
 * taken from the current time. New tokens are only logged.
 */
package com.tech.nletmulti.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.activity.SplashScreenActivity;
import com.tech.nletmulti.notification.NotificationDatabase;

import dao.NotificationDao;

import model.NotificationItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Taken up from the stored NotificationCount before each count, so a new process goes on
     * from the stored number.
     */
    public static int notificationCount = 0;
    

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The empty defaults stay on a JSONException; the failure is only printed and handling
        // goes on to the normal branch.
        String title = "";
        String activity_detail = "";
        String body = "";


        // Both branches write through this one editor on the MY_PREFS_NAME file, the same file
        // NotificationCount is read from later.
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", 100).edit();
        try {

            // Keys are read in order: description, activity_detail, title. If description is
            // missing, all three stay empty; if only title is missing, body and action are already
            // set.
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            body = jsonObject.getString("description");
            activity_detail = jsonObject.getString("activity_detail");
            title = jsonObject.getString("title");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Uri sound;
        PendingIntent pendingIntent;
        // The match ignores case, so "DisableStudent" also takes this branch.
        if (activity_detail.equalsIgnoreCase("disablestudent")) {
            // The student was disabled: clear the stored login and open the login screen
            editor.putInt("userId", 0);
            editor.apply();
            editor.putString("userName", "");
            editor.apply();
            editor.putString("childId", "");
            editor.apply();
            // A null value removes the key instead of storing text, so later reads get their
            // default.
            editor.putString("userImage", null);
            editor.apply();
            editor.putString("studentImage", null);
            editor.apply();
            editor.putString("studentName", "");
            editor.apply();
            editor.putString("studentSessionId", "");
            editor.apply();
            editor.putString("sectionId", "");
            editor.apply();
            editor.putString("classId", "");
            editor.apply();
            editor.putString("phone", "");
            editor.apply();
            editor.putString("fatherName", "");
            editor.apply();
            editor.putString("currencySign", "");
            editor.apply();
            editor.putBoolean("IsStudentLogin", false).apply();
            editor.putString("FcmToken", "");
            editor.apply();
            editor.putString("sessionId", "");
            editor.apply();
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent openIntent = new Intent(getApplicationContext(), LoginActivity.class);
            openIntent.putExtra("action", activity_detail);
            openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets the tap fire this intent only once.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, openIntent, PendingIntent.FLAG_ONE_SHOT);
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // NEW_TASK is needed to start an activity from a service context. The login screen
            // opens right away, not only when the notification is tapped.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {


            // Formatted in the default locale and time zone, so the month part is a localized
            // short name.
            String date = new SimpleDateFormat("dd/MMM/yyyy").format(Calendar.getInstance().getTime());

            // Insert the notification into the local database
            NotificationDao dao = NotificationDatabase.getDatabase(getApplicationContext()).getNotificationDao();
            NotificationItem item = new NotificationItem();
            // The message's title, description, date and action; the database gives the id.
            item.title = title;
            item.message = body;
            item.date = date;
            item.type = activity_detail;
            // The insert comes before the count changes. If it throws, NotificationCount stays as
            // it was and no notification is posted.
            dao.insert(item);

            notificationCount = getSharedPreferences("MY_PREFS_NAME", 100).getInt("NotificationCount", 0);
            // For example, a stored 4 becomes 5, is kept in the static field and is written back.
            notificationCount++;
            editor.putInt("NotificationCount", notificationCount).apply();
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent openIntent = new Intent(getApplicationContext(), SplashScreenActivity.class);
            openIntent.putExtra("action", activity_detail);
            openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A request code of its own per message: under one code an equal intent gets the
            // earlier message's PendingIntent back, extras and all, so every notification would
            // open the first message's screen.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.nanoTime(), openIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Older versions use the builder's sound and priority
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating channel "101" again keeps its first importance, vibration and lights. Later
            // calls update only its name and description.
            NotificationChannel notificationChannel = new NotificationChannel("101", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            // Every message replaces the channel's description with its own body text.
            notificationChannel.setDescription(body);
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "101");
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setSound(sound);
        builder.setContentText(body);
        builder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        builder.setStyle(bigTextStyle);

        builder.setWhen(System.currentTimeMillis());
        // Applies only below API 26. On newer versions the channel's IMPORTANCE_DEFAULT decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (manager != null) {
            // The id is the current millisecond time cut to an int. Each message gets its own
            // notification instead of replacing the last one, unless two are posted in the same
            // millisecond.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged here. Nothing stores it or sends it on.
        Log.e("NEW_TOKEN", token);

    }


}
