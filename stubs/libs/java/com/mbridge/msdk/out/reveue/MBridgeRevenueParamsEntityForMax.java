// Stand-in for the Mintegral SDK revenue tracking: the MAX revenue entity that MintegralROAS fills.
package com.mbridge.msdk.out.reveue;

public class MBridgeRevenueParamsEntityForMax extends MBridgeRevenueParamsEntity {

    public MBridgeRevenueParamsEntityForMax(String attributionPlatform, String attributionUserId) {
        super(attributionPlatform, attributionUserId);
    }

    public void setMaxAdInfo(String adInfo, String waterfall) {
        values.put("adInfo", adInfo);
        values.put("waterfall", waterfall);
    }

    public void setMaxRevenueInfo(String revenuePrecision, double revenue) {
        values.put("revenuePrecision", revenuePrecision);
        values.put("revenue", revenue);
    }
}
