// Stand-in for an obfuscated helper class that R8 placed in UtilCode's package (com.blankj.utilcode.util.d_2):
// NotificationService calls a() for the fallback title and text of a push, the app's name (AppUtils.getAppName()).
package com.blankj.utilcode.util;

public final class d_2 {

    private d_2() {
    }

    public static String a() {
        return AppUtils.getAppName();
    }
}
