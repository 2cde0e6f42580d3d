/*
 * Runnable that, when run, delivers one native ad event by calling a static LevelPlayNativeAd
 * method with the stored ad and ad info.
 */
package nativead.callback;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Runs one of the native ad callbacks, selected by {@code callbackType}.
 */
public final class NativeAdCallbackRunnable implements Runnable {
  /**
   * 0 calls d; any other value calls f, so only two distinct callbacks can be dispatched.
   */
  public final int callbackType;
  public final LevelPlayNativeAd ad;
  public final AdInfo adInfo;

  public NativeAdCallbackRunnable(LevelPlayNativeAd ad, AdInfo adInfo, int callbackType) {
    this.callbackType = callbackType;
    this.ad = ad;
    this.adInfo = adInfo;
  }

  @Override
  public final void run() {
    switch (this.callbackType) {
      case 0:
        LevelPlayNativeAd.d(ad, adInfo);
        break;
      default:
        LevelPlayNativeAd.f(ad, adInfo);
        break;
    }
  }
}
