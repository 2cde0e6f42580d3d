// Stand-in for the Mintegral SDK revenue tracking (com.mbridge.msdk.out.reveue): common base of the
// revenue entities that MintegralROAS builds; it keeps the values it is given.
package com.mbridge.msdk.out.reveue;

import java.util.LinkedHashMap;
import java.util.Map;

public class MBridgeRevenueParamsEntity {
    public final String attributionPlatform;
    public final String attributionUserId;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public MBridgeRevenueParamsEntity(String attributionPlatform, String attributionUserId) {
        this.attributionPlatform = attributionPlatform;
        this.attributionUserId = attributionUserId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + attributionPlatform + ", " + attributionUserId + ", " + values + "}";
    }
}
