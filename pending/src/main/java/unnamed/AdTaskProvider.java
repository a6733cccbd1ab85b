/*
 * Narrows AdTaskBase so createTaskBuilder must return a builder typed to AdTaskProvider.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AdTaskProvider extends AdTaskBase {

    @NotNull @Override TaskBuilder<? extends AdTaskProvider> createTaskBuilder();
}
