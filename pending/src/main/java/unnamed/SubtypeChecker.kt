/*
 * Answers subtype and type-equality questions for KotlinTypeRef values. Each query builds a fresh
 * checker state from the stored refiner and preparator, converts both types with toTypeCheckable,
 * and hands them to TypeComparisons. Subtype queries allow type variables, while equality queries
 * do not.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

class SubtypeChecker(
    kotlinTypeRefiner: TypeRefiner,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default
) : TypeContext {

    override val scope: TypeRefiner = kotlinTypeRefiner

    val typePreparator: KotlinTypePreparator = kotlinTypePreparator

    /**
     * Built once from the refiner at construction, so it uses the same refiner as every state
     * created below.
     */
    override val overridingUtil: OverridingUtil = OverridingUtil.createWithTypeRefiner(scope)

    fun TypeCheckerState.checkSubtype(subType: TypeCheckable, superType: TypeCheckable): Boolean {
        return TypeComparisons.isSubtype(this, subType, superType)
    }

    /**
     * Tests equality, not one-way subtyping, by delegating to TypeComparisons.equalTypes.
     */
    fun TypeCheckerState.checkSubtypeWithState(a: TypeCheckable, b: TypeCheckable): Boolean {
        return TypeComparisons.equalTypes(this, a, b)
    }

    override fun isSubtypeOf(subtype: KotlinTypeRef, supertype: KotlinTypeRef): Boolean {
        val state = createState(allowedTypeVariable = true, typePreparator = typePreparator, kotlinTypeRefiner = scope)
        return state.checkSubtype(subtype.toTypeCheckable(), supertype.toTypeCheckable())
    }

    override fun isSameType(a: KotlinTypeRef, b: KotlinTypeRef): Boolean {
        val state = createState(allowedTypeVariable = false, typePreparator = typePreparator, kotlinTypeRefiner = scope)
        return state.checkSubtypeWithState(a.toTypeCheckable(), b.toTypeCheckable())
    }

}
