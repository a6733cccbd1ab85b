// Stand-in for the app's response decoder placed in a fake androidx package: aDe3 decrypts a Base64 AES text
// made by AESUtils.encrypt (null when it is not one).
package androidx.core.text.util

import android.util.Base64
import javax.crypto.Cipher

object EncodeUtils {
    @JvmStatic
    fun aDe3(text: String?): String? = try {
        String(AESUtils.cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }
}
