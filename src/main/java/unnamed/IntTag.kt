/*
 * Holds one mutable integer tag, zero by default, with data-class equality, hashing and copy.
 */
package unnamed

data class IntTag(
  var tag: Int = 0
)
