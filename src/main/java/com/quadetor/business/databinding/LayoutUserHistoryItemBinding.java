/*
 * Binds the layout_user_history_item layout, whose root is itself the only bound view, so the same
 * PoppinsMediumTextView is both the root and tvUserSearchHistoryTag and no child lookup or
 * missing-view error exists.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutUserHistoryItemBinding implements ViewBinding {
    @NonNull
    private final PoppinsMediumTextView rootView;

    @NonNull
    public final PoppinsMediumTextView tvUserSearchHistoryTag;

    private LayoutUserHistoryItemBinding(@NonNull PoppinsMediumTextView rootView,
            @NonNull PoppinsMediumTextView tvUserSearchHistoryTag) {
        this.rootView = rootView;
        this.tvUserSearchHistoryTag = tvUserSearchHistoryTag;
    }

    @Override
    @NonNull
    public PoppinsMediumTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the inflated text view rather than parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_user_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserHistoryItemBinding bind(@NonNull View rootView) {
        // The only check in bind; a non-null root of any other type gets past it and fails in the
        // cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field and the root are the same object, so changes made through either are seen
        // through both.
        PoppinsMediumTextView tvUserSearchHistoryTag = (PoppinsMediumTextView) rootView;

        return new LayoutUserHistoryItemBinding((PoppinsMediumTextView) rootView, tvUserSearchHistoryTag);
    }
}
