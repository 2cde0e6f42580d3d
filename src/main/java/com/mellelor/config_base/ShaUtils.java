/*
 * Hashes a string's default-charset bytes with a named MessageDigest algorithm and returns the
 * digest as lowercase hex; the three helpers only pick SHA-256, SHA-512 or MD5.
 */
package com.mellelor.config_base;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaUtils {

    public static String SHA256(final String strText) {
        return hashToHex(strText, "SHA-256");
    }

    public static String SHA512(final String strText) {
        return hashToHex(strText, "SHA-512");
    }

    public static String SHAMD5(final String strText) {
        return hashToHex(strText, "MD5");
    }

    public static String hashToHex(final String strText, final String algorithm) {
        String strResult = null;
        // Null or empty input skips hashing and returns null, as does an algorithm the platform
        // doesn't provide.
        if (strText != null && strText.length() > 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(strText.getBytes());
                byte byteBuffer[] = messageDigest.digest();
                StringBuffer strHexString = new StringBuffer();
                for (int i = 0; i < byteBuffer.length; i++) {
                    String hex = Integer.toHexString(0xff & byteBuffer[i]);
                    // toHexString drops a leading zero, so byte 0x0a gives "a" and is padded to
                    // "0a", keeping two characters per byte.
                    if (hex.length() == 1) {strHexString.append('0');}
                    strHexString.append(hex);
                }
                strResult = strHexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return strResult;
    }
}
