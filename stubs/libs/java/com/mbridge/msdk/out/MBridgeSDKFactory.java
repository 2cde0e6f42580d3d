// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBridgeSDKFactory): hands out the one
// MBridgeSDK, which only keeps the consent settings that AdManager and BaseAd give it.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {

    public static class MBridgeSDK {
        private volatile int consentStatus = -1;
        private volatile boolean doNotTrack;

        public void setConsentStatus(Context context, int status) {
            consentStatus = status;
        }

        public void setDoNotTrackStatus(Context context, boolean status) {
            doNotTrack = status;
        }

        public void setDoNotTrackStatus(boolean status) {
            doNotTrack = status;
        }

        public int getConsentStatus() {
            return consentStatus;
        }

        public boolean getDoNotTrackStatus() {
            return doNotTrack;
        }
    }

    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }
}
