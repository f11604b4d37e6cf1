// Part of the stand-in for Play Core 1.x's in-app update (the store is a service that can't be
// had here): the store's state in this process, with static test hooks. It answers "no update"
// until a test calls setUpdateAvailable() or setUpdateInProgress(). Every startUpdateFlowForResult()
// call is counted; one for an allowed update puts it in progress (updateAvailability 3);
// downloadCompletes() makes later checks report installStatus DOWNLOADED (11); completeUpdate()
// then installs it, and checks say "no update".
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public final class FakeStore {
    private static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private static int installStatus = InstallStatus.UNKNOWN;
    private static int allowedTypes;
    private static int flowStarts;
    private static int lastType = -1;
    private static int lastRequestCode = -1;
    private static int installs;

    private FakeStore() {
    }

    /** Test hook: back to "no update" and no recorded calls. */
    public static synchronized void reset() {
        setUpdateNotAvailable();
        flowStarts = installs = 0;
        lastType = lastRequestCode = -1;
    }

    /** Test hook: an update is available; with no types given both IMMEDIATE and FLEXIBLE are allowed. */
    public static synchronized void setUpdateAvailable(int... allowedUpdateTypes) {
        if (allowedUpdateTypes.length == 0) allowedUpdateTypes = new int[]{AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE};
        allowedTypes = 0;
        for (int type : allowedUpdateTypes) allowedTypes |= 1 << type;
        availability = UpdateAvailability.UPDATE_AVAILABLE;
        installStatus = InstallStatus.UNKNOWN;
    }

    /** Test hook: an update flow started earlier is still running (both types allowed). */
    public static synchronized void setUpdateInProgress() {
        setUpdateAvailable();
        availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        installStatus = InstallStatus.PENDING;
    }

    /** Test hook: no update (the default). */
    public static synchronized void setUpdateNotAvailable() {
        availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        installStatus = InstallStatus.UNKNOWN;
        allowedTypes = 0;
    }

    /** Test hook: the available update has been downloaded. */
    public static synchronized void downloadCompletes() {
        if (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) throw new IllegalStateException("No update to download");
        installStatus = InstallStatus.DOWNLOADED;
    }

    /** Test hook: how many times the app asked to start an update flow. */
    public static synchronized int updateFlowStarts() {
        return flowStarts;
    }

    /** Test hook: the update type of the last started flow, or -1. */
    public static synchronized int lastUpdateType() {
        return lastType;
    }

    /** Test hook: the request code of the last started flow, or -1. */
    public static synchronized int lastRequestCode() {
        return lastRequestCode;
    }

    /** Test hook: how many downloaded updates completeUpdate() installed. */
    public static synchronized int installedUpdates() {
        return installs;
    }

    static final class Manager implements AppUpdateManager {
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            synchronized (FakeStore.class) {
                boolean open = availability != UpdateAvailability.UPDATE_NOT_AVAILABLE;
                return new DoneTask<>(new AppUpdateInfo(availability, installStatus, open ? allowedTypes : 0), null);
            }
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            synchronized (FakeStore.class) {
                flowStarts++;
                int seen = info.updateAvailability();
                if ((seen != UpdateAvailability.UPDATE_AVAILABLE && seen != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                        || !info.isUpdateTypeAllowed(appUpdateType) || availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    return false;
                }
                lastType = appUpdateType;
                lastRequestCode = requestCode;
                availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
                if (installStatus != InstallStatus.DOWNLOADED) installStatus = InstallStatus.PENDING;
                return true;
            }
        }

        @Override
        public Task<Void> completeUpdate() {
            synchronized (FakeStore.class) {
                if (installStatus != InstallStatus.DOWNLOADED) {
                    return new DoneTask<>(null, new IllegalStateException("No downloaded update to install"));
                }
                // Play Core installs the update and restarts the app at this point; this stub only
                // counts the install and goes back to no update.
                installs++;
                setUpdateNotAvailable();
                return new DoneTask<>(null, null);
            }
        }
    }

    static final class DoneTask<T> extends Task<T> {
        private final T result;
        private final Exception failure;

        DoneTask(T result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public T getResult() {
            if (failure != null) throw new IllegalStateException(failure);
            return result;
        }

        @Override
        public Task<T> addOnSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
            if (failure == null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
            return this;
        }
    }
}
