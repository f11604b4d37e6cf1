// Stand-in for Play Core 1.x's com.google.android.play.core.tasks.Task: the store's in-app update
// is a service that can't be had here. The stand-in's tasks are complete when made; a success
// listener runs on the executor it was added with.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/**
 * Play Core's Task also has isComplete, isSuccessful, getException, and failure and complete
 * listeners.
 */
public abstract class Task<ResultT> {
    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener);
}
