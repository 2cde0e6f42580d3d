// Stand-in for the Mintegral SDK revenue tracking: the TradPlus revenue entity that MintegralROAS fills.
package com.mbridge.msdk.out.reveue;

public class MBridgeRevenueParamsEntityForTradPlus extends MBridgeRevenueParamsEntity {

    public MBridgeRevenueParamsEntityForTradPlus(String attributionPlatform, String attributionUserId) {
        super(attributionPlatform, attributionUserId);
    }

    public void setTradPlusAdInfo(String adInfo) {
        values.put("adInfo", adInfo);
    }

    public void setDspInfo(String dspName, String dspInfo) {
        values.put("dspName", dspName);
        values.put("dspInfo", dspInfo);
    }
}
