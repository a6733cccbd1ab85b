package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.concurrent.ScheduledFuture;

@GwtCompatible
@ElementTypesAreNonnullByDefault
@Beta
public interface ScheduledValueFuture<V extends Object> extends ScheduledFuture<V>, ObservableFuture<V> {
}
