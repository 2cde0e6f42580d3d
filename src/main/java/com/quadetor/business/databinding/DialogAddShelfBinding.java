/*
 * Binds the dialog_add_shelf views to typed final fields: a ConstraintLayout root with a top
 * background image, a tip container, a title and two text actions. inflate builds the layout and
 * hands the root to bind, which finds the five children by id in order. bind throws naming the
 * first id that is absent, and otherwise wraps them with the root in a binding whose fields never
 * change.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class DialogAddShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTopBg;

  @NonNull
  public final LinearLayout llAddShelfTip;

  @NonNull
  public final PoppinsExtraBoldTextView title;

  /**
   * Same view type as tvNotNow, so the two are told apart only by id; swapping their ids in the
   * layout would bind them the other way round without any error.
   */
  @NonNull
  public final PoppinsMediumTextView tvConfirm;

  @NonNull
  public final PoppinsMediumTextView tvNotNow;

  /**
   * Only bind calls this, after all five children were found.
   */
  private DialogAddShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTopBg, @NonNull LinearLayout llAddShelfTip,
      @NonNull PoppinsExtraBoldTextView title, @NonNull PoppinsMediumTextView tvConfirm,
      @NonNull PoppinsMediumTextView tvNotNow) {
    this.rootView = rootView;
    this.icTopBg = icTopBg;
    this.llAddShelfTip = llAddShelfTip;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters; attaching stays a separate step so
    // bind receives the same root regardless.
    View root = inflater.inflate(R.layout.dialog_add_shelf, parent, false);
    // attachToParent true with parent null throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShelfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if only tv_not_now is missing, the first four lookups succeed, and the break leaves
    // id at R.id.tv_not_now, the last id tried, so the message names it.
    missingId: {
      id = R.id.ic_top_bg;
      AppCompatImageView icTopBg = ViewBindings.findChildViewById(rootView, id);
      if (icTopBg == null) {
        break missingId;
      }

      id = R.id.ll_add_shelf_tip;
      LinearLayout llAddShelfTip = ViewBindings.findChildViewById(rootView, id);
      if (llAddShelfTip == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsExtraBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PoppinsMediumTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      PoppinsMediumTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      return new DialogAddShelfBinding((ConstraintLayout) rootView, icTopBg, llAddShelfTip, title,
          tvConfirm, tvNotNow);
    }
    // Gives the message the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
