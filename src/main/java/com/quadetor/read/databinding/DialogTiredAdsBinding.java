/*
 * Binds the dialog_tired_ads layout, giving typed access to a close button, a title, a subtitle
 * and a RecyclerView. Callers can go through inflate, which inflates and then binds, or call bind
 * on an existing tree. bind checks cl_layout, close, rv_sku, tv_sub_title and tv_title in that
 * order. The first missing id aborts with a NullPointerException naming it, and the constructor
 * runs only when all five are present.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class DialogTiredAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Exposed as found. Nothing here sets an adapter or a layout manager on it, so the caller does
     * that before it shows any items.
     */
    @NonNull
    public final RecyclerView rvSku;

    @NonNull
    public final PoppinsRegularTextView tvSubTitle;

    @NonNull
    public final PoppinsBoldTextView tvTitle;

    private DialogTiredAdsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView close,
            @NonNull RecyclerView rvSku, @NonNull PoppinsRegularTextView tvSubTitle,
            @NonNull PoppinsBoldTextView tvTitle) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.close = close;
        this.rvSku = rvSku;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent, so the root has no container layout params until it is
     * added somewhere.
     */
    @NonNull
    public static DialogTiredAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to build matching layout params; a true attachToParent
     * with a null parent throws at addView.
     */
    @NonNull
    public static DialogTiredAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tired_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTiredAdsBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, which the error path turns into a readable
        // resource name.
        int id;
        missingId: {
            id = R.id.cl_layout;
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.rv_sku;
            RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
            if (rvSku == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            PoppinsRegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // tv_title must be a PoppinsBoldTextView; a view of another class under that id fails
            // with ClassCastException at this assignment.
            id = R.id.tv_title;
            PoppinsBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown after all five lookups succeed.
            return new DialogTiredAdsBinding((ConstraintLayout) rootView, clLayout, close, rvSku,
                    tvSubTitle, tvTitle);
        }
        // Only the first missing id is reported; for example, if rv_sku is absent, the lookups for
        // tv_sub_title and tv_title never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
