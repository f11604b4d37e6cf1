// Stand-in for Play Core 1.x's com.google.android.play.core.appupdate.AppUpdateManagerFactory:
// the store's in-app update is a service that can't be had here. Its managers answer from
// FakeStore, which says "no update" unless a test sets one.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context is ignored; each call gives a new FakeStore-backed manager.
        return new FakeStore.Manager();
    }
}
