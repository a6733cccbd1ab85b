/*
 * Abstract soft reference registered on a FinalizableReferenceQueue's underlying queue, so the
 * collector enqueues it there once its referent is cleared.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

import javax.annotation.CheckForNull;

@GwtIncompatible
public abstract class FinalizableSoftReference<T> extends SoftReference<T> implements FinalizableReference {
    public FinalizableSoftReference(@CheckForNull T t, FinalizableReferenceQueue finalizableReferenceQueue) {
        super(t, finalizableReferenceQueue.queue);
        // Each construction also asks the queue to clean up.
        finalizableReferenceQueue.cleanUp();
    }
}
