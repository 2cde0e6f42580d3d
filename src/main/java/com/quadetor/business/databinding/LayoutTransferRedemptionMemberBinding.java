/*
 * Binds layout_transfer_redemption_member, a ConstraintLayout root with a RecyclerView and a
 * Poppins semibold title. bind finds both by ID, the list first, and builds the binding only when
 * both exist; otherwise it throws a NullPointerException whose message carries the missing view's
 * resource name. The RecyclerView is exposed as found, with no adapter or layout manager set here.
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

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutTransferRedemptionMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final PoppinsSemiBoldTextView tvRedemptionMemberTitle;

  private LayoutTransferRedemptionMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExchange,
      @NonNull PoppinsSemiBoldTextView tvRedemptionMemberTitle) {
    this.rootView = rootView;
    this.rvExchange = rvExchange;
    this.tvRedemptionMemberTitle = tvRedemptionMemberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferRedemptionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferRedemptionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; it only decides the addView below, and a null
    // parent with true throws there.
    View root = inflater.inflate(R.layout.layout_transfer_redemption_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferRedemptionMemberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // If both views are missing, the list's ID is the one reported, since its lookup runs first
      // and breaks out.
      id = R.id.rv_exchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.tv_redemption_member_title;
      PoppinsSemiBoldTextView tvRedemptionMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionMemberTitle == null) {
        break missingId;
      }

      return new LayoutTransferRedemptionMemberBinding((ConstraintLayout) rootView, rvExchange,
          tvRedemptionMemberTitle);
    }
    // Reached only by a break, so id holds the last ID tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
