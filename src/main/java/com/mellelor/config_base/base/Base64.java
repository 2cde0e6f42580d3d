package com.mellelor.config_base.base;

/**
 * Base64 helpers with the commons-codec names the callers use (unchunked output; decoding accepts
 * both the standard and the URL-safe alphabet, with or without padding).
 */
public class Base64 {

    public static byte[] decodeBase64(String base64String) {
        if (base64String == null) {
            return null;
        }
        String standard = base64String.trim().replace('-', '+').replace('_', '/');
        return android.util.Base64.decode(standard, android.util.Base64.DEFAULT);
    }

    public static String encodeBase64String(byte[] binaryData) {
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.NO_WRAP);
    }

    public static String encodeBase64URLSafeString(byte[] binaryData) {
        return android.util.Base64.encodeToString(binaryData,
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }
}
