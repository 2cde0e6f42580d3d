/*
 * Computes HMAC-SHA256 over the UTF-8 bytes of a string, keyed by the UTF-8 bytes of another
 * string, and returns the 32 raw bytes.
 */
package com.brinelin.novel.tool.hmac;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC helper with the commons-codec name the callers use.
 */
public final class HmacUtils {

    private HmacUtils() {
    }

    public static byte[] hmacSha256(String key, String valueToDigest) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(valueToDigest.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }
}
