/*
 * Packs a call into a Runnable so it can be handed off and run later. caseIndex fixes which call,
 * and target, arg1 and arg2 are its three untyped inputs. The values are cast only when run
 * executes, so a wrong type fails there with a ClassCastException rather than at construction.
 * Nothing is returned, and any exception from the chosen call propagates to whoever runs the task.
 * Case 0 repeats BaseAdapter's UI-thread refresh step, and case 1 starts a GiftsSuspendView bubble
 * animation. Every other case forwards the three values to a library method.
 */
package com.quadetor.base.base;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;

import com.quadetor.business.widget.gifts.GiftsSuspendView;
import com.inmobi.media.A2;
import com.inmobi.media.Ab;
import com.inmobi.media.Bf;
import com.inmobi.media.D8;
import com.inmobi.media.Fa;
import com.inmobi.media.J8;
import com.inmobi.media.Pd;
import com.inmobi.media.Td;
import com.inmobi.media.a7;
import com.inmobi.media.za;
import com.ironsource.B9;
import com.ironsource.E9;
import com.ironsource.Mb;
import com.ironsource.Na;
import com.ironsource.Q1;
import com.ironsource.Q1$c;
import com.ironsource.Ud;
import com.ironsource.X2;
import com.ironsource.X2$a;
import com.ironsource.cb;
import com.ironsource.cb$a;
import com.ironsource.d3;
import com.ironsource.e2;
import com.ironsource.f8;
import com.ironsource.i5;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.pa;
import com.ironsource.y2_2;
import com.dravivan.sdk.video.exo.source.p_2;
import com.dravivan.sdk.video.exo.source.x;
import com.dravivan.sdk.video.exo.source.y;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;

import io.oblatec.internal.a0.t_2;
import io.oblatec.internal.b.d0;
import io.oblatec.internal.u0.h1_2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Runs one of several captured calls, picked by caseIndex, on target with arg1 and arg2
public final class DispatchRunnable implements Runnable {
    /**
     * Final, so one instance always performs the same branch however often it is run.
     */
    public final int caseIndex;
    /**
     * The three slots are positional inputs whose real types depend on caseIndex, and each case
     * casts them to what its call needs.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * The constructor takes target first and caseIndex second, unlike the field order, so callers
     * must pass the index as the second argument.
     */
    public DispatchRunnable(Object target, int caseIndex, Object arg1, Object arg2) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            // Same sequence as BaseAdapter's UI-thread step: store the list, dispatch the diff to
            // the adapter, then clear isRefreshing so the next refresh can start.
            case 0:
                BaseAdapter adapter = (BaseAdapter)target;
                ArrayList list = (ArrayList)arg1;
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult)arg2;
                adapter.changeList(list);
                diffResult.dispatchUpdatesTo(adapter);
                adapter.isRefreshing = false;
                break;
            // arg1 is the bubble view used as the key into bubbleAnimators, and arg2 is the
            // AnimatorSet to start.
            case 1:
                GiftsSuspendView giftsView = (GiftsSuspendView)target;
                AnimatorSet animatorSet = (AnimatorSet)giftsView.bubbleAnimators.get((View)arg1);
                // Starts arg2 only when the view has a registered set, that set is not running,
                // and the gifts view is not completed; the check uses the mapped set, not arg2.
                if (animatorSet != null && !animatorSet.isRunning() && !giftsView.completed) {
                   ((AnimatorSet)arg2).start();
                }
                break;
            // From here on, each case casts the three slots to the parameter types of one static
            // method and calls it.
            case 2:
               E9.d((InitRequest)target, (Context)arg1, (InitListener)arg2);
               break;
            case 3:
               Mb.Q((Mb)target, (AdapterNativeAdData)arg1, (AdapterNativeAdViewBinder)arg2);
               break;
            // Here the Activity sits in target and the Na instance in arg1, so target is not
            // always the object being acted on. Creators must fill slots in exactly the order each
            // case casts them.
            case 4:
               Na.f((Activity)target, (Na)arg1, (String)arg2);
               break;
            case 5:
               Na.h((Na)target, (LevelPlayAdError)arg1, (LevelPlayAdInfo)arg2);
               break;
            case 6:
               Q1$c.b((Q1) target, (String) arg1, (Q1.d) arg2);
               break;
            case 7:
               X2$a.b((X2)this.target, (View)this.arg1, (View)this.arg2);
               break;
            // Case 8 takes a Context as target, while case 9 takes the listener as target; the
            // slot roles differ per case.
            case 8:
               cb.d((Context)this.target, (LevelPlayInitRequest)this.arg1, (LevelPlayInitListener)this.arg2);
               break;
            case 9:
               cb$a.b((LevelPlayInitListener)this.target, (i5)this.arg1, (Ud)this.arg2);
               break;
            case 10:
               d3.c((d3)this.target, (B9)this.arg1, (f8)this.arg2);
               break;
            case 11:
               e2.b((e2)this.target, (ImpressionDataListener)this.arg1, (ImpressionData)this.arg2);
               break;
            // Again the receiver type pa arrives in arg2, with an ad info object in target and the
            // error in arg1.
            case 12:
               pa.m((LevelPlayAdInfo)this.target, (LevelPlayAdError)this.arg1, (pa)this.arg2);
               break;
            case 13:
               y2_2.K((y2_2)this.target, (View)this.arg1, (FrameLayout.LayoutParams)this.arg2);
               break;
            case 14:
               LoadOperationState.b((LoadOperationState)this.target, (UnityAds.UnityAdsLoadError)this.arg1, (String)this.arg2);
               break;
            case 15:
               SdkProperties.a((IUnityAdsInitializationListener)this.target, (UnityAds.UnityAdsInitializationError)this.arg1, (String)this.arg2);
               break;
            // WebView here is the imported com.unity3d.services.core.webview class, which is why
            // cases 21 and 22 spell out android.webkit.WebView in full.
            case 16:
               WebView.b((WebView)this.target, (String)this.arg1, (ValueCallback)this.arg2);
               break;
            case 17:
               AnalyticsClient.c((Sdk.SDKError.Reason)this.target, (String)this.arg1, (LogEntry)this.arg2);
               break;
            case 18:
               AssetDownloader.a((DownloadRequest)this.target, (AssetDownloader)this.arg1, (AssetDownloadListener)this.arg2);
               break;
            case 19:
               BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader)this.target, (DownloadRequest)this.arg1, (AssetDownloadListener.DownloadError)this.arg2);
               break;
            case 20:
               DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader)this.target, (Placement)this.arg1, (Response)this.arg2);
               break;
            case 21:
               VungleWebClient.d((VungleWebClient)this.target, (android.webkit.WebView)this.arg1, (String)this.arg2);
               break;
            case 22:
               VungleWebClient.c((VungleWebClient)this.target, (Handler)this.arg1, (android.webkit.WebView)this.arg2);
               break;
            // This is the only library case that calls an instance method, so target must be the x
            // object itself.
            case 23:
               ((x)this.target).a((y)this.arg1, (p_2)this.arg2);
               break;
            case 24:
               d0.a((d0)this.target, (h1_2.a_2)this.arg1, (t_2.a_2)this.arg2);
               break;
            case 25:
               A2.a((A2)this.target, (ViewGroup)this.arg1, (Bf)this.arg2);
               break;
            case 26:
               Ab.a((Ab)this.target, (a7)this.arg1, (JSONObject)this.arg2);
               break;
            case 27:
               D8.a((D8)this.target, (J8)this.arg1, (ViewGroup)this.arg2);
               break;
            case 28:
               Fa.a((Function1)this.target, (Fa)this.arg1, (za)this.arg2);
               break;
            // Every index outside 0 to 28, negative ones included, lands here. target must then be
            // a String and arg1 a Map.
            default:
               Pd.c((String)this.target, (Map)this.arg1, (Td)this.arg2);
        }
    }
}
