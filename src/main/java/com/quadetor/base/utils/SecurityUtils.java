/*
 * Null-tolerant string helpers: plain and case-insensitive equality, null-to-empty conversion, and
 * blank checks that also treat a lone non-breaking space as empty.
 */
package com.quadetor.base.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

public class SecurityUtils {
    public static boolean equals(String valSrc, String valDest) {
        return TextUtils.equals(valSrc, valDest);
    }

    public static boolean equalsIgnoreCase(String valSrc, String valDest) {
        // Two nulls count as equal and a single null as unequal, settled before toLowerCase could
        // be called on null.
        if (valSrc == null && valDest == null) {
            return true;
        } else if (valSrc == null) {
            return false;
        }
        if (valDest == null) {
            return false;
        }
        try {
            // toLowerCase uses the root locale, so the result is the same for every device
            // language.
            return TextUtils.equals(valSrc.toLowerCase(Locale.ROOT), valDest.toLowerCase(Locale.ROOT));
        } catch (Exception ex) {
            return false;
        }
    }

    public static String checkNull2Empty(String value) {
        return value == null ? "" : value;
    }

    public static boolean isEmpty(String text) {
        // Blank means null, length zero, only whitespace after trim, or exactly one U+00A0; trim
        // does not strip U+00A0, so the last test catches it only when it stands alone.
        if (TextUtils.isEmpty(text) || text.trim().isEmpty() || text.equals("\u00a0")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as any argument is blank by the same rule as isEmpty; with no arguments
     * the loop never runs and the result is false.
     */
    public static boolean isHasEmpty(String... text) {
        for (String t : text) {
            if (TextUtils.isEmpty(t) || t.trim().isEmpty() || t.equals("\u00a0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null collection and a zero-size one both count as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }
}
