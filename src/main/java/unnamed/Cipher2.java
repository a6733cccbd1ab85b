/*
 * Declares paired byte-array encrypt and decrypt operations, with no implementation here.
 */
package unnamed;

public interface Cipher2 {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
