// Stand-in for Play Core 1.x's com.google.android.play.core.install.model.InstallStatus: the
// store's in-app update is a service that can't be had here.
package com.google.android.play.core.install.model;

/**
 * Play Core also defines DOWNLOADING, INSTALLING, INSTALLED, FAILED and CANCELED.
 */
public @interface InstallStatus {
    int UNKNOWN = 0;
    int PENDING = 1;
    int DOWNLOADED = 11;
}
