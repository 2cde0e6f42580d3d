/*
 * Builds an ApplicationMediaCapabilities declaration step by step. createBuilder starts an empty
 * builder, and each add method registers one video MIME type or HDR format on the builder passed
 * in and returns that builder, so calls nest, e.g. addHlg(addHevc(createBuilder())). The class is
 * absent on older Android releases, so callers need an SDK level check first.
 */
package app.drm.helpers;

import android.media.ApplicationMediaCapabilities;

public abstract class MediaCapabilitiesHelper {
    public static ApplicationMediaCapabilities.Builder createBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ApplicationMediaCapabilities.Builder addHevc(ApplicationMediaCapabilities.Builder builder) {
        // The string is the standard HEVC MIME type; the methods below pass the platform's HDR
        // feature strings instead.
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    public static ApplicationMediaCapabilities.Builder addDolbyVision(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Plus(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static ApplicationMediaCapabilities.Builder addHlg(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }
}
