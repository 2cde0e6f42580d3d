/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads-api, not served): public API members the app calls; loads report no fill. */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

/** No ad is ever served, so nothing has a response: every getter answers empty. */
public final class ResponseInfo {
    public String getResponseId() { return null; }
    public String getMediationAdapterClassName() { return null; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
    public List<AdapterResponseInfo> getAdapterResponses() { return Collections.emptyList(); }
}
