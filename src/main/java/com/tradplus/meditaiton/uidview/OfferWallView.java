/*
 * Builds a test panel for one offer-wall ad unit. initView inflates the shared load-ad layout into
 * this LinearLayout, points every button at onClick and creates a single TPOfferWall for the given
 * ad unit id. Clicks start a load, check readiness, show the wall, or send balance, spend, award
 * and user-id requests. The ad listener writes load results to the load button and message text,
 * while the currency listener only logs. The owner must call onDestroy to release the offer wall.
 */
package com.tradplus.meditaiton.uidview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.offerwall.OffWallBalanceListener;
import com.tradplus.ads.open.offerwall.OfferWallAdListener;
import com.tradplus.ads.open.offerwall.TPOfferWall;
import com.tradplus.meditaiton.tools.R;

public class OfferWallView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private Button mbtn_load;
	private Button mbtn_isReady;
	private Button mbtn_show;
	private LinearLayout layout_offerwall;
	private String mAdUnitId;
	/**
	 * Callbacks pick labels by fixed index (0 idle button text, 1 while loading, 2 on success, 3
	 * on failure), so the order of this array must not change.
	 */
	private String[] loadState = new String[] { "Load", "Loading", "Loaded", "LoadFailed" };

	private TPOfferWall tpOfferwall;

	/**
	 * initView must run after super so the layout is inflated into this view before initTextView
	 * looks up its children.
	 */
	public OfferWallView(Context context, String adUnitId) {
		super(context);
		initView(context, adUnitId);

	}

	private void bindTextView(Button view, CharSequence text) {
		view.setText(text);

	}

	private void bindTextView(Button view, CharSequence text, boolean isEnabled) {
		view.setText(text);
		view.setEnabled(isEnabled);
	}

	/**
	 * Needs the layout already inflated and the context and mAdUnitId fields already set, because
	 * it looks up children and builds the TPOfferWall from those fields; initView keeps that
	 * order.
	 */
	private void initTextView() {
		mbtn_load = (Button) findViewById(R.id.btn_load);
		mbtn_show = (Button) findViewById(R.id.btn_show);
		mbtn_isReady = (Button) findViewById(R.id.btn_isReady);
		layout_offerwall = (LinearLayout) findViewById(R.id.layout_offerwall);

		layout_offerwall.setVisibility(View.VISIBLE);
		LinearLayout ll_showisready = (LinearLayout) findViewById(R.id.ll_showisready);
		mbtn_isReady.setVisibility(View.VISIBLE);

		ll_showisready.setVisibility(View.VISIBLE);

		mbtn_load.setOnClickListener(this);
		findViewById(R.id.btn_balance).setOnClickListener(this);
		findViewById(R.id.btn_spend).setOnClickListener(this);
		findViewById(R.id.btn_award).setOnClickListener(this);
		findViewById(R.id.btn_userid).setOnClickListener(this);
		mbtn_show.setOnClickListener(this);
		mbtn_isReady.setOnClickListener(this);
		tpOfferwall = new TPOfferWall(context, mAdUnitId);
		tpOfferwall.setAdListener(new OfferWallAdListener() {
			@Override
			public void onAdLoaded(TPAdInfo tpAdInfo) {
				// A successful load puts "Loaded" in the message, puts "Load" back on the load
				// button and turns the show button on.
				bindTextView(R.id.tv_message, loadState[2]);
				bindTextView(mbtn_load, loadState[0]);
				mbtn_show.setEnabled(true);
			}

			@Override
			public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
				// A video error also puts "Load" back on the load button, and shows the error code
				// and message, for example "onAdVideoError :errorCode :5, errorMsg :…".
				bindTextView(mbtn_load, loadState[0]);
				int errorCode = tpAdError.getErrorCode();
				String errorMsg = tpAdError.getErrorMsg();
				bindTextView(R.id.tv_message, "onAdVideoError :errorCode :" + errorCode + ", errorMsg :" + errorMsg);
			}

			@Override
			public void onAdFailed(TPAdError tpAdError) {
				// A failed load puts "Load" back on the load button and "LoadFailed" in the
				// message, but leaves the show button as it was.
				bindTextView(mbtn_load, loadState[0]);
				bindTextView(R.id.tv_message, loadState[3]);
			}

			@Override
			public void onAdImpression(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdClicked(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdReward(TPAdInfo tpAdInfo) {

			}

			@Override
			public void onAdClosed(TPAdInfo tpAdInfo) {

			}
		});
		// Currency and user-id results never change the UI; each one is logged with the offer wall
		// object's string form at the front.
		tpOfferwall.setOffWallBalanceListener(new OffWallBalanceListener() {
			@Override
			public void spendCurrencySuccess(int i, String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 spendCurrencySuccess SDK Data : " + "amount = " + i + " msg = " + s);
			}

			@Override
			public void spendCurrencyFailed(String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 spendCurrencyFailed SDK Data : " + " msg = " + s);
			}

			@Override
			public void awardCurrencySuccess(int i, String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 awardCurrencySuccess SDK Data : " + "amount = " + i + " msg = " + s);
			}

			@Override
			public void awardCurrencyFailed(String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 awardCurrencyFailed SDK Data : " + " msg = " + s);
			}

			@Override
			public void currencyBalanceSuccess(int i, String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 currencyBalanceSuccess SDK Data : " + " amount = " + i + " msg = " + s);
			}

			@Override
			public void currencyBalanceFailed(String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 currencyBalanceFailed SDK Data : " + " msg = " + s);
			}

			@Override
			public void setUserIdSuccess() {
				Log.d("TradPlusData", tpOfferwall + "广告位 setUserIdSuccess SDK Data : ");
			}

			@Override
			public void setUserIdFailed(String s) {
				Log.d("TradPlusData", tpOfferwall + "广告位 setUserIdFailed SDK Data : " + " msg = " + s);
			}
		});

	}

	public void initView(Context context, String adUnitId) {
		this.context = context;
		mAdUnitId = adUnitId;

		LayoutInflater
				.from(context)
				.inflate(R.layout.tp_layout_loadad, this);
		initTextView();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The button keeps "Loading" until onAdLoaded, onAdFailed or onAdVideoError puts "Load"
		// back on it.
		if (id == R.id.btn_load) {
			tpOfferwall.loadAd();
			bindTextView(mbtn_load, loadState[1]);
			bindTextView(R.id.tv_message, loadState[1]);
		} else if (id == R.id.btn_isReady) {
			// The show button is turned on only when the SDK reports a ready ad, and the message
			// ends with the boolean, for example "…true".
			boolean isReady = tpOfferwall.isReady();
			mbtn_show.setEnabled(isReady);
			bindTextView(R.id.tv_message, "是否有可用广告" + isReady);
		} else if (id == R.id.btn_show) {
			//OfferWall
			tpOfferwall.showAd((Activity) context,"");
		} else if (id == R.id.btn_balance) {
			// The balance comes back through OffWallBalanceListener and is only logged.
			tpOfferwall.getCurrencyBalance();
		} else if (id == R.id.btn_spend) {
			// Each click spends a fixed amount of 10; the award button below also adds a fixed 10.
			tpOfferwall.spendCurrency(10);
		} else if (id == R.id.btn_award) {
			tpOfferwall.awardCurrency(10);
		} else if (id == R.id.btn_userid) {
			tpOfferwall.setUserId("testuser");
		}
	}

	/**
	 * The null check keeps this from failing if it is called when no offer wall was created.
	 */
	public void onDestroy() {
		if (tpOfferwall != null ) {
			tpOfferwall.onDestroy();
		}
}

	/**
	 * The id must name a TextView in the inflated layout; a missing view causes a
	 * NullPointerException and a view of another type causes a ClassCastException.
	 */
	private void bindTextView(@IdRes int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
	}

}
