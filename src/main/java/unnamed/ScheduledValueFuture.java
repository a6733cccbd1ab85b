/*
 * Combines ScheduledFuture and Guava's ListenableFuture, so one delayed result reports its delay
 * and also accepts completion listeners.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.concurrent.ScheduledFuture;
import com.google.common.util.concurrent.ListenableFuture;

@GwtCompatible
@Beta
public interface ScheduledValueFuture<V extends Object> extends ScheduledFuture<V>, ListenableFuture<V> {
}
