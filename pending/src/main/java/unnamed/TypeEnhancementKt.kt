/*
 * Chooses nullability qualifiers for type enhancement and builds qualifier records. pickQualifier
 * either settles between a low and a high bound value or reduces the whole set.
 * pickNullabilityQualifier lets a forced-flexibility first value win before it delegates to
 * pickQualifier. createJavaTypeQualifiers sets the definitely-not-null flag only when the base is
 * not-null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

// With fromBounds, picks low or high from the set unless preferred already decides it;
// otherwise reduces the set (plus preferred) to a single qualifier.
fun <T : Any> Set<T>.pickQualifier(
  low: T,
  high: T,
  preferred: T?,
  fromBounds: Boolean
): T? = when {
  fromBounds -> {
    // low is checked first, so a set holding both low and high yields low.
    val inSet = if (contains(low)) low else if (contains(high)) high else null
    // A low found in the set conflicts with a preferred high and gives null; otherwise preferred
    // wins. For nullability, {NOT_NULL} with preferred NULLABLE returns null, and with preferred
    // null it returns NOT_NULL.
    if (inSet == low && preferred == high) null else preferred ?: inSet
  }
  else ->
    (if (preferred != null) withElement(preferred).渆渆曓垜嚫曓垜() else this).渆渆曓曓渆嚫嚫渆渆嚫()
}

fun Set<NullabilityQualifier>.pickNullabilityQualifier(
  first: NullabilityQualifier?,
  fromBounds: Boolean
): NullabilityQualifier? {
  // FORCE_FLEXIBILITY as first returns at once, ignoring the set and fromBounds.
  return if (first == NullabilityQualifier.FORCE_FLEXIBILITY) NullabilityQualifier.FORCE_FLEXIBILITY
  else pickQualifier(NullabilityQualifier.NOT_NULL, NullabilityQualifier.NULLABLE, first, fromBounds)
}

fun createJavaTypeQualifiers(
  base: NullabilityQualifier?,
  mutable: MutabilityQualifier?,
  forWarning: Boolean,
  definitelyNotNull: Boolean
): TypeQualifiers {
  // definitelyNotNull takes effect only with a NOT_NULL base; any other base, including null, gets
  // false.
  if (definitelyNotNull && base == NullabilityQualifier.NOT_NULL) {
    return TypeQualifiers(base, mutable, true, forWarning)
  }
  return TypeQualifiers(base, mutable, false, forWarning)
}

fun TypeContext.hasEnhancedNullability(
  type: TypeMarker
): Boolean =
  hasAnnotation(type, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
