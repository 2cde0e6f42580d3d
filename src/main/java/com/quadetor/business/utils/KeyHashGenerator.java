/*
 * Logs the SHA-1 and SHA-256 digests of each signing certificate of the running app, either as
 * Base64 or as colon-separated uppercase hex. The two logReleaseKeyHash entry points log a start
 * line and then delegate to generateKeyHashes or generateKeyHashes16, and the hex variant formats
 * each digest through bytesToHex. A failed package lookup or a missing digest algorithm is logged
 * and swallowed, never thrown to the caller.
 */
package com.quadetor.business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHashGenerator {


    // 使用普通 16 进制字符串方式
    public static void logReleaseKeyHash16(Context context){
        // 普通方式 16进制
        Log.i("KeyHashGenerator", "---- 1 --- logReleaseKeyHash16 开始获取");
        generateKeyHashes16(context);
    }
    // 使用 Base64 编码的方式
    public static void logReleaseKeyHash(Context context){
        Log.i("KeyHashGenerator", "logReleaseKeyHash 开始获取 (Base64解码的方式)");
        generateKeyHashes(context);

    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X gives exactly two uppercase digits per byte, and negative bytes print as their
            // unsigned value (byte -85 becomes "AB"), so a 20-byte SHA-1 yields 40 characters.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    // 以 Base64 形式输出签名的 SHA-1 和 SHA-256 哈希
    public static void generateKeyHashes(Context context){
        try {
            // GET_SIGNATURES fills info.signatures, which the loop below reads; without the flag
            // that array would not be populated.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            // Runs once per signature entry, so an app with several signers logs one SHA-1 and
            // SHA-256 pair for each.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                // NO_WRAP keeps the Base64 text on one line with no trailing newline, so each log
                // entry holds exactly one key.
                final String sha1 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                Log.i("KeyHashGenerator", "SHA-1 Key: " + sha1);

                // A fresh SHA-256 instance is taken, and the same certificate bytes are hashed
                // again.
                md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                final String sha256 = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                Log.i("KeyHashGenerator", "SHA-256 Key: " + sha256);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.i("KeyHashGenerator", "Error generating key hashes: " + e.getMessage());
        }
    }

    public static void generateKeyHashes16(Context context){
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                final String sha1 = bytesToHex(md.digest());

                // The regex appends a colon after every pair of characters, leaving a trailing
                // colon that the substring cuts off: "A1B2" becomes "A1:B2:", and substring(0,
                // 4*3/2-1 = 5) gives "A1:B2". For 40 SHA-1 characters this keeps 59.
                Log.i("KeyHashGenerator", "16 SHA-1 Key: " + sha1.replaceAll("(.{2})", "$1:").substring(0, sha1.length() * 3 / 2 - 1));
                md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                final String sha256 = bytesToHex(md.digest());
                // Same trimming for 64 hex characters: 96 after colon insertion, of which 95 are
                // kept.
                Log.i("KeyHashGenerator", "16 SHA-256 Key: " + sha256.replaceAll("(.{2})", "$1:").substring(0, sha256.length() * 3 / 2 - 1));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.i("KeyHashGenerator", "16 Error generating key hashes: " + e.getMessage());
        }
    }

}
