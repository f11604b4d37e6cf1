// Stand-in for Play Core 1.x's com.google.android.play.core.install.model.UpdateAvailability: the
// store's in-app update is a service that can't be had here.
package com.google.android.play.core.install.model;

/**
 * Play Core also defines UNKNOWN, which this stub lacks.
 */
public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
    int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
