/*
 * Looks up TypeModel entries for a Kotlin ClassId; the result may be null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {
    @Nullable
    List<TypeModel> resolve(@NotNull ClassId classifierRef);
}
