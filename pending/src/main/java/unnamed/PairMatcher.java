/*
 * Decides whether two non-null Candidate values match as a pair.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairMatcher {

    boolean matches(@NotNull Candidate candidate1,@NotNull Candidate candidate2);
}
