package app.naming;

public abstract class ResourceNames {
    /**
     * The order is prefix, underscore, suffix.
     */
    public static String joinWithUnderscore(String prefix, String suffix) {
        return androidx.concurrent.futures.a_2.m(prefix, "_", suffix);
    }

    public static String detailKey(String key) {
        return androidx.concurrent.futures.a_2.l(key, "_detail");
    }
}
