package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

import javax.annotation.CheckForNull;

/**
 * Weak reference registered with a {@link FinalizableReferenceQueue}; creating one
 * also triggers a cleanup pass on that queue.
 *
 * @param <T> The type of the referent object being tracked.
 */
@GwtIncompatible
public abstract class CleanupReference<T> extends WeakReference<T> implements FinalizableReference {
  public CleanupReference(@CheckForNull T referent, FinalizableReferenceQueue queue) {
    super(referent, queue.queue);
    queue.cleanUp();
  }
}
