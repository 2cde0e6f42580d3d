/*
 * Builds keys by concatenation, e.g. "cover" and "image" give "cover_image", and
 * detailKey("cover") gives "cover_detail".
 */
package app.naming;

public abstract class ResourceNames {
    public static String joinWithUnderscore(String prefix, String suffix) {
        return prefix + "_" + suffix;
    }

    public static String detailKey(String key) {
        return key + "_detail";
    }
}
