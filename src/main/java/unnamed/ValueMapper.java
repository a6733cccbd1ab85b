/*
 * Guava-style function from F to T, GWT-compatible. Callers may ignore the result, and equals
 * accepts a nullable argument.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

@GwtCompatible
public interface ValueMapper<F, T> {
   @CanIgnoreReturnValue
   T apply(F input);

   @Override
   boolean equals(@CheckForNull Object object);
}
