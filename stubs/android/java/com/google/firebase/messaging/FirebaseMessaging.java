// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: push is
// an outside service that can't be had here. getToken() answers a random token made once per
// process, completed on the main looper. Tasks are the real play-services-tasks ones.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String TOKEN = UUID.randomUUID().toString();
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /**
     * No FirebaseApp is needed here; the library's getInstance() throws IllegalStateException
     * without an initialized default app.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(TOKEN);
            }
        });
        return source.getTask();
    }
}
