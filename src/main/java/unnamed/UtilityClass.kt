/*
 * Cannot be created from outside, because its only constructor is private.
 */
package unnamed

class UtilityClass private constructor() : UtilityBase()
