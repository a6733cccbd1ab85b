/*
 * Keeps a process-wide foreground flag that init ties to ProcessLifecycleOwner: ON_START sets it
 * and ON_STOP clears it. isForeground reads it and returns false until the first ON_START.
 */
package com.yao.guang.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/** Follows whether the app's process is in the foreground. */
public final class ProcessLifecycleObserver {
    private static volatile boolean foreground;
    private static boolean started;

    private ProcessLifecycleObserver() {
    }

    public static synchronized void init() {
        // started makes repeated calls add only one observer.
        if (started) return;
        started = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) foreground = true;
            else if (event == Lifecycle.Event.ON_STOP) foreground = false;
        });
    }

    public static boolean isForeground() {
        return foreground;
    }
}
