/*
 * Each static method makes one Android framework call on its argument: it wraps a HardwareBuffer
 * as a Bitmap, runs a render request's sync and draw, or sets the capture policy on an
 * AudioAttributes builder.
 */
package graphics.audio;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;

/**
 * Wrappers around framework calls.
 */
public abstract class GraphicsAudioHelper {

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest renderRequest) {
        renderRequest.syncAndDraw();
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        // The builder is changed in place and its return value is dropped, so callers keep
        // building with their own reference.
        builder.setAllowedCapturePolicy(policy);
    }
}
