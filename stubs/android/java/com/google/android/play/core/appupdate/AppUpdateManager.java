// Stand-in for Play Core 1.x's com.google.android.play.core.appupdate.AppUpdateManager: the
// store's in-app update is a service that can't be had here. The answers come from FakeStore.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

/**
 * Play Core's manager also has registerListener and unregisterListener; this stub has neither.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;

    Task<Void> completeUpdate();
}
