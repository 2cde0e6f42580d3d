/* Stand-in for com.facebook.ads.AdSettings of Meta Audience Network (setDataProcessingOptions is not in the served 5.8.0): keeps the options in memory. */
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    private AdSettings() {}

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        setDataProcessingOptions(options);
    }

    public static String[] getDataProcessingOptions() { return dataProcessingOptions.clone(); }
}
