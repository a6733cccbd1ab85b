/*
 * Wraps one MMKV instance behind typed put and get helpers; safe calls make writes do nothing and
 * reads fall back when that instance is null. Objects go through Java serialization: putObject
 * serializes them, bytesToHex turns the bytes into an uppercase hex string that is stored as a
 * string, and getObject reverses this with hexToBytes and ObjectInputStream. The two hex helpers
 * must agree on two uppercase digits per byte.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

import com.tencent.mmkv.MMKV

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException
import java.util.Locale

/**
 * Key-value store backed by MMKV; objects are kept as hex-encoded serialized bytes.
 */
object MmkvStore {
    /**
     * Created once with the object; nullable, so every accessor checks it.
     */
    private val store: MMKV? = MMKV.mmkvWithID(StringDecoder.decodeString0(""), 2)

    /**
     * Each byte becomes exactly two uppercase hex digits; null gives null, an empty array an empty
     * string. Example: bytes 10 and -1 give "0AFF".
     */
    private fun bytesToHex(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        } else if (bytes.isEmpty()) {
            return ""
        }
        val stringBuffer = StringBuffer(bytes.size)
        var hexString: String? = null
        for (b in bytes) {
            // Masking drops sign extension, so -1 yields ff rather than ffffffff.
            hexString = Integer.toHexString(b.toInt() and 0xFF)
            if (hexString.length < 2) {
                // Pads single digits so every byte takes two characters, as hexToBytes expects.
                stringBuffer.append(0)
            }
            hexString = hexString.uppercase(Locale.ROOT)
            stringBuffer.append(hexString)
        }
        return stringBuffer.toString()
    }

    /**
     * Uppercases, trims, then reads digit pairs; returns null for odd length or any non-hex
     * character. Example: " 0aff " gives bytes 10 and -1.
     */
    private fun hexToBytes(hex: String): ByteArray? {
        val upper = hex.uppercase(Locale.ROOT)
        // Trim leading and trailing characters up to and including the space
        var start = 0
        var end = upper.length - 1
        var startFound = false
        while (start <= end) {
            // Checks the front character until the start is fixed, then walks back from the end.
            val isSpace = upper[if (!startFound) start else end].code <= ' '.code
            if (!startFound) {
                if (!isSpace) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (!isSpace) {
                    break
                }
                end--
            }
        }
        val s = upper.subSequence(start, end + 1).toString()
        if (s.length % 2 != 0) return null
        val result = ByteArray(s.length / 2)
        var i = 0
        while (i < s.length) {
            val hi = s[i].code
            val highNibble = when (hi) {
                in '0'.code..'9'.code -> hi - '0'.code
                in 'A'.code..'F'.code -> hi - 'A'.code + 10
                else -> return null
            }
            i++
            val lo = s[i].code
            val lowNibble = when (lo) {
                in '0'.code..'9'.code -> lo - '0'.code
                in 'A'.code..'F'.code -> lo - 'A'.code + 10
                else -> return null
            }
            // i points at the low digit here, so i / 2 is the pair index: i = 3 writes result[1].
            result[i / 2] = (highNibble * 16 + lowNibble).toByte()
            i++
        }
        return result
    }

    /**
     * A non-serializable object raises an IOException, which is only printed and logged, and
     * nothing is stored.
     */
    fun putObject(key: String, `object`: Any) {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(`object`)
            val bytes = bytesToHex(byteArrayOutputStream.toByteArray())
            // Kept as a string so getObject can read it through getStringOrEmpty.
            store?.encode(key, bytes)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("", StringDecoder.decodeString0(""))
        }
    }

    fun remove(key: String) {
        store?.remove(key)
    }

    fun putInt(key: String, value: Int) {
        store?.encode(key, value)
    }

    fun putString(key: String, value: String) {
        store?.encode(key, value)
    }

    fun putDouble(key: String, value: Double) {
        store?.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return store?.decodeBool(key, default) ?: default
    }

    fun getIntOrZero(key: String): Int {
        return getInt(key, 0)
    }

    fun getDouble(key: String, default: Double): Double {
        return store?.decodeDouble(key, default) ?: default
    }

    fun putLong(key: String, value: Long) {
        store?.encode(key, value)
    }

    fun getBytes(key: String, value: ByteArray?): ByteArray? {
        return store?.decodeBytes(key, value)
    }

    /**
     * Falls back to 0 when the store is null.
     */
    fun getLong(key: String): Long {
        return store?.decodeLong(key) ?: 0L
    }

    fun getString(key: String, default: String): String {
        return store?.decodeString(key, default) ?: ""
    }

    fun getStringOrEmpty(key: String): String {
        return store?.decodeString(key, "") ?: ""
    }

    fun putBytes(key: String, value: ByteArray) {
        store?.encode(key, value)
    }

    fun getInt(key: String, default: Int): Int {
        return store?.decodeInt(key, default) ?: default
    }

    /**
     * Returns null when the store is null, the key is absent, the stored string is empty, or one
     * of the caught exceptions occurs; callers must cast the result.
     */
    fun getObject(key: String): Any? {
        var obj: Any? = null
        try {
            if (store != null && store.containsKey(key)) {
                val bytesToHex = getStringOrEmpty(key)
                if (!TextUtils.isEmpty(bytesToHex)) {
                    val bytes = hexToBytes(bytesToHex)
                    val byteArrayInputStream = ByteArrayInputStream(bytes)
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    obj = objectInputStream.readObject()
                }
            }
        } catch (e: StreamCorruptedException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return obj
    }

    fun putBoolean(key: String, value: Boolean) {
        store?.encode(key, value)
    }

    /**
     * Uses false as the default.
     */
    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }
}
