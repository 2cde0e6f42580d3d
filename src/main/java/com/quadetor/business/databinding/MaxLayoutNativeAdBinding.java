/*
 * Binds the max_layout_native_ad layout: a ConstraintLayout root with three required children, a
 * FrameLayout, a PoppinsMediumTextView and an ImageView. Both inflate overloads inflate detached,
 * optionally attach to parent, and pass the root to bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first absent id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class MaxLayoutNativeAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adMaxContainer;

    @NonNull
    public final PoppinsMediumTextView headlineView;

    @NonNull
    public final ImageView ivClose;

    private MaxLayoutNativeAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adMaxContainer, @NonNull PoppinsMediumTextView headlineView,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.adMaxContainer = adMaxContainer;
        this.headlineView = headlineView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaxLayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaxLayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes bind receive the ConstraintLayout root rather than parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.max_layout_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaxLayoutNativeAdBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookup order fixes the reported id: with ad_max_container present and both
            // headlineView and iv_close absent, the message names headlineView.
            id = R.id.ad_max_container;
            FrameLayout adMaxContainer = ViewBindings.findChildViewById(rootView, id);
            if (adMaxContainer == null) {
                break missingId;
            }

            id = R.id.headlineView;
            PoppinsMediumTextView headlineView = ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws a ClassCastException for any other root type, even
            // after all three children were found.
            return new MaxLayoutNativeAdBinding((ConstraintLayout) rootView, adMaxContainer,
                    headlineView, ivClose);
        }
        // Reached only through a break; id then holds the missing child's id, turned into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
