// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat): the density is not adapted, so the
// resources keep the system's density and both calls leave them as they are.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void cancelAdapt(Resources resources) {
    }
}
