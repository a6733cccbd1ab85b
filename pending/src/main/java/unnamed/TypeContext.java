/*
 * Declares a type-checking context that exposes a TypeRefiner scope and an OverridingUtil, and
 * whose companion holds one shared default SubtypeChecker built over the TypeRefiner companion
 * instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

import org.jetbrains.annotations.NotNull;

public interface TypeContext extends TypeChecker {
    @NotNull
    TypeContext.Companion Companion = TypeContext.Companion.INSTANCE;

    @NotNull
    TypeRefiner getScope();

    @NotNull
    OverridingUtil getOverridingUtil();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        private static final SubtypeChecker defaultScope = new SubtypeChecker(TypeRefiner.Companion.INSTANCE, null, 2, null);

        private Companion() {
        }

        /**
         * Returns the SubtypeChecker created when the companion class is initialized, so every
         * caller gets the same instance.
         */
        @NotNull
        public final SubtypeChecker getDefaultScope() {
            return defaultScope;
        }
    }
}
