/*
 * Formats a UTC offset given in milliseconds as text such as "GMT+08:00", where the "GMT" prefix
 * and the colon are each optional. getCurrentTimeZone applies this to the default zone.
 */
package com.quadetor.business.utils;

import java.util.TimeZone;

public class TimeZoneUtils {


    public static String createGmtOffsetString(boolean includeGmt,
                                                boolean includeMinuteSeparator, int offsetMillis) {
        // Integer division drops leftover seconds. Example: -19800000 ms gives -330 minutes, so
        // the sign becomes '-', the hours 5 and the minutes 30, which produces "GMT-05:30".
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        // A capacity of 9 fits the longest form, "GMT+hh:mm".
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    // Appends value left-padded with zeros to count digits
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Pads only when the value is shorter than count, so a value with more digits than count
        // is appended whole.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    //GMT+08:00
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset excludes daylight saving, so the result is the zone's standard offset even
        // during summer time.
        return createGmtOffsetString(true, true, tz.getRawOffset());
    }


}
