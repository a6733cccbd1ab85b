// Stand-in for the app's AES helper placed in a fake androidx package (not part of AndroidX): AES/CBC/PKCS5
// under a key derived (SHA-256) from the hidden secret, Base64 out; request signatures as MD5 hex.
package androidx.core.text.util

import android.util.Base64
import unnamed.StringDecoder
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    private val key: ByteArray by lazy { MessageDigest.getInstance("SHA-256").digest(StringDecoder.decode("").toByteArray()) }

    internal fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(key.copyOf(16)))
    }

    @JvmStatic
    fun encrypt(text: String?): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.orEmpty().toByteArray()), Base64.NO_WRAP)

    /** MD5 hex of the timestamp followed by the secret. */
    @JvmStatic
    fun generateSign(time: Long, secret: String): String =
        MessageDigest.getInstance("MD5").digest("$time$secret".toByteArray()).joinToString("") { "%02x".format(it) }
}
