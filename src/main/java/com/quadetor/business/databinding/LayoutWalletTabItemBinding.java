/*
 * Binds the layout_wallet_tab_item layout by inflating it directly into a required parent and
 * treating that parent as the root, then resolving its single tvTitle child. A missing tvTitle
 * makes bind throw a NullPointerException that names tv_title.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutWalletTabItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PoppinsMediumTextView tvTitle;

    private LayoutWalletTabItemBinding(@NonNull View rootView,
            @NonNull PoppinsMediumTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front because it is both where the views go and what bind
        // searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the two-argument inflate attaches, so the parent gains the new
        // views and is what bind receives.
        inflater.inflate(R.layout.layout_wallet_tab_item, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutWalletTabItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tv_title;
            PoppinsMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View with tv_title somewhere below it is accepted
            // as the root.
            return new LayoutWalletTabItemBinding(rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
