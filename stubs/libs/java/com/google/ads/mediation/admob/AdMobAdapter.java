/* Stand-in for the AdMob adapter class of Google Mobile Ads (not served): only named as the key of AdRequest network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
