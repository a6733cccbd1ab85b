/*
 * Marker interface that adds nothing beyond the imported SAM conversion resolver contract.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver as PackageSource

interface PackageFragmentSource : PackageSource
