/*
 * Binds the activity_admob_test_native layout to typed fields. The inflate overloads build the
 * tree from XML and hand it to bind, which looks up eleven required children in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. On success the
 * ScrollView root is stored twice, as the private root and as the public rootView field.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityAdmobTestNativeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView_;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final FrameLayout adFrame2;

    @NonNull
    public final FrameLayout adFrame3;

    @NonNull
    public final FrameLayout adFrame4;

    @NonNull
    public final FrameLayout adFrame5;

    @NonNull
    public final LinearLayout llAdLayout;

    @NonNull
    public final Button loadAd;

    /**
     * Holds the ViewStub itself; once the stub is inflated it leaves the hierarchy, so this field
     * does not point to the inflated view.
     */
    @NonNull
    public final ViewStub nativeLayout;

    @NonNull
    public final Button refreshButton;

    /**
     * Same object as rootView_, since bind passes the cast root view for both.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CheckBox startMutedCheckbox;

    @NonNull
    public final TextView videostatusText;

    /**
     * Private, so instances come only from bind, after every field has been found non-null.
     */
    private ActivityAdmobTestNativeBinding(@NonNull ScrollView rootView_, @NonNull FrameLayout adFrame,
            @NonNull FrameLayout adFrame2, @NonNull FrameLayout adFrame3, @NonNull FrameLayout adFrame4,
            @NonNull FrameLayout adFrame5, @NonNull LinearLayout llAdLayout, @NonNull Button loadAd,
            @NonNull ViewStub nativeLayout, @NonNull Button refreshButton, @NonNull ScrollView rootView,
            @NonNull CheckBox startMutedCheckbox, @NonNull TextView videostatusText) {
        this.rootView_ = rootView_;
        this.adFrame = adFrame;
        this.adFrame2 = adFrame2;
        this.adFrame3 = adFrame3;
        this.adFrame4 = adFrame4;
        this.adFrame5 = adFrame5;
        this.llAdLayout = llAdLayout;
        this.loadAd = loadAd;
        this.nativeLayout = nativeLayout;
        this.refreshButton = refreshButton;
        this.rootView = rootView;
        this.startMutedCheckbox = startMutedCheckbox;
        this.videostatusText = videostatusText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityAdmobTestNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the XML root are not applied when inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdmobTestNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_admob_test_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdmobTestNativeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and each sets id first, so when several views are missing
        // only the first is reported: with load_ad and videostatus_text both absent, the exception
        // names load_ad.
        missingId: {
            id = R.id.ad_frame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.ad_frame2;
            FrameLayout adFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (adFrame2 == null) {
                break missingId;
            }

            id = R.id.ad_frame3;
            FrameLayout adFrame3 = ViewBindings.findChildViewById(rootView, id);
            if (adFrame3 == null) {
                break missingId;
            }

            id = R.id.ad_frame4;
            FrameLayout adFrame4 = ViewBindings.findChildViewById(rootView, id);
            if (adFrame4 == null) {
                break missingId;
            }

            id = R.id.ad_frame5;
            FrameLayout adFrame5 = ViewBindings.findChildViewById(rootView, id);
            if (adFrame5 == null) {
                break missingId;
            }

            id = R.id.ll_ad_layout;
            LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdLayout == null) {
                break missingId;
            }

            id = R.id.load_ad;
            Button loadAd = ViewBindings.findChildViewById(rootView, id);
            if (loadAd == null) {
                break missingId;
            }

            id = R.id.native_layout;
            // findChildViewById is generic, so a view of another class under this id fails the
            // implicit cast here with ClassCastException rather than the missing-view error.
            ViewStub nativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            Button refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById searches only the root's
            // children; a non-ScrollView root throws ClassCastException here, before the last two
            // lookups run.
            ScrollView root = (ScrollView) rootView;

            id = R.id.start_muted_checkbox;
            CheckBox startMutedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (startMutedCheckbox == null) {
                break missingId;
            }

            id = R.id.videostatus_text;
            TextView videostatusText = ViewBindings.findChildViewById(rootView, id);
            if (videostatusText == null) {
                break missingId;
            }

            return new ActivityAdmobTestNativeBinding((ScrollView) rootView, adFrame, adFrame2, adFrame3, adFrame4,
                    adFrame5, llAdLayout, loadAd, nativeLayout, refreshButton, root, startMutedCheckbox,
                    videostatusText);
        }
        // Reached only through break; getResourceName yields the full package:type/entry name of
        // the id, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
