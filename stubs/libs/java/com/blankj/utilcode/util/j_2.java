// Stand-in for an obfuscated helper class that R8 placed in UtilCode's package (com.blankj.utilcode.util.j_2):
// HomeDialogTask calls d(object) to store a task bean in MMKV as JSON (GsonUtils.toJson).
package com.blankj.utilcode.util;

public final class j_2 {

    private j_2() {
    }

    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }
}
