/*
 * Binds the currency-update dialog layout, rooted in a ConstraintLayout, to typed references for
 * two images, three containers, and text views for a tip, a confirm label, a points value, a
 * thanks line and a title. Both inflate overloads funnel into bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up ten children in a fixed order and builds the binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing
 * resource. The resulting instance is immutable, and its public fields are the only handles
 * callers use to fill in the dialog.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogCurrencyUpdateBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCurrencyUpdateGroup;

  @NonNull
  public final AppCompatImageView icCurrencyUpdateTitle;

  @NonNull
  public final LinearLayout llExplainPoints;

  /**
   * Despite sitting beside two LinearLayout fields, this container is typed as ConstraintLayout,
   * and bind looks it up with that type.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final PoppinsRegularTextView tvCurrencyUpdateTip;

  @NonNull
  public final PoppinsSemiBoldTextView tvGetIt;

  /**
   * Uses a different text view class from the other labels, so callers setting its text get that
   * class's styling.
   */
  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  @NonNull
  public final PoppinsExtraBoldTextView tvSpecialThanks;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitle;

  private DialogCurrencyUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCurrencyUpdateGroup,
      @NonNull AppCompatImageView icCurrencyUpdateTitle, @NonNull LinearLayout llExplainPoints,
      @NonNull ConstraintLayout llLayout, @NonNull LinearLayout llPoints,
      @NonNull PoppinsRegularTextView tvCurrencyUpdateTip,
      @NonNull PoppinsSemiBoldTextView tvGetIt, @NonNull DINAlternateBoldTextView tvPoints,
      @NonNull PoppinsExtraBoldTextView tvSpecialThanks, @NonNull PoppinsSemiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.icCurrencyUpdateGroup = icCurrencyUpdateGroup;
    this.icCurrencyUpdateTitle = icCurrencyUpdateTitle;
    this.llExplainPoints = llExplainPoints;
    this.llLayout = llLayout;
    this.llPoints = llPoints;
    this.tvCurrencyUpdateTip = tvCurrencyUpdateTip;
    this.tvGetIt = tvGetIt;
    this.tvPoints = tvPoints;
    this.tvSpecialThanks = tvSpecialThanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs. A supplied parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_currency_update, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true, since addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each step sets id before the lookup, so a break leaves id pointing at the view that failed.
    // For example, if the two images and ll_explain_points resolve but ll_layout does not, id is
    // R.id.ll_layout when control leaves the block.
    missingId: {
      id = R.id.ic_currency_update_group;
      AppCompatImageView icCurrencyUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyUpdateGroup == null) {
        break missingId;
      }

      id = R.id.ic_currency_update_title;
      AppCompatImageView icCurrencyUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCurrencyUpdateTitle == null) {
        break missingId;
      }

      id = R.id.ll_explain_points;
      LinearLayout llExplainPoints = ViewBindings.findChildViewById(rootView, id);
      if (llExplainPoints == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.tv_currency_update_tip;
      PoppinsRegularTextView tvCurrencyUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_get_it;
      PoppinsSemiBoldTextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.tv_points;
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_special_thanks;
      PoppinsExtraBoldTextView tvSpecialThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialThanks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogCurrencyUpdateBinding((ConstraintLayout) rootView, icCurrencyUpdateGroup,
          icCurrencyUpdateTitle, llExplainPoints, llLayout, llPoints, tvCurrencyUpdateTip, tvGetIt,
          tvPoints, tvSpecialThanks, tvTitle);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view by
    // name. Resource names use the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
