/*
 * Encrypts strings to bytes and decrypts bytes back to strings with AES in CBC mode without cipher
 * padding: plaintext is zero-padded to whole blocks on the way in, and trailing zero bytes are
 * trimmed on the way out. Each direction has an overload that takes a key and IV and one that uses
 * the static pair stored by setDefaultKeyIv, so that setter must run before the one-argument
 * calls.
 */
package com.brinelin.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /** Key and IV of the one-argument overloads; none is built in, setDefaultKeyIv sets them. */
    public static String key = null;
    public static String iv = null;

    /**
     * 解密
     */
    public static String decrypt(byte[] content, String key, String iv) {
        try {
            // With NoPadding the input length must be a whole number of 16-byte blocks.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] result = cipher.doFinal(content);
            int end = result.length;
            // Trims the zero padding added by encrypt, which also removes any zero bytes that
            // really ended the original text.
            while (end > 0 && result[end - 1] == 0) {
                end--;
            }
            return new String(result, 0, end);
        } catch (Exception e) {
            // Any failure, including a null key or IV from an unset default, ends in a printed
            // stack trace and a null return.
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encrypt(String plainText, String key, String iv) throws Exception {
        byte[] bytes = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = plainText.getBytes();
            int plaintextLength = dataBytes.length;
            // zero-pad the input up to a whole number of blocks
            if (plaintextLength % blockSize != 0) {
                // Example: 20 bytes with block size 16 becomes 20 + (16 - 4) = 32; an exact
                // multiple such as 16, or an empty string, is left as is.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            bytes = cipher.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike decrypt, failures reach the caller after being logged.
            throw e;
        }
        return bytes;
    }

    public static void setDefaultKeyIv(String key, String iv) {
        // Length is counted in characters; 16 single-byte characters give the 16-byte AES-128 key
        // and the 16-byte IV that CBC needs.
        if (key == null || key.length() != 16) {
            throw new RuntimeException("key's length must be 16. Your key '" + key + "' didn't match");
        }
        if (iv == null || iv.length() != 16) {
            throw new RuntimeException("iv's length must be 16. Your iv '" + iv + "' didn't match");
        }
        AESUtil.key = key;
        AESUtil.iv = iv;
    }

    public static String decrypt(byte[] content) {
        return decrypt(content, key, iv);
    }

    public static byte[] encrypt(String plainText) throws Exception {
        return encrypt(plainText, key, iv);
    }
}
