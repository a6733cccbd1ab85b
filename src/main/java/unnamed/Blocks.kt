/*
 * Aliases for zero-argument and one-argument function types, and for Unit.
 */
package unnamed

// 回调用的函数类型别名

typealias Callback2<T> = () -> T

typealias BlockAction<T> = () -> T

typealias BlockFunction<T, R> = (T) -> R

typealias UnitResult = Unit

typealias VoidResult = Unit
