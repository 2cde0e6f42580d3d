/*
 * Reads device and app facts used in request filters: a country code, a random three-digit string
 * and the app's version code.
 */
package com.mellelor.config_base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.Random;

public class Util {

    /**
     * Seeded once from the clock when the class loads and shared by every caller.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    public static String getCountry(Context context) {

        String country;
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimCountryIso gives an empty string when no SIM country is known, and that empty
            // value is returned rather than the locale country.
            country = tm.getSimCountryIso().toUpperCase();
        } else {
            country = Locale.getDefault().getCountry().toUpperCase();
        }
        return country;
    }

    public static String getNotice() {
        // nextInt(900) yields 0 to 899, so the result runs from 100 to 999 and always has three
        // digits.
        return String.valueOf(Util.random.nextInt(900) + 100);
    }

    static public long getVersionCode(Context context) {
        long result = 0;
        try {
            final Context applicationContext = context.getApplicationContext();
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // The int versionCode serves older releases; from Android P the long code replaces it.
            // A failed package lookup leaves 0.
            result = packageInfo.versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                result = packageInfo.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
