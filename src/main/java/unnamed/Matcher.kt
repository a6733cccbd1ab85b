/*
 * Decides whether one declaration descriptor matches given another; AcceptAll matches every pair.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as NodeF

interface Matcher {
    fun matches(what: NodeF, from: NodeF): Boolean

    object AcceptAll : Matcher {
        override fun matches(what: NodeF, from: NodeF): Boolean {
            return true
        }
    }
}
