/*
 * Wraps another DataSource and decrypts its bytes with AES/CBC/PKCS7Padding, using a key and IV
 * fixed at construction. open builds and initialises a fresh cipher, then layers a
 * CipherInputStream over the opened upstream. read pulls decrypted bytes from that stream, and
 * close drops it and closes the upstream. URI, response headers and transfer listeners go straight
 * to the upstream. open must run before read, because read requires the stream that open sets.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;

public class AesDataSource implements DataSource {

  private final DataSource upstream;
  private final byte[] key;
  private final byte[] iv;
  /**
   * Set by open and cleared by close, so it is non-null only between those calls.
   */
  @Nullable private CipherInputStream cipherStream;

  public AesDataSource(DataSource upstream, byte[] key, byte[] iv) {
    this.upstream = upstream;
    this.key = key;
    this.iv = iv;
  }

  @Override
  public void close() throws IOException {
    // The upstream is closed only when open has run, so a close without a prior open, or a second
    // close, does nothing.
    if (cipherStream != null) {
      cipherStream = null;
      upstream.close();
    }
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    Assertions.checkNotNull(cipherStream);
    int bytesRead = cipherStream.read(buffer, offset, length);
    // Any negative count from the cipher stream, which marks its end of input, is reported as -1,
    // the DataSource end-of-input value.
    return bytesRead < 0 ? -1 : bytesRead;
  }

  @Override
  public final void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  @Nullable
  public final Uri getUri() {
    return upstream.getUri();
  }

  /**
   * Public and non-final so a subclass can supply a different Cipher; open calls it once on every
   * open.
   */
  public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
    return Cipher.getInstance("AES/CBC/PKCS7Padding");
  }

  @Override
  public final long open(DataSpec dataSpec) throws IOException {
    Cipher cipher;
    try {
      cipher = createCipher();
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      // A missing algorithm or padding scheme surfaces as an unchecked exception rather than an
      // IOException.
      throw new RuntimeException(e);
    }
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec ivSpec = new IvParameterSpec(iv);
    try {
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
      // A key or IV the cipher rejects, for example one of the wrong length, is likewise rethrown
      // unchecked.
      throw new RuntimeException(e);
    }
    DataSourceInputStream dataSpecSource = new DataSourceInputStream(upstream, dataSpec);
    cipherStream = new CipherInputStream(dataSpecSource, cipher);
    // Opening the DataSourceInputStream opens the upstream with the given DataSpec; decryption
    // then happens lazily as read pulls bytes.
    dataSpecSource.open();
    // Length is unknown.
    return -1L;
  }

  @Override
  public final Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }
}
