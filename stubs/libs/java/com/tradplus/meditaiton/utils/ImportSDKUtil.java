// Stand-in for the TradPlus ad SDK test-tool helper (com.tradplus.meditaiton.utils.ImportSDKUtil):
// BaseAd.showAdTool calls showTestTools; the stand-in has no test tools, so it shows nothing.
package com.tradplus.meditaiton.utils;

import android.content.Context;

public class ImportSDKUtil {

    private static final ImportSDKUtil instance = new ImportSDKUtil();

    public static ImportSDKUtil getInstance() {
        return instance;
    }

    public void showTestTools(Context context, String appId) {
    }
}
