/*
 * Scope lookup contract: a nullable classifier by reference, a non-null collection of functions by
 * name, and a visibility check.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScopeProvider {
    @Nullable
    NodeY getContributedClassifier(@NotNull ClassifierRef get);

    @NotNull
    Collection<NodeY> getContributedFunctions(@NotNull FqName name);

    boolean isVisible(@NotNull FqName from, @NotNull SimpleName into);
}
