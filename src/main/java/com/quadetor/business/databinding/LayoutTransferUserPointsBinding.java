/*
 * Holds direct references to the nine required child views of the layout_transfer_user_points
 * layout and to its ConstraintLayout root, so callers read fields instead of repeating id lookups.
 * A caller either inflates the layout through one of the inflate overloads or wraps an already
 * inflated tree through bind. Both paths end in bind, which resolves every child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Every reference is
 * final and set once in the private constructor, so a binding stays tied to the view tree it was
 * built from.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.NoticeView;

public final class LayoutTransferUserPointsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNotice;

    @NonNull
    public final Guideline glineNotice;

    @NonNull
    public final AppCompatImageView icPoints;

    @NonNull
    public final NoticeView notice;

    @NonNull
    public final AppCompatImageView transferUserPoints;

    @NonNull
    public final PoppinsRegularTextView tvMyPoints;

    @NonNull
    public final PoppinsMediumTextView tvNDayVip;

    @NonNull
    public final DINAlternateBoldTextView tvPoints;

    @NonNull
    public final AppCompatImageView userIcon;

    /**
     * Private, so bind is the only way in and every instance has passed all nine lookups.
     */
    private LayoutTransferUserPointsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNotice, @NonNull Guideline glineNotice,
            @NonNull AppCompatImageView icPoints, @NonNull NoticeView notice,
            @NonNull AppCompatImageView transferUserPoints,
            @NonNull PoppinsRegularTextView tvMyPoints, @NonNull PoppinsMediumTextView tvNDayVip,
            @NonNull DINAlternateBoldTextView tvPoints, @NonNull AppCompatImageView userIcon) {
        this.rootView = rootView;
        this.clNotice = clNotice;
        this.glineNotice = glineNotice;
        this.icPoints = icPoints;
        this.notice = notice;
        this.transferUserPoints = transferUserPoints;
        this.tvMyPoints = tvMyPoints;
        this.tvNDayVip = tvNDayVip;
        this.tvPoints = tvPoints;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTransferUserPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTransferUserPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the call returns this
        // layout's own root rather than the parent, and the parent only supplies layout
        // parameters; attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_transfer_user_points, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTransferUserPointsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are absent the error names the
            // first one in the sequence; for example, with ic_points and user_icon both absent, id
            // still holds R.id.ic_points when the block is left.
            id = R.id.cl_notice;
            // findChildViewById searches rootView's descendants, not rootView itself, so a root
            // carrying one of these ids does not satisfy the lookup.
            ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
            if (clNotice == null) {
                break missingId;
            }

            id = R.id.gline_notice;
            Guideline glineNotice = ViewBindings.findChildViewById(rootView, id);
            if (glineNotice == null) {
                break missingId;
            }

            id = R.id.ic_points;
            AppCompatImageView icPoints = ViewBindings.findChildViewById(rootView, id);
            if (icPoints == null) {
                break missingId;
            }

            id = R.id.notice;
            NoticeView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.transfer_user_points;
            AppCompatImageView transferUserPoints = ViewBindings.findChildViewById(rootView, id);
            if (transferUserPoints == null) {
                break missingId;
            }

            id = R.id.tv_my_points;
            PoppinsRegularTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPoints == null) {
                break missingId;
            }

            id = R.id.tv_n_day_vip;
            PoppinsMediumTextView tvNDayVip = ViewBindings.findChildViewById(rootView, id);
            if (tvNDayVip == null) {
                break missingId;
            }

            id = R.id.tv_points;
            DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.user_icon;
            AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if bind is handed a root of another type, even
            // after all nine children were found.
            return new LayoutTransferUserPointsBinding((ConstraintLayout) rootView, clNotice,
                    glineNotice, icPoints, notice, transferUserPoints, tvMyPoints, tvNDayVip,
                    tvPoints, userIcon);
        }
        // Reached only through a break; getResourceName turns the int id into a readable name of
        // the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
