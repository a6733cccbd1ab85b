/*
 * Wraps a javax.crypto Mac as a hash function. The constructor builds and initializes one Mac from
 * the algorithm name and key, and keeps it as a prototype. Each newHasher call returns a MacHasher
 * with its own Mac: a clone of the prototype when cloning worked at construction, otherwise a
 * freshly created Mac initialized with the stored key. A MacHasher feeds bytes into its Mac until
 * hash() finalizes it, and it rejects every later call.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

@Immutable
public final class MacHashFunction extends HashFunction {
  /**
   * Prototype Mac that is never updated here; it is only cloned or asked for its algorithm and
   * length.
   */
  private final Mac mac;
  private final Key key;
  private final String name;
  private final int bits;
  private final boolean supportsClone;

  public MacHashFunction(String algorithm, Key key, String toString) {
    this.mac = createMac(algorithm, key);
    this.key = Checks.checkNotNull(key);
    this.name = Checks.checkNotNull(toString);
    // getMacLength is in bytes, so a 32-byte MAC reports 256 bits.
    this.bits = mac.getMacLength() * 8;
    // Probed once here so that newHasher does not attempt a clone that is known to throw.
    this.supportsClone = supportsClone(mac);
  }

  private static Mac createMac(String algorithm, Key key) {
    try {
      Mac mac = Mac.getInstance(algorithm);
      mac.init(key);
      return mac;
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static boolean supportsClone(Mac mac) {
    try {
      // The clone is thrown away; only whether it throws matters.
      mac.clone();
      return true;
    } catch (CloneNotSupportedException e) {
      return false;
    }
  }

  @Override
  public int bits() {
    return bits;
  }

  @Override
  public Hasher newHasher() {
    if (supportsClone) {
      try {
        return new MacHasher((Mac) mac.clone());
      } catch (CloneNotSupportedException e) {
        // falls through to creating a fresh Mac below
      }
    }
    // Rebuilding from the algorithm name and the kept key is why the key is stored as a field.
    return new MacHasher(createMac(mac.getAlgorithm(), key));
  }

  @Override
  public String toString() {
    return name;
  }

  public static final class MacHasher extends AbstractHasher {
    private final Mac mac;
    private boolean done;

    private MacHasher(Mac mac) {
      this.mac = mac;
    }

    @Override
    public void update(byte b) {
      checkNotDone();
      mac.update(b);
    }

    @Override
    public void update(byte[] bytes) {
      checkNotDone();
      mac.update(bytes);
    }

    @Override
    public void update(byte[] bytes, int off, int len) {
      checkNotDone();
      mac.update(bytes, off, len);
    }

    @Override
    public void update(ByteBuffer bytes) {
      checkNotDone();
      Checks.checkNotNull(bytes);
      mac.update(bytes);
    }

    @Override
    public HashCode hash() {
      checkNotDone();
      done = true;
      // doFinal hands back a new array that nothing else references, so it is wrapped without
      // copying.
      return HashCode.fromBytesNoCopy(mac.doFinal());
    }

    private void checkNotDone() {
      Checks.checkArgument(!done, "Cannot re-use a Hasher after calling hash() on it");
    }
  }
}
