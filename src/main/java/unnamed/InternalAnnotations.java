/*
 * Holds a fixed set of two Kotlin internal annotation names, NoInfer and Exact, as FqName values,
 * shared through the singleton INSTANCE and read back with getAnnotations.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.collections.SetsKt;

public final class InternalAnnotations {
    @NotNull
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    @NotNull
    private static final Set<FqName> annotations = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    private InternalAnnotations() {
    }

    @NotNull
    public final Set<FqName> getAnnotations() {
        return annotations;
    }
}
