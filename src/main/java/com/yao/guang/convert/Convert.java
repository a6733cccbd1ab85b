package com.yao.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SDK's request encoding: bodies and device values travel Base64-encoded, and a request is signed with
 * the SHA-256 digest of its content.
 */
public final class Convert {
    private Convert() {
    }

    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        return value == null ? null : new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encrypt(String value) {
        return encode(value);
    }

    public static String sign(JSONObject json) {
        return signRequestBody(json.toString());
    }

    public static String signRequestBody(String body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature of a request's data for the secure (https) endpoints. */
    public static String convertSecure(JSONObject data) {
        return sign(data);
    }

    /** The signature of a request's data for the standard endpoints. */
    public static String convertStandard(JSONObject data) {
        return encode(sign(data));
    }
}
