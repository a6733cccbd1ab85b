/*
 * A single-method interface that receives one value; Kotlin lambdas can implement it.
 */
package unnamed

/** 单值回调 */
fun interface Callback3<T> {
    fun call(t: T)
}
