/*
 * Exposes a non-null list of EntryItem values alongside identity and versioning.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EntryCollection extends Identifiable, Versioned {
    @NotNull
    List<EntryItem> getEntries();
}
