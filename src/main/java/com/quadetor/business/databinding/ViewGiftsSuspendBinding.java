/*
 * Binds the suspended gifts panel, which holds a points figure, a transfer row and four bubble
 * views. `inflate` places the layout's content inside the given parent and binds against that
 * parent, so the parent becomes the root. `bind` looks up nine child views by ID in a fixed order.
 * It either builds the binding with all of them or throws, naming the first absent ID.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.gifts.BubbleView;

public final class ViewGiftsSuspendBinding implements ViewBinding {
  /**
   * Not a view from this layout when built by `inflate`: it is the container that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icPoints;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final PoppinsRegularTextView tvMyPoints;

  @NonNull
  public final PoppinsMediumTextView tvNDayVip;

  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  /**
   * The four bubble views are distinct children with IDs `video_gifts1` to `video_gifts4`. `bind`
   * checks them in numeric order, so a layout missing both `video_gifts2` and `video_gifts4` fails
   * on `video_gifts2`.
   */
  @NonNull
  public final BubbleView videoGifts1;

  @NonNull
  public final BubbleView videoGifts2;

  @NonNull
  public final BubbleView videoGifts3;

  @NonNull
  public final BubbleView videoGifts4;

  private ViewGiftsSuspendBinding(@NonNull View rootView, @NonNull AppCompatImageView icPoints,
      @NonNull LinearLayout llTransfer, @NonNull PoppinsRegularTextView tvMyPoints,
      @NonNull PoppinsMediumTextView tvNDayVip, @NonNull DINAlternateBoldTextView tvPoints,
      @NonNull BubbleView videoGifts1, @NonNull BubbleView videoGifts2,
      @NonNull BubbleView videoGifts3, @NonNull BubbleView videoGifts4) {
    this.rootView = rootView;
    this.icPoints = icPoints;
    this.llTransfer = llTransfer;
    this.tvMyPoints = tvMyPoints;
    this.tvNDayVip = tvNDayVip;
    this.tvPoints = tvPoints;
    this.videoGifts1 = videoGifts1;
    this.videoGifts2 = videoGifts2;
    this.videoGifts3 = videoGifts3;
    this.videoGifts4 = videoGifts4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftsSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null at run time, and `inflate`
    // with a null root would not attach the content for `bind` to find.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gifts_suspend, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiftsSuspendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID before looking it up, so a break leaves `id` pointing at the
    // view that was not found.
    missingId: {
      id = R.id.ic_points;
      AppCompatImageView icPoints = ViewBindings.findChildViewById(rootView, id);
      if (icPoints == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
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
      // A view found under `tv_points` that is not a `DINAlternateBoldTextView` fails this
      // assignment with a ClassCastException rather than reaching the null check.
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.video_gifts1;
      BubbleView videoGifts1 = ViewBindings.findChildViewById(rootView, id);
      if (videoGifts1 == null) {
        break missingId;
      }

      id = R.id.video_gifts2;
      BubbleView videoGifts2 = ViewBindings.findChildViewById(rootView, id);
      if (videoGifts2 == null) {
        break missingId;
      }

      id = R.id.video_gifts3;
      BubbleView videoGifts3 = ViewBindings.findChildViewById(rootView, id);
      if (videoGifts3 == null) {
        break missingId;
      }

      id = R.id.video_gifts4;
      BubbleView videoGifts4 = ViewBindings.findChildViewById(rootView, id);
      if (videoGifts4 == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view, so every public field is non-null.
      return new ViewGiftsSuspendBinding(rootView, icPoints, llTransfer, tvMyPoints, tvNDayVip,
          tvPoints, videoGifts1, videoGifts2, videoGifts3, videoGifts4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
