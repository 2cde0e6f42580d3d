/*
 * Binds the activity_bt_top_up layout, whose error_network entry is an included layout wrapped in
 * its own LayoutErrorNetViewNewBinding. bind looks up the include first and binds it, then
 * requires the query icon, title bar, top space and RecyclerView in that order, throwing with the
 * name of the first id not found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityBtTopUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; the included layout's root is reached through that
     * binding's getRoot.
     */
    @NonNull
    public final LayoutErrorNetViewNewBinding errorNetwork;

    @NonNull
    public final ImageView icQuery;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final RecyclerView topUpRv;

    private ActivityBtTopUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutErrorNetViewNewBinding errorNetwork, @NonNull ImageView icQuery,
            @NonNull CustomTitleBar titleBar, @NonNull Space topSpace, @NonNull RecyclerView topUpRv) {
        this.rootView = rootView;
        this.errorNetwork = errorNetwork;
        this.icQuery = icQuery;
        this.titleBar = titleBar;
        this.topSpace = topSpace;
        this.topUpRv = topUpRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBtTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBtTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, so parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.activity_bt_top_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBtTopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_network;
            // Held as a plain View; its concrete type is handled by
            // LayoutErrorNetViewNewBinding.bind below.
            View errorNetwork = ViewBindings.findChildViewById(rootView, id);
            if (errorNetwork == null) {
                break missingId;
            }
            // Bound as soon as the include is found, so this nested binding is built even if a
            // later lookup then fails; checks inside the include are left to that class's bind.
            LayoutErrorNetViewNewBinding errorNetworkBinding = LayoutErrorNetViewNewBinding.bind(errorNetwork);

            id = R.id.ic_query;
            ImageView icQuery = ViewBindings.findChildViewById(rootView, id);
            if (icQuery == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.top_up_rv;
            // As with the other lookups, a view of a different class under this id throws
            // ClassCastException instead of the missing-view error.
            RecyclerView topUpRv = ViewBindings.findChildViewById(rootView, id);
            if (topUpRv == null) {
                break missingId;
            }

            return new ActivityBtTopUpBinding((ConstraintLayout) rootView, errorNetworkBinding, icQuery, titleBar,
                    topSpace, topUpRv);
        }
        // The message carries the full resource name of the missing id, for example one ending in
        // id/top_up_rv when only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
