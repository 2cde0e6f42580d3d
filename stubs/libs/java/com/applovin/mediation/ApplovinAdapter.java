/* Stand-in for the AppLovin adapter of AdMob mediation (com.google.ads.mediation:applovin, not served): only named as the key of AdRequest network extras. */
package com.applovin.mediation;

public final class ApplovinAdapter {
}
