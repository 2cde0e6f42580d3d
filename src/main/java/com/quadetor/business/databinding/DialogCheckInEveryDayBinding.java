/*
 * Holds typed references to the views of the dialog_check_in_every_day layout, so callers can
 * reach them without looking each one up. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds every required child by id, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor. After that the
 * object only stores these references, and getRoot returns the outer ConstraintLayout for a dialog
 * or parent to show.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

/**
 * Every public field is final and set once in the constructor, so an instance keeps pointing at
 * the views it was bound to. Binding a new view tree means calling bind again on that tree's root.
 */
public final class DialogCheckInEveryDayBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, whose return type is narrowed from the
   * interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCheckInCongrataucln;

  @NonNull
  public final AppCompatImageView checkInEveryDayDay2;

  @NonNull
  public final AppCompatImageView checkInEveryDayDay4;

  @NonNull
  public final AppCompatImageView checkInEveryDayDay7Vip;

  @NonNull
  public final AppCompatImageView checkInEveryDayTitle;

  @NonNull
  public final AppCompatImageView checkInEveryDayToday;

  @NonNull
  public final PoppinsExtraBoldTextView checkInEveryday;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Looked up by id below the root like the other children, so it is a separate field from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final Guideline guideHCheckInEveryday;

  @NonNull
  public final Guideline guideHTitleH;

  @NonNull
  public final Guideline guideHTitleV;

  @NonNull
  public final PoppinsRegularTextView tvDay4;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * each lookup has succeeded.
   */
  private DialogCheckInEveryDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCheckInCongrataucln,
      @NonNull AppCompatImageView checkInEveryDayDay2,
      @NonNull AppCompatImageView checkInEveryDayDay4,
      @NonNull AppCompatImageView checkInEveryDayDay7Vip,
      @NonNull AppCompatImageView checkInEveryDayTitle,
      @NonNull AppCompatImageView checkInEveryDayToday,
      @NonNull PoppinsExtraBoldTextView checkInEveryday, @NonNull AppCompatImageView dialogClose,
      @NonNull ConstraintLayout dialogLayout, @NonNull Guideline guideHCheckInEveryday,
      @NonNull Guideline guideHTitleH, @NonNull Guideline guideHTitleV,
      @NonNull PoppinsRegularTextView tvDay4) {
    this.rootView = rootView;
    this.bgCheckInCongrataucln = bgCheckInCongrataucln;
    this.checkInEveryDayDay2 = checkInEveryDayDay2;
    this.checkInEveryDayDay4 = checkInEveryDayDay4;
    this.checkInEveryDayDay7Vip = checkInEveryDayDay7Vip;
    this.checkInEveryDayTitle = checkInEveryDayTitle;
    this.checkInEveryDayToday = checkInEveryDayToday;
    this.checkInEveryday = checkInEveryday;
    this.dialogClose = dialogClose;
    this.dialogLayout = dialogLayout;
    this.guideHCheckInEveryday = guideHCheckInEveryday;
    this.guideHTitleH = guideHTitleH;
    this.guideHTitleV = guideHTitleV;
    this.tvDay4 = tvDay4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInEveryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's
    // layout_ attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInEveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. parent is
    // still given so the root's layout attributes resolve against it, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.dialog_check_in_every_day, parent, false);
    if (attachToParent) {
      // parent is used here only when attachToParent is true, so a caller asking to attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInEveryDayBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block with one exit per lookup. Leaving it by break means one of the thirteen views
    // was absent, and reaching the return inside means all were found.
    missingId: {
      id = R.id.bg_check_in_congrataucln;
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      AppCompatImageView bgCheckInCongrataucln = ViewBindings.findChildViewById(rootView, id);
      if (bgCheckInCongrataucln == null) {
        break missingId;
      }

      id = R.id.check_in_every_day_day2;
      AppCompatImageView checkInEveryDayDay2 = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryDayDay2 == null) {
        break missingId;
      }

      id = R.id.check_in_every_day_day4;
      AppCompatImageView checkInEveryDayDay4 = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryDayDay4 == null) {
        break missingId;
      }

      id = R.id.check_in_every_day_day7_vip;
      AppCompatImageView checkInEveryDayDay7Vip = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryDayDay7Vip == null) {
        break missingId;
      }

      id = R.id.check_in_every_day_title;
      AppCompatImageView checkInEveryDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryDayTitle == null) {
        break missingId;
      }

      id = R.id.check_in_every_day_today;
      AppCompatImageView checkInEveryDayToday = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryDayToday == null) {
        break missingId;
      }

      id = R.id.check_in_everyday;
      PoppinsExtraBoldTextView checkInEveryday = ViewBindings.findChildViewById(rootView, id);
      if (checkInEveryday == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.guide_h_check_in_everyday;
      Guideline guideHCheckInEveryday = ViewBindings.findChildViewById(rootView, id);
      if (guideHCheckInEveryday == null) {
        break missingId;
      }

      id = R.id.guide_h_title_h;
      Guideline guideHTitleH = ViewBindings.findChildViewById(rootView, id);
      if (guideHTitleH == null) {
        break missingId;
      }

      id = R.id.guide_h_title_v;
      Guideline guideHTitleV = ViewBindings.findChildViewById(rootView, id);
      if (guideHTitleV == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      PoppinsRegularTextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new DialogCheckInEveryDayBinding((ConstraintLayout) rootView, bgCheckInCongrataucln,
          checkInEveryDayDay2, checkInEveryDayDay4, checkInEveryDayDay7Vip, checkInEveryDayTitle,
          checkInEveryDayToday, checkInEveryday, dialogClose, dialogLayout, guideHCheckInEveryday,
          guideHTitleH, guideHTitleV, tvDay4);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing tv_day4 is reported as package:id/tv_day4 in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
