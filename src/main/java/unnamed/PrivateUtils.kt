/*
 * Has no members; the private constructor allows creation only inside the class.
 */
package unnamed

internal class PrivateUtils private constructor() : BaseUtility() {
}
