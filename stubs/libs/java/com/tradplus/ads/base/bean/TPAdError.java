// Stand-in for the TradPlus ad SDK (com.tradplus.ads.base.bean.TPAdError): the load error handed to
// BannerAdListener.onAdLoadFailed.
package com.tradplus.ads.base.bean;

public class TPAdError {
    /** The only error the stand-in reports: no ad filled. */
    public static final int NO_FILL = 3;

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "TPAdError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
