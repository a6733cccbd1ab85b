/*
 * Declares operations that run a Runnable or call a Callable under a time bound, given as a
 * duration plus a TimeUnit, and that can throw TimeoutException. newProxy takes the same bound
 * together with a target object and its interface type.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@DoNotMock("Use FakeTimeLimiter")
@Beta
@GwtIncompatible
public interface TimeLimiter {
    /**
     * Declares only TimeoutException, not InterruptedException or ExecutionException.
     */
    void runWithTimeout(Runnable r, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException;

    /**
     * Callers may discard the result, as CanIgnoreReturnValue marks.
     */
    @CanIgnoreReturnValue
    <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, InterruptedException, ExecutionException;

    /**
     * Unlike callWithTimeout, this declares no InterruptedException, only TimeoutException and
     * ExecutionException.
     */
    @CanIgnoreReturnValue
    <T> T callUninterruptiblyWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, ExecutionException;

    void runUninterruptiblyWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException, InterruptedException;

    <T> T newProxy(T target, Class<T> interfaceType, long timeoutDuration, TimeUnit timeoutUnit);
}
