// Stand-in for Play Core 1.x's com.google.android.play.core.install.model.AppUpdateType: the
// store's in-app update is a service that can't be had here.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
