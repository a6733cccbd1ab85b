/*
 * Narrows java.io.DataInput so that all fifteen of its read and skip methods are redeclared
 * without the checked IOException, which means callers need no try/catch. Value-returning reads
 * are annotated so that ignoring their result is not flagged. readLine may return null, and the
 * type is excluded from GWT builds.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.DataInput;

import javax.annotation.CheckForNull;

@GwtIncompatible
public interface ExtendedDataInput extends DataInput {

  @Override
  void readFully(byte[] b);

  @Override
  void readFully(byte[] b, int off, int len);

  /**
   * Returns the number of bytes actually skipped, which DataInput allows to be fewer than n.
   */
  @Override
  int skipBytes(int n);

  @CanIgnoreReturnValue
  @Override
  boolean readBoolean();

  @CanIgnoreReturnValue
  @Override
  byte readByte();

  @CanIgnoreReturnValue
  @Override
  int readUnsignedByte();

  @CanIgnoreReturnValue
  @Override
  short readShort();

  @CanIgnoreReturnValue
  @Override
  int readUnsignedShort();

  @CanIgnoreReturnValue
  @Override
  char readChar();

  @CanIgnoreReturnValue
  @Override
  int readInt();

  @CanIgnoreReturnValue
  @Override
  long readLong();

  @CanIgnoreReturnValue
  @Override
  float readFloat();

  @CanIgnoreReturnValue
  @Override
  double readDouble();

  @CanIgnoreReturnValue
  @CheckForNull
  @Override
  String readLine();

  @CanIgnoreReturnValue
  @Override
  String readUTF();
}
