/*
 * Binds the activity_ad_test layout: inflate builds the view tree and passes it to bind, which
 * requires the test_ad frame among the root's children and wraps it together with the root
 * RelativeLayout.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityAdTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout testAd;

    private ActivityAdTestBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout testAd) {
        this.rootView = rootView;
        this.testAd = testAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true, so
        // parent must be non-null in that case; a non-null parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.activity_ad_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdTestBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the view that was not found.
        missingId: {
            id = R.id.test_ad;
            FrameLayout testAd = ViewBindings.findChildViewById(rootView, id);
            if (testAd == null) {
                break missingId;
            }

            return new ActivityAdTestBinding((RelativeLayout) rootView, testAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
