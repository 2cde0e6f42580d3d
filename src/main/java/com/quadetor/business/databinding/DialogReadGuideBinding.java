/*
 * Binds the dialog_read_guide layout to twelve typed child-view references plus its
 * ConstraintLayout root, so callers reach each child without their own lookups. Both inflate
 * overloads inflate the layout and hand the result to bind, and callers may also call bind on a
 * root they already have. bind checks every child in a fixed order, and only when all are present
 * does it call the private constructor. Every field is final and set once.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogReadGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glineEnd;

  @NonNull
  public final Guideline glineStart;

  @NonNull
  public final Guideline glineTop;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icNextSmall;

  @NonNull
  public final AppCompatImageView icPrevious;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatImageView readGuideFiger;

  @NonNull
  public final PoppinsRegularTextView tvGuideSkip;

  @NonNull
  public final PoppinsRegularTextView tvNext;

  @NonNull
  public final PoppinsSemiBoldTextView tvNextStep;

  @NonNull
  public final PoppinsRegularTextView tvPrevious;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before this runs.
   */
  private DialogReadGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glineEnd,
      @NonNull Guideline glineStart, @NonNull Guideline glineTop, @NonNull AppCompatImageView icNext,
      @NonNull AppCompatImageView icNextSmall, @NonNull AppCompatImageView icPrevious,
      @NonNull LinearLayout llTitle, @NonNull AppCompatImageView readGuideFiger,
      @NonNull PoppinsRegularTextView tvGuideSkip, @NonNull PoppinsRegularTextView tvNext,
      @NonNull PoppinsSemiBoldTextView tvNextStep, @NonNull PoppinsRegularTextView tvPrevious) {
    this.rootView = rootView;
    this.glineEnd = glineEnd;
    this.glineStart = glineStart;
    this.glineTop = glineTop;
    this.icNext = icNext;
    this.icNextSmall = icNextSmall;
    this.icPrevious = icPrevious;
    this.llTitle = llTitle;
    this.readGuideFiger = readGuideFiger;
    this.tvGuideSkip = tvGuideSkip;
    this.tvNext = tvNext;
    this.tvNextStep = tvNextStep;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so bind always gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_read_guide, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadGuideBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first child that is not found.
    int id;
    missingId: {
      // The lookups run in a fixed order. If gline_end and gline_start exist but gline_top does
      // not, id is left at R.id.gline_top, the nine later views are never searched, and only that
      // name is reported.
      id = R.id.gline_end;
      Guideline glineEnd = ViewBindings.findChildViewById(rootView, id);
      if (glineEnd == null) {
        break missingId;
      }

      id = R.id.gline_start;
      Guideline glineStart = ViewBindings.findChildViewById(rootView, id);
      if (glineStart == null) {
        break missingId;
      }

      id = R.id.gline_top;
      Guideline glineTop = ViewBindings.findChildViewById(rootView, id);
      if (glineTop == null) {
        break missingId;
      }

      id = R.id.ic_next;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ic_next_small;
      AppCompatImageView icNextSmall = ViewBindings.findChildViewById(rootView, id);
      if (icNextSmall == null) {
        break missingId;
      }

      id = R.id.ic_previous;
      AppCompatImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.read_guide_figer;
      AppCompatImageView readGuideFiger = ViewBindings.findChildViewById(rootView, id);
      if (readGuideFiger == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      PoppinsRegularTextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      PoppinsRegularTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      PoppinsSemiBoldTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      PoppinsRegularTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, which is a
      // different failure from the missing-id exception below.
      return new DialogReadGuideBinding((ConstraintLayout) rootView, glineEnd, glineStart, glineTop,
          icNext, icNextSmall, icPrevious, llTitle, readGuideFiger, tvGuideSkip, tvNext,
          tvNextStep, tvPrevious);
    }
    // Reached only through break. The failing id is turned into its full resource name for the
    // message, and the unchecked NullPointerException means callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
