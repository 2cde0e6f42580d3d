/*
 * Binds the activity_common_discover layout, a ConstraintLayout root holding a RecyclerView and a
 * title bar. bind requires both children, checking recommend_detail before title_bar, and throws
 * with the first missing one's resource name.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityCommonDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recommendDetail;

    @NonNull
    public final CustomTitleBar titleBar;

    private ActivityCommonDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recommendDetail,
            @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.recommendDetail = recommendDetail;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so attachment follows attachToParent alone; parent must be non-null
        // when that flag is true.
        View root = inflater.inflate(R.layout.activity_common_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonDiscoverBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so on break it holds the id that was not found; if
        // both views are absent, recommend_detail is reported.
        missingId: {
            id = R.id.recommend_detail;
            RecyclerView recommendDetail = ViewBindings.findChildViewById(rootView, id);
            if (recommendDetail == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ActivityCommonDiscoverBinding((ConstraintLayout) rootView, recommendDetail, titleBar);
        }
        // Reached only by break from the block above; the thrown NullPointerException names the
        // view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
