// Stand-in for an obfuscated helper class that R8 placed in UtilCode's package (com.blankj.utilcode.util.a_2):
// the ad helpers call a() for the activity on top of the stack (ActivityUtils.getTopActivity()).
package com.blankj.utilcode.util;

import android.app.Activity;

public final class a_2 {

    private a_2() {
    }

    public static Activity a() {
        return ActivityUtils.getTopActivity();
    }
}
