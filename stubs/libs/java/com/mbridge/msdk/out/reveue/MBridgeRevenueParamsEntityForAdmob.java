// Stand-in for the Mintegral SDK revenue tracking: the AdMob revenue entity that MintegralROAS fills.
package com.mbridge.msdk.out.reveue;

public class MBridgeRevenueParamsEntityForAdmob extends MBridgeRevenueParamsEntity {

    public MBridgeRevenueParamsEntityForAdmob(String attributionPlatform, String attributionUserId) {
        super(attributionPlatform, attributionUserId);
    }

    public void setAdmobRevenueInfo(int precisionType, long valueMicros, String currencyCode) {
        values.put("precisionType", precisionType);
        values.put("valueMicros", valueMicros);
        values.put("currencyCode", currencyCode);
    }

    public void setAdmobResponseInfo(String responseInfo) {
        values.put("responseInfo", responseInfo);
    }
}
