package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.io.IOException;

/**
 * Consumes bytes in chunks and produces a result of type {@code T}.
 *
 * @param <T> the type of the result
 */
@DoNotMock("Implement it normally")
@Beta
@GwtIncompatible
public interface ResultReader<T> {

  @CanIgnoreReturnValue
  boolean readBytes(byte[] buf, int off, int length) throws IOException;

  T getResult();

}
