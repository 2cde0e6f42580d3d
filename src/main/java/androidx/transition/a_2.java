/*
 * Static one-line bridges to platform calls. They enable TLS session tickets on a socket, bind a
 * service with an executor for its callbacks, save styleable attribute data for a ViewPager2, set
 * an Intent identifier and set a view's transition visibility.
 */
package androidx.transition;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLSocket;

public abstract class a_2 {
    public static void t(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static boolean v(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed, and the
        // connection callbacks run on the given executor.
        return context.bindService(intent, 1, executorService, serviceConnection);
    }

    public static void q(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Both zeros mean no default style attribute and no default style resource.
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }

    public static void k(Intent intent, String str) {
        intent.setIdentifier(str);
    }

    public static void j(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
