// Stand-in for ThinkingData analytics SDK (cn.thinkingdata.analytics.TDConfig): the config object that
// ThinkingManager and Thinking build before TDAnalytics.init. No server is contacted.
package cn.thinkingdata.analytics;

import android.content.Context;

public class TDConfig {

    public enum ModeEnum { NORMAL, DEBUG }

    public final String appId;
    public final String serverUrl;
    public ModeEnum mode = ModeEnum.NORMAL;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
