/*
 * Binds the dialog_subs_explain layout. inflate creates the tree and passes its root to bind, and
 * bind can also be called on an existing tree; it resolves cl_layout, close and tv_subs_explain in
 * that order. The first absent id ends the lookups with a NullPointerException that names it.
 * Otherwise bind returns an instance holding the outer ConstraintLayout and the three children.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class DialogSubsExplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final PoppinsRegularTextView tvSubsExplain;

    private DialogSubsExplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView close,
            @NonNull PoppinsRegularTextView tvSubsExplain) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.close = close;
        this.tvSubsExplain = tvSubsExplain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubsExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is inflated detached, taking
     * parent's layout params, and is added afterwards.
     */
    @NonNull
    public static DialogSubsExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subs_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubsExplainBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the error path names the view that was missing.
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

            id = R.id.tv_subs_explain;
            PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsExplain == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException when the root is not a
            // ConstraintLayout.
            return new DialogSubsExplainBinding((ConstraintLayout) rootView, clLayout, close,
                    tvSubsExplain);
        }
        // Only a break reaches here, with id still set to the failed lookup; for example, it holds
        // R.id.close when cl_layout was found but close was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
