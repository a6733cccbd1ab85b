package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ForwardingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;

/**
 * A {@link ListenableFuture} which forwards all its method calls to another future.
 */
@GwtCompatible
@CanIgnoreReturnValue
public abstract class ForwardingListenableFuture<V> extends ForwardingFuture<V>
    implements ListenableFuture<V> {

  @Override
  public abstract ListenableFuture<? extends V> delegate();

  @Override
  public void addListener(Runnable listener, Executor exec) {
    delegate().addListener(listener, exec);
  }

  /**
   * A simplified version of {@link ForwardingListenableFuture} where the delegate from a given
   * instance is not expected to change.
   */
  public abstract static class SimpleForwardingListenableFuture<V> extends ForwardingListenableFuture<V> {
    private final ListenableFuture<V> future;

    /**
     * Initializes an instance of this class to delegate to the specified {@code future} object.
     */
    public SimpleForwardingListenableFuture(ListenableFuture<V> delegate) {
      this.future = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final ListenableFuture<V> delegate() {
      return future;
    }
  }
}
