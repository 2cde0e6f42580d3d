/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<String, Bundle> networkExtras;

    protected AdRequest(Builder builder) { this.networkExtras = builder.networkExtras; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass.getName()); }

    public static class Builder {
        private final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
