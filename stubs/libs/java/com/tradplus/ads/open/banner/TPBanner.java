// Stand-in for the TradPlus ad SDK (com.tradplus.ads.open.banner.TPBanner): an empty banner view whose
// loadAd always reports no fill through the listener, on the main looper. Nothing is ever shown.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;

public class TPBanner extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerAdListener adListener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    public void loadAd(String adUnitId) {
        mainHandler.post(() -> {
            BannerAdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoadFailed(new TPAdError(TPAdError.NO_FILL, "no fill"));
            }
        });
    }

    public void onDestroy() {
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
