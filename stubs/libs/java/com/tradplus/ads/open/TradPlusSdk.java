// Stand-in for the TradPlus ad SDK (com.tradplus.ads.open.TradPlusSdk): initSdk succeeds and reports
// onInitSuccess on the main looper; no network is contacted.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TradPlusSdk {

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static volatile boolean isInit;
    private static TradPlusInitListener initListener;

    public static synchronized void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            isInit = true;
            TradPlusInitListener listener;
            synchronized (TradPlusSdk.class) {
                listener = initListener;
            }
            if (listener != null) listener.onInitSuccess();
        });
    }

    public static boolean getIsInit() {
        return isInit;
    }
}
