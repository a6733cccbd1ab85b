@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.SafePublicationLazyImpl
import kotlin.SynchronizedLazyImpl
import kotlin.UnsafeLazyImpl
import kotlin.Function0 as Callback2
import kotlin.Lazy as Lazy2

public fun <T> lazyInit(initializer: Callback2<T>): Lazy2<T> = SynchronizedLazyImpl(initializer)

public fun <T> lazyInitWithLock(lock: Any?, initializer: Callback2<T>): Lazy2<T> = SynchronizedLazyImpl(initializer, lock)

public fun <T> lazyInitWithMode(mode: LazyThreadSafetyMode, initializer: Callback2<T>): Lazy2<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
