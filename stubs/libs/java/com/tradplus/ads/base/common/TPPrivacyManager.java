// Stand-in for the TradPlus ad SDK (com.tradplus.ads.base.common.TPPrivacyManager): only the region
// listener interface that TradPlusCurrentRegionListener implements.
package com.tradplus.ads.base.common;

public class TPPrivacyManager {

    public interface OnPrivacyRegionListener {
        void onSuccess(boolean isEu, boolean isCn, boolean isCalifornia);

        void onFailed();
    }
}
