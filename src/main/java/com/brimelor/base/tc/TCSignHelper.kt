/*
 * Builds an authorization value by signing a request's headers and body with HMAC-SHA256, using a
 * key derived from a secret, a formatted date and a service name. getAuthorization stores the
 * request info in the shared requestInfo field, then builds the credential scope, the
 * signed-header list and the signature, and computeSignature and buildCanonicalRequest read that
 * field. computeSignature chains three HMACs to get the signing key, then signs a four-line string
 * that contains a digest of the canonical request. Because all of this runs through one shared
 * field, getAuthorization is synchronized.
 */
package com.brimelor.base.tc

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils

import unnamed.StringDecoder
import unnamed.TextCharsets

object TCSignHelper {
    @JvmField
    val headerName: String = StringDecoder.decode("")

    @JvmField
    val headerValue: String = StringDecoder.decode("")

    @JvmField
    val requestName: String = StringDecoder.decode("")

    @JvmField
    val requestValue: String = StringDecoder.decode("")

    @JvmField
    val requestLabel: String = StringDecoder.decode("")

    // Orders header pairs by key; a null key sorts first
    private val pairKeyComparator = Comparator<Pair<String, Any>> { pair1, pair2 ->
        when {
            pair1?.first == null -> when {
                pair2?.first == null -> 0
                else -> -1
            }

            pair2?.first == null -> -1
            else -> pair1.first.compareTo(pair2.first)
        }
    }
    private val httpMethod: String = StringDecoder.decode("")
    private val dateFormatPattern: String = StringDecoder.decode("")
    private val algorithm: String = StringDecoder.decode("")
    private val canonicalUri: String = StringDecoder.decode("")
    private val requestTerminator: String = StringDecoder.decode("")
    private val unusedText: String = StringDecoder.decode("")
    private val utcTimeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
    private val placeholder: String? = null

    /**
     * The result is the formatted date, a slash, then the service name with a decoded suffix, so
     * the date part follows the UTC setting in formatDate.
     */
    private fun buildCredentialScope(timestamp: String, service: String): String {
        val formattedDate = formatDate(timestamp)
        return "$formattedDate/$service${StringDecoder.decode("")}"
    }

    /**
     * This reads requestInfo, so it only reflects the request passed to the current
     * getAuthorization call. The canonical headers already end in a newline, so the extra "\n"
     * leaves an empty line before the signed-header list.
     */
    private fun buildCanonicalRequest(): String {
        val httpRequestMethod = httpMethod
        val canonicalUrl = canonicalUri
        val canonicalHeaders = getCanonicalHeaders(requestInfo.signedHeadersList)
        var signedHeaders = getSignedHeaders(requestInfo.signedHeadersList)
        return httpRequestMethod + "\n" + canonicalUrl + "\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n" + hashRequestBody(requestInfo.requestBodyStr)
    }

    private fun getCanonicalHeaders(headers: List<Pair<String, String>>): String {
        // Keys and values are lowercased and trimmed, and the postfix ends every header line with
        // a newline, so an empty list gives just "\n".
        return headers.sortedWith(pairKeyComparator)
            .joinToString("\n", postfix = "\n") { (key, value) ->
                "${key.lowercase(Locale.ROOT).trim()}:${value.lowercase(Locale.ROOT).trim()}"
            }
    }

    private fun formatDate(timestamp: String): String {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe. It is
        // set to UTC so the date does not depend on the device zone.
        val dateFormat = SimpleDateFormat(dateFormatPattern).apply {
            timeZone = utcTimeZone
        }
        // The decoded suffix is appended to the seconds text before toLong, and Date reads the
        // result as epoch milliseconds. Text that is not a valid Long throws
        // NumberFormatException.
        return dateFormat.format(Date((timestamp + StringDecoder.decode("")).toLong()))
    }

    private fun buildStringToSign(timestamp: String, service: String): String {
        val algorithm = algorithm
        val credentialScope = buildCredentialScope(timestamp, service)
        val hashedRequest = sha256Hex(buildCanonicalRequest())
        return "$algorithm\n$timestamp\n$credentialScope\n$hashedRequest"
    }

    private fun sha256Hex(input: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode(""))
        val hashBytes = digest.digest(input.toByteArray(TextCharsets.DEFAULT))
        return String(Hex.encodeHex(hashBytes)).lowercase(Locale.ROOT)
    }

    /**
     * Each HMAC output becomes the key for the next step: the date, then the service, then
     * requestTerminator. Changing this order gives a different key.
     */
    private fun deriveSigningKey(
        timestamp: String,
        secretKey: String,
        service: String
    ): ByteArray {
        val hmacSha256 = HmacAlgorithms.HMAC_SHA_256
        var signedKey = HmacUtils(hmacSha256, StringDecoder.decode("") + secretKey).hmac(
            formatDate(
                timestamp
            )
        )
        signedKey = HmacUtils(hmacSha256, signedKey).hmac(service)
        return HmacUtils(hmacSha256, signedKey).hmac(requestTerminator)
    }

    private fun computeSignature(timestamp: String, secretKey: String, service: String): String {
        val signingKey = deriveSigningKey(timestamp, secretKey, service)
        val hmacSha256 = HmacAlgorithms.HMAC_SHA_256
        val signature = HmacUtils(hmacSha256, signingKey).hmac(
            buildStringToSign(
                timestamp,
                service
            )
        )
        // Hex.encodeHex gives lowercase digits by default, so this matches the lowercase style of
        // the other digests.
        return String(Hex.encodeHex(signature))
    }

    // 从请求头列表中获取已签名头部的键
    private fun getSignedHeaders(headers: List<Pair<String, String>>): String {
        // This uses the same comparator as getCanonicalHeaders, so the key list keeps the order of
        // the canonical header lines.
        return headers.sortedWith(pairKeyComparator).joinToString(StringDecoder.decode("")) {
            it.first.lowercase(
                Locale.ROOT
            )
        }
    }

    private fun hashRequestBody(requestBody: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode(""))
        val hashBytes = digest.digest(requestBody.toByteArray(TextCharsets.DEFAULT))
        return String(Hex.encodeHex(hashBytes)).lowercase(Locale.ROOT)
    }

    /**
     * This holds shared mutable state, and it stays a default instance until getAuthorization
     * replaces it.
     */
    private var requestInfo: SignRequestInfo = SignRequestInfo()

    @Synchronized
    fun getAuthorization(
        timestamp: Long,
        secretId: String,
        secretKey: String,
        info: SignRequestInfo,
        service: String
    ): String {
        // Integer division turns milliseconds into whole seconds, so 1700000123456 becomes
        // "1700000123".
        val timestampString = (timestamp / 1000).toString()
        // This has to be set before the calls below, because they read requestInfo.
        this.requestInfo = info
        return "${this.algorithm} ${StringDecoder.decode("")}${secretId}/${
            buildCredentialScope(
                timestampString,
                service
            )
        },${StringDecoder.decode("")}${
            getSignedHeaders(
                requestInfo.signedHeadersList
            )
        },${StringDecoder.decode("")}${computeSignature(timestampString, secretKey, service)}"
    }
}
