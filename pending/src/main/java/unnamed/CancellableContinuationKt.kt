/*
 * Suspends the calling coroutine, passes a cancellable continuation to a block, and returns
 * getResult, which suspendCoroutineUninterceptedOrReturn takes as either the value or a signal to
 * suspend. The plain form always wraps the intercepted continuation in a new
 * CancellableContinuationImpl with 1 and sets up cancellability first. The reusable form gets its
 * instance from getOrCreateCancellableContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal fun CancellableContinuation<*>.removeOnCancellation(node: LockFreeLinkedListNode) = invokeOnCancellation(RemoveOnCancel(node))

public suspend inline fun <T> suspendCancellableCoroutine(crossinline block: (CancellableContinuation<T>) -> Unit): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val cancellable = CancellableContinuationImpl(uCont.intercepted(), 1)
        // Cancellation is set up before the block runs.
        cancellable.initCancellability()
        block(cancellable)
        // Read after the block, so a resume made inside the block is returned without suspending.
        cancellable.getResult()
    }
@InternalCoroutinesApi
internal fun CancellableContinuation<*>.disposeOnCompletion(handle: DisposeHandle) =
    invokeOnCancellation(DisposeOnCompletion(handle))

public suspend inline fun <T> suspendCancellableCoroutineReusable(
    crossinline block: (CancellableContinuation<T>) -> Unit
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val cancellable = uCont.getOrCreateCancellableContinuation()
        block(cancellable)
        cancellable.getResult()
    }

public fun <T> Continuation<T>.getOrCreateCancellableContinuation(): CancellableContinuationImpl<T> {
    // A dispatched continuation may hold a cached continuation that is reused when it can be reset.
    if (this !is DispatchedContinuation) return CancellableContinuationImpl(this, 1)
    cacheSuspendCancellableContinuation()?.let {
        // A cached instance is reused only when resetStateReusable succeeds; otherwise a new one
        // is built below with 2.
        if (it.resetStateReusable()) return it
    }
    return CancellableContinuationImpl(this, 2)
}
