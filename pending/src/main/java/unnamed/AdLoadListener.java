/*
 * A listener that reports whether it handles a platform and processes a collection of nodes for
 * one.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface AdLoadListener extends BaseListener {

    boolean canHandle(@NotNull FqName platform);

    void process(@NotNull FqName platform, @NotNull Collection<NodeZ> queue);
}
