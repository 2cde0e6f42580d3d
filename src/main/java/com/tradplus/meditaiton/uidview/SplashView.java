/*
 * Builds a test panel for a splash ad unit in one of two modes, fixed at construction. In normal
 * mode a TPSplash loads into the caller's adContainer and is shown from there. In native mode a
 * TPNativeSplash is drawn through CustomAdRender and added to adContainer when Show is pressed.
 * initView inflates the shared layout and wires the buttons, then initSplash creates only the
 * object for the chosen mode and attaches listeners. These listeners update the message and load
 * button, show toasts, and log each layer, bidding and download step. Close callbacks empty
 * adContainer, and onDestroy releases whichever ad object exists.
 */
package com.tradplus.meditaiton.uidview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.ads.open.DownloadListener;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.nativead.NativeSplashAdListener;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.tradplus.ads.open.nativead.TPNativeSplash;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;
import com.tradplus.meditaiton.tools.R;

public class SplashView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private Button mbtn_load;
	private Button mbtn_isReady;
	private Button mbtn_show;
	private String mAdUnitId;
	/**
	 * Callbacks read these labels by index (0 idle, 1 loading, 2 loaded, 3 failed), so the order
	 * of the array matters.
	 */
	private String[] loadState = new String[] { "Load", "Loading", "Loaded", "LoadFailed" };
	/**
	 * Set only in normal mode; it stays null when isNormalSpalsh is false.
	 */
	private TPSplash mTPSplash;
	private String TAG = "SplashView";
	/**
	 * Set only in native mode; it stays null when isNormalSpalsh is true.
	 */
	private TPNativeSplash tpNativeSplash;
	/**
	 * The caller's container is shared by both modes: normal mode loads into it, native mode adds
	 * itself to it, and both close callbacks clear it.
	 */
	private ViewGroup adContainer;
	/**
	 * Chooses the mode for the whole lifetime of the view: which ad object initSplash builds and
	 * whether the isReady button gets a click listener.
	 */
	private boolean isNormalSpalsh;

	/**
	 * adContainer and isNormalSpalsh are assigned before initView because initTextView and
	 * initSplash read them.
	 */
	public SplashView(Context context, String adUnitId, ViewGroup adContainer,boolean isNormalSpalsh) {
		super(context);
		this.adContainer = adContainer;
		this.isNormalSpalsh = isNormalSpalsh;
		initView(context, adUnitId);
	}

	private void bindTextView(Button view, CharSequence text) {
		view.setText(text);
	}

	// Serializes the ad info for log output.
	private static String logAdInfoJson(TPAdInfo tpAdInfo) {
		return JSON.toJSONString(tpAdInfo);
	}

	/**
	 * Needs context and mAdUnitId already set by initView; in native mode the ad unit id is not
	 * passed here and is only used later by loadAd.
	 */
	private void initSplash() {
		if (isNormalSpalsh) {
			mTPSplash = new TPSplash(context, mAdUnitId);
			mTPSplash.setAdListener(new SplashAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
					Log.i(TAG, "onAdLoaded: " + JSON.toJSONString(tpAdInfo));
					// Logs the splash ad object the SDK now holds, next to the serialized ad info.
					Log.i(TAG, "onAdLoaded: splash object " + mTPSplash.getSplashAd());

					Toast.makeText(context, "Ad Loaded " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
					bindTextView(R.id.tv_message, loadState[2]);
					bindTextView(mbtn_load, loadState[0]);
					// As in native mode, a load turns the show button on and puts "Load" back on
					// the load button.
					mbtn_show.setEnabled(true);
				}

				@Override
				public void onAdLoadFailed(TPAdError tpAdError) {
					// A failed load resets the load button and message, but the show button keeps
					// its earlier state.
					bindTextView(mbtn_load, loadState[0]);
					bindTextView(R.id.tv_message, loadState[3]);
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdImpression: " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClicked: " + JSON.toJSONString(tpAdInfo));
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClosed: " + JSON.toJSONString(tpAdInfo));
					// Clears the container on close so the finished splash does not stay on
					// screen.
					adContainer.removeAllViews();
				}

				@Override
				public void onAdShowFailed(TPAdInfo tpAdinfo, TPAdError tpAdError) {
					// A show failure is only logged; the buttons and message are left unchanged.
					Log.i(TAG, "Splash onAdShowFailed: ErrorMsg :" + tpAdError.getErrorMsg() + " , ErrorCode : " + tpAdError.getErrorCode());
				}

				@Override
				public void onZoomOutStart(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onZoomOutStart: " + JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad ZoomOutStart " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onZoomOutEnd(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onZoomOutEnd: " + JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad ZoomOutEnd " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
				}
			});
			// The per-layer listener only logs, apart from a toast when all layers are done that
			// reports whether every one succeeded.
			mTPSplash.setAllAdLoadListener(new LoadAdEveryLayerListener() {
				@Override
				public void onAdStartLoad(String id) {
					Log.d("TradPlusData", " onAdStartLoad SDK Data : " + id);
				}
				@Override
				public void onAdIsLoading(String id) {
					Log.d("TradPlusData", "onAdIsLoading Data : " + id);
				}
				@Override
				public void onBiddingStart(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " onBiddingStart SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError error) {
					Log.d("TradPlusData", " onBiddingEnd SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " oneLayerLoadStart SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void oneLayerLoadFailed(TPAdError error, TPAdInfo adInfo) {
					Log.d("TradPlusData", "广告位 SDK oneLayerLoadFailed Data : " + logAdInfoJson(adInfo));
				}

				@Override
				public void oneLayerLoaded(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " oneLayerLoaded SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onAdAllLoaded(boolean isAllSuccess) {
					Toast.makeText(context, "广告位 All Loaded: " + isAllSuccess, Toast.LENGTH_SHORT).show();
				}
			});
			// The download callbacks log only the serialized ad info; the size and text arguments
			// are ignored.
			mTPSplash.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.d(TAG, " onDownloadStart SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onDownloadUpdate(TPAdInfo tpAdInfo, long l, long l1, String s, String s1, int i) {
					Log.d(TAG, "广告位 onDownloadUpdate SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onDownloadFinish(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.d(TAG, "广告位 onDownloadFinish SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onDownloadPause(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.d(TAG, "广告位 onDownloadPause SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onDownloadFail(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.d(TAG, "广告位 onDownloadFail SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onInstalled(TPAdInfo tpAdInfo, long l, long l1, String s, String s1) {
					Log.d(TAG, "广告位 onInstalled SDK Data : " + logAdInfoJson(tpAdInfo));
				}
			});
		} else {
			// Built from the context alone; the ad unit id is supplied on each loadAd call in
			// onClick.
			tpNativeSplash = new TPNativeSplash(context);
			// The render is set once here, before any load, so every native splash uses the
			// CustomAdRender layout.
			tpNativeSplash.setNativeAdRender(new CustomAdRender());


			tpNativeSplash.setAdListener(new NativeSplashAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo) {
					// NativeSplashAdListener is extended as a class here, so the base
					// implementation runs before the panel updates.
					super.onAdLoaded(tpAdInfo);

					Log.d("TradPlusData", " onAdLoaded SDK Data : " + logAdInfoJson(tpAdInfo));
					Log.i(TAG, "onAdLoaded: " + JSON.toJSONString(tpAdInfo));
					Toast.makeText(context, "Ad Loaded " + tpAdInfo.tpAdUnitId, Toast.LENGTH_SHORT).show();
					bindTextView(R.id.tv_message, loadState[2]);
					bindTextView(mbtn_load, loadState[0]);
					mbtn_show.setEnabled(true);
				}

				@Override
				public void onAdLoadFailed(TPAdError tpAdError) {
					// Native mode never sets the load button to "Loading", so a failure only shows
					// a toast and a log line and changes no button.
					Toast.makeText(context, "NativeAd onAdLoadFailed", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onAdLoadFailed SDK Data : " + tpAdError.getErrorMsg());
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					Toast.makeText(context, "NativeAd onAdClicked", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onAdClicked SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					Toast.makeText(context, "NativeAd onAdImpression", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onAdImpression SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {
					Toast.makeText(context, "NativeAd onAdClosed", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onAdClosed SDK Data : " + JSON.toJSONString(tpAdInfo));
					// The container held tpNativeSplash itself, added by the show branch of
					// onClick, so this detaches it.
					adContainer.removeAllViews();

				}

				@Override
				public void onShowSkip(TPAdInfo tpAdInfo) {
					Toast.makeText(context, "NativeAd onShowSkip", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onShowSkip SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onClickSkip(TPAdInfo tpAdInfo) {
					Toast.makeText(context, "NativeAd onClickSkip", Toast.LENGTH_SHORT).show();
					Log.d("TradPlusData", " onClickSkip SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onCountDown(TPAdInfo tpAdInfo, int i) {
					Toast.makeText(context, "NativeAd onCountDown", Toast.LENGTH_SHORT).show();
					// Called at each countdown step, so a toast appears every time and the
					// progress value goes into the log.
					Log.d("TradPlusData", "progress = " + i + " onCountDown SDK Data : " + JSON.toJSONString(tpAdInfo));
				}
			});
			tpNativeSplash.setAllAdLoadListener(new LoadAdEveryLayerListener() {
				@Override
				public void onAdStartLoad(String id) {

				}
				@Override
				public void onAdIsLoading(String id) {
					Log.d("TradPlusData", "onAdIsLoading Data : " + id);
				}
				@Override
				public void onBiddingStart(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " onBiddingStart SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError error) {
					Log.d("TradPlusData", " onBiddingEnd SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " onLoadAdStart SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void oneLayerLoadFailed(TPAdError error, TPAdInfo adInfo) {
					Log.d("TradPlusData", "广告位 SDK oneLayerLoadFailed Data : " + logAdInfoJson(adInfo));
				}

				@Override
				public void oneLayerLoaded(TPAdInfo tpAdInfo) {
					Log.d("TradPlusData", " oneLayerLoaded SDK Data : " + logAdInfoJson(tpAdInfo));
				}

				@Override
				public void onAdAllLoaded(boolean isAllSuccess) {
					Toast.makeText(context, "广告位 All Loaded: " + isAllSuccess, Toast.LENGTH_SHORT).show();
				}
			});

		}


	}

	private void initTextView() {
		mbtn_load = (Button) findViewById(R.id.btn_load);
		mbtn_show = (Button) findViewById(R.id.btn_show);
		mbtn_isReady = (Button) findViewById(R.id.btn_isReady);
		mbtn_load.setOnClickListener(this);
		mbtn_show.setOnClickListener(this);
		// The isReady branch of onClick calls mTPSplash, which is null in native mode, so the
		// button is wired only in normal mode.
		if (isNormalSpalsh) {
			mbtn_isReady.setOnClickListener(this);
		}
		// The panel's context goes to the global SDK instance here, before initSplash creates any
		// ad object.
		GlobalTradPlus.getInstance().refreshContext(context);
	}

	/**
	 * initTextView runs before initSplash so the button fields exist before listeners that write
	 * to them are attached.
	 */
	public void initView(Context context, String adUnitId) {
		this.context = context;
		mAdUnitId = adUnitId;

		LayoutInflater
				.from(context)
				.inflate(R.layout.tp_layout_loadad, this);
		initTextView();
		initSplash();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_load) {
			if (isNormalSpalsh) {
				// Normal mode loads straight into the caller's container and marks the button
				// "Loading" until a load callback resets it.
				mTPSplash.loadAd(adContainer);
				bindTextView(mbtn_load, loadState[1]);
			} else {
				// closeAutoShow is called before each native load; the ad is then displayed
				// through the show branch, which adds the view and calls showAd.
				tpNativeSplash.closeAutoShow();
				tpNativeSplash.loadAd(mAdUnitId);
			}

		} else if (id == R.id.btn_isReady) {
			// Only reachable in normal mode, because the click listener for this button is
			// registered only when isNormalSpalsh is true.
			boolean isReady = mTPSplash.isReady();
			mbtn_show.setEnabled(isReady);
			if (isReady) {
				// A ready ad also changes the load button to "Loaded"; when no ad is ready, the
				// button keeps its current text.
				bindTextView(mbtn_load, loadState[2]);
			}
			bindTextView(R.id.tv_message, "是否有可用广告" + isReady);
		} else if (id == R.id.btn_show) {
			if (isNormalSpalsh) {
				// Normal mode shows with a null argument, since the container was already given to
				// loadAd.
				mTPSplash.showAd(null);
			} else {
				// Emptying the container first detaches tpNativeSplash if an earlier show left it
				// there; addView would throw for a view that still has a parent.
				adContainer.removeAllViews();
				adContainer.addView(tpNativeSplash);
				tpNativeSplash.showAd();
			}


		}
	}

	/**
	 * In practice only one of the two objects is non-null, so each has its own null check.
	 */
	public void onDestroy() {
		if (tpNativeSplash != null) {
			tpNativeSplash.onDestroy();
		}

		if (mTPSplash != null) {
			mTPSplash.onDestroy();
		}

	}

	private void bindTextView(@IdRes int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
	}

	/**
	 * An inner, non-static class, so that createAdLayoutView can read the outer view's context for
	 * its inflater.
	 */
	public class CustomAdRender extends TPNativeAdRender {

		@Override
		public ViewGroup createAdLayoutView() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so each call returns a new, unattached layout; the setter
			// calls then register its title, text, button, icon and main image views with the
			// render.
			ViewGroup adLayoutView = (ViewGroup) inflater.inflate(R.layout.tp_tool_native_splash_ad, null);
			setTitleView((TextView) adLayoutView.findViewById(R.id.native_title), true);
			setSubTitleView((TextView) adLayoutView.findViewById(R.id.native_text), true);
			setCallToActionView((TextView) adLayoutView.findViewById(R.id.native_cta_btn), true);
			setIconView((ImageView) adLayoutView.findViewById(R.id.native_icon_image), true);
			setImageView((ImageView) adLayoutView.findViewById(R.id.mopub_native_main_image), true);
			return adLayoutView;
		}
	}

}
