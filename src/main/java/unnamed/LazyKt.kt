/*
 * Creates Lazy instances from the standard library's internal implementations, which the
 * suppressed visibility checks make reachable; the plain and lock variants are synchronized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.SafePublicationLazyImpl
import kotlin.SynchronizedLazyImpl
import kotlin.UnsafeLazyImpl
import kotlin.Lazy

public fun <T> lazyInit(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

/**
 * The given lock is the one synchronized on; a null lock makes the instance lock on itself.
 */
public fun <T> lazyInitWithLock(lock: Any?, initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer, lock)

public fun <T> lazyInitWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
