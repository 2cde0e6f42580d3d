// Stand-in for an obfuscated helper class that R8 placed in UtilCode's package (com.blankj.utilcode.util.p_2):
// the book-end view holders call a() for the app screen width in px (ScreenUtils.getAppScreenWidth()).
package com.blankj.utilcode.util;

public final class p_2 {

    private p_2() {
    }

    public static int a() {
        return ScreenUtils.getAppScreenWidth();
    }
}
