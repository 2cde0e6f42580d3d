// Stand-in for the Mintegral SDK revenue tracking (com.mbridge.msdk.out.reveue.MBridgeRevenueManager):
// track() keeps the entity in memory instead of reporting it (see getTracked()).
package com.mbridge.msdk.out.reveue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MBridgeRevenueManager {

    private static final List<MBridgeRevenueParamsEntity> tracked = new ArrayList<>();

    public static synchronized void track(Context context, MBridgeRevenueParamsEntity entity) {
        tracked.add(entity);
    }

    public static synchronized List<MBridgeRevenueParamsEntity> getTracked() {
        return new ArrayList<>(tracked);
    }
}
