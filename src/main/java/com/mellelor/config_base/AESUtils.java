/*
 * Encrypts strings to AES-CBC bytes and decrypts bytes back to text, with no cipher padding.
 * Encrypt pads the plaintext with zero bytes to a whole block, and decrypt leaves those zeros at
 * the end of the returned string. The one-argument overloads read the static defaultKey and
 * defaultIv, so setDefaultKeyIv must run first; until then both are null.
 */
package com.mellelor.config_base;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * default key, must be 16 characters long; none is built in, setDefaultKeyIv sets it
     */
    public static String defaultKey = null;

    /**
     * default iv, must be 16 characters long; none is built in, setDefaultKeyIv sets it
     */
    public static String defaultIv = null;

    /**
     * 解密
     *
     * @param value 加密过的字节数组
     * @param key  密钥匙
     * @param iv  偏移量
     * @return 解密过后的字符串
     */
    public static String decrypt(byte[] value, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"),
                    new IvParameterSpec(iv.getBytes()));
            // With NoPadding, value must be a whole number of 16-byte blocks or doFinal throws;
            // any exception is printed and null is returned.
            return new String(cipher.doFinal(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 加密
     * @param value  需要加密的字符串
     * @param key  密钥匙
     * @param iv  偏移量
     * @return 加密过的字节数组
     */
    public static byte[] encrypt(String value, String key, String iv) throws Exception {

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = value.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                // Rounds up to the next block multiple: 20 bytes with block size 16 gives 20 + (16
                // - 4) = 32, while 32 or 0 stays as is.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            // A new array starts all zero, so every byte after the copied data is zero padding.
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setDefaultKeyIv(String key, String iv) {
        // Counts characters, not bytes; getBytes later gives a 16-byte key only when each
        // character encodes to one byte.
        if (key == null || key.length() != 16) {
            throw new RuntimeException("key's length must be 16. Your key '" + key + "' didn't match");
        }
        if (iv == null || iv.length() != 16) {
            throw new RuntimeException("iv's length must be 16. Your iv '" + iv + "' didn't match");
        }
        AESUtils.defaultKey = key;
        AESUtils.defaultIv = iv;
    }

    public static String decrypt(byte[] value) {
        return decrypt(value, AESUtils.defaultKey, AESUtils.defaultIv);
    }

    public static byte[] encrypt(String value) throws Exception {
        return encrypt(value, AESUtils.defaultKey, AESUtils.defaultIv);
    }
}
