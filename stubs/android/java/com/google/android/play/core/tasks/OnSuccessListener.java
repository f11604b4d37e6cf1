// Stand-in for Play Core 1.x's com.google.android.play.core.tasks.OnSuccessListener: the store's
// in-app update is a service that can't be had here.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
