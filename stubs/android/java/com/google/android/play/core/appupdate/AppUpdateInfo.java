// Stand-in for Play Core 1.x's com.google.android.play.core.appupdate.AppUpdateInfo: the store's
// in-app update is a service that can't be had here. A snapshot of FakeStore's state.
package com.google.android.play.core.appupdate;

/**
 * Play Core's AppUpdateInfo also reports availableVersionCode and packageName; this stub does not.
 */
public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final int allowedTypes;

    AppUpdateInfo(int updateAvailability, int installStatus, int allowedTypes) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return (allowedTypes & (1 << appUpdateType)) != 0;
    }
}
