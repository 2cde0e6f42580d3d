// Stand-in for the TradPlus ad SDK (com.tradplus.ads.base.bean.TPAdInfo): the ad info fields that
// AdListenerProxy reads. The stand-in never fills an ad, so no instance comes from it.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String ecpm = "0";
    public String adSourceName;
    public String adSourceId;
    public String true_adunit_id;

    @Override
    public String toString() {
        return "TPAdInfo{ecpm=" + ecpm + ", adSourceName=" + adSourceName + ", adSourceId=" + adSourceId
                + ", true_adunit_id=" + true_adunit_id + "}";
    }
}
