/*
 * Lists an intent-supplied ad configuration's ad units and opens a detail activity for the one
 * tapped. The intent must carry the response under "ad_visual_response" and may carry an
 * "ad_testnetwork" flag. onCreate sets up the list before initData fills mData and initView
 * attaches an adapter over it. A tap then forwards that unit, its derived ad type and the test
 * flag to the detail activity.
 */
package com.tradplus.meditaiton.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.meditaiton.UIDInfoActivity;
import com.tradplus.meditaiton.response.VisualResponse;
import com.tradplus.meditaiton.tools.R;
import com.tradplus.meditaiton.utils.LinearViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.OutlinedHelpers;

public class UIDInfoSetting extends Activity {

    private static final String TAG = "UIDInfoSetting";
    private RecyclerView mRecyclerView;
    private ArrayList<VisualResponse.AdUnit> mData;
    private boolean isTestNetwork;
    private VisualResponse visualResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uidinfo_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("\u5e7f\u544a\u4f4d\u4fe1\u606f");
        mRecyclerView = findViewById(R.id.recyview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initData();
        initView();

    }

    private void initData() {

        // A missing or null extra leaves mData empty, so the list shows no rows rather than
        // failing.
        visualResponse = (VisualResponse) getIntent().getSerializableExtra("ad_visual_response");
        mData = new ArrayList<>();
        if (visualResponse != null) {
            List<VisualResponse.AdUnit> results = visualResponse.getAdunit_list();
            if (results != null) {
                int size = results.size();
                if (size > 0) {
                    // Copies the units into a list this activity owns, so tap positions index the
                    // same list the adapter was given.
                    for (int i = 0; i < size; i++) {
                        mData.add(results.get(i));
                    }
                }
            }
        }

        // Kept in a field so bindButton can pass it on unchanged.
        isTestNetwork = getIntent().getBooleanExtra("ad_testnetwork", false);

    }

    private void initView() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearViewAdapter adapter = new LinearViewAdapter(this, mData, new LinearViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                OutlinedHelpers.logInt(position, "onClick: position : ", TAG);
                // The position from the adapter indexes mData directly.
                bindButton(mData.get(position), UIDInfoActivity.class);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Sends the unit's id, its derived ad type and the whole unit as a JSON string, so the
     * receiver gets all of the unit's fields as text.
     */
    private void bindButton(VisualResponse.AdUnit adUnit, Class Class) {
        Intent intent = new Intent(this, Class);
        intent.putExtra("ad_testnetwork", isTestNetwork);
        intent.putExtra("ad_Type", getAdType(adUnit));
        intent.putExtra("adUnitId", adUnit.getAduuid());
        intent.putExtra("adUnit", JSON.toJSONString(adUnit));
        startActivity(intent);
    }

    /**
     * Derives the ad type from the unit's config; with no config the result is an empty string.
     */
    private String getAdType(VisualResponse.AdUnit adUnit) {

        ConfigResponse adconf = adUnit.getAdconf();
        String ad_Type;
        if (adconf == null) {
            return "";
        }
        int secType = adconf.getSecType();
        // secType of 1 or less means a plain (non-native) ad type
        if (secType <= 1) {
            // Example: secType 0 with ad type "interstitial-video" gives "rewarded-video"; any
            // other ad type is returned as it is.
            ad_Type = TextUtils.equals("interstitial-video", adconf.getAdType()) ? "rewarded-video" : adconf.getAdType();
            return ad_Type;
        }
        // Native secTypes map to fixed names, e.g. 3 gives "native-draw"; unmatched values such as
        // 5 give an empty string.
        switch (secType) {
            case 2:
                ad_Type = "native-banner";

                break;
            case 3:
                ad_Type = "native-draw";

                break;

            case 4:
                ad_Type = "native-splash";

                break;
            default:
                ad_Type = "";
                break;
        }
        return ad_Type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
