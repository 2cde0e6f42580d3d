/*
 * Binds the layout_wallet_detail_item layout, keeping its ConstraintLayout root and five required
 * children: three text views of distinct custom classes, an image and a plain View. The
 * single-argument inflate produces a detached tree; the three-argument one can attach the tree to
 * a parent afterwards. Both hand the root to bind, which looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first missing id. Fields are final, so one
 * binding serves one view tree for its whole life.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutWalletDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PoppinsRegularTextView recordTime;

    /**
     * Held as a plain View, so no widget type is enforced; any view carrying that id satisfies the
     * lookup.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final AppCompatImageView walletDetailIcon;

    @NonNull
    public final PoppinsSemiBoldTextView walletDetailNum;

    @NonNull
    public final PoppinsMediumTextView walletTitle;

    private LayoutWalletDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PoppinsRegularTextView recordTime, @NonNull View viewLine,
            @NonNull AppCompatImageView walletDetailIcon,
            @NonNull PoppinsSemiBoldTextView walletDetailNum,
            @NonNull PoppinsMediumTextView walletTitle) {
        this.rootView = rootView;
        this.recordTime = recordTime;
        this.viewLine = viewLine;
        this.walletDetailIcon = walletDetailIcon;
        this.walletDetailNum = walletDetailNum;
        this.walletTitle = walletTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no LayoutParams from its XML layout attributes
        // until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, and parent, when
        // given, only supplies layout parameters; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_wallet_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletDetailItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookup order decides the reported id: if record_time is present but view_line and
            // wallet_title are both absent, the exception names view_line.
            id = R.id.record_time;
            PoppinsRegularTextView recordTime = ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.wallet_detail_icon;
            AppCompatImageView walletDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (walletDetailIcon == null) {
                break missingId;
            }

            id = R.id.wallet_detail_num;
            PoppinsSemiBoldTextView walletDetailNum = ViewBindings.findChildViewById(rootView, id);
            if (walletDetailNum == null) {
                break missingId;
            }

            id = R.id.wallet_title;
            PoppinsMediumTextView walletTitle = ViewBindings.findChildViewById(rootView, id);
            if (walletTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws a ClassCastException after
            // every lookup has already succeeded.
            return new LayoutWalletDetailItemBinding((ConstraintLayout) rootView, recordTime,
                    viewLine, walletDetailIcon, walletDetailNum, walletTitle);
        }
        // Only reached through a break, with id holding the missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
