/*
 * Binds the insufficient-points dialog layout to typed fields, so callers reach its two image
 * views, inner ConstraintLayout and three styled text views without doing their own lookups.
 * Callers either go through an inflate method, which hands the new root to bind, or pass an
 * already inflated root to bind directly. bind resolves every required child by id and builds the
 * instance only if all are found; otherwise it throws, naming the first id that was absent.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

/**
 * Instances come only from bind because the constructor is private, so every view field is
 * non-null once an object exists.
 */
public final class DialogInsufficientPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogInsufficientPointsGoldCoin;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final PoppinsExtraBoldTextView earnMorePoints;

  @NonNull
  public final PoppinsSemiBoldTextView title;

  @NonNull
  public final PoppinsRegularTextView tvContent;

  private DialogInsufficientPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogInsufficientPointsGoldCoin,
      @NonNull ConstraintLayout dialogLayout, @NonNull PoppinsExtraBoldTextView earnMorePoints,
      @NonNull PoppinsSemiBoldTextView title, @NonNull PoppinsRegularTextView tvContent) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogInsufficientPointsGoldCoin = dialogInsufficientPointsGoldCoin;
    this.dialogLayout = dialogLayout;
    this.earnMorePoints = earnMorePoints;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below; passing parent still lets
    // the inflater build the root's layout params from it. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_insufficient_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientPointsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id still set, for the error below.
    int id;
    // Lookups run in field order, so when several views are missing the message names the first in
    // this sequence; a layout lacking both title and tv_content reports title.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_insufficient_points_gold_coin;
      AppCompatImageView dialogInsufficientPointsGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (dialogInsufficientPointsGoldCoin == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.earn_more_points;
      PoppinsExtraBoldTextView earnMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (earnMorePoints == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsSemiBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PoppinsRegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogInsufficientPointsBinding((ConstraintLayout) rootView, dialogClose,
          dialogInsufficientPointsGoldCoin, dialogLayout, earnMorePoints, title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
