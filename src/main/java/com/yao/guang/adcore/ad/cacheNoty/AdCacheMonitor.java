/*
 * A static list is the only state: register and unregister edit it, and notifyChanged walks it and
 * then reports its size to the optional listener.
 */
package com.yao.guang.adcore.ad.cacheNoty;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheListener;
import unnamed.AdCacheObserver;

/** Tells registered observers that the ad cache of a position type changed; an owner's observer goes with its owner. */
public final class AdCacheMonitor {
    /**
     * Copy-on-write lets an observer unregister inside notifyChanged's loop; the loop keeps
     * iterating its snapshot.
     */
    private static final List<AdCacheObserver> observers = new CopyOnWriteArrayList<>();

    private AdCacheMonitor() {
    }

    public static void register(@Nullable LifecycleOwner owner, AdCacheObserver observer) {
        // Duplicates are kept: registering the same observer twice means two calls per change, and
        // one unregister call removes one copy.
        observers.add(observer);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) unregister(observer);
            });
        }
    }

    public static void unregister(AdCacheObserver observer) {
        observers.remove(observer);
    }

    public static void notifyChanged(int type, @Nullable AdCacheListener listener) {
        for (AdCacheObserver observer : observers) observer.onAdCacheChanged(type);
        // The count is taken after the loop; for example, three registered observers give
        // onNotified(type, 3).
        if (listener != null) listener.onNotified(type, observers.size());
    }
}
