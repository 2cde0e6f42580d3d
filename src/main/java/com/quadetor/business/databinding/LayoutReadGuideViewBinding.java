/*
 * Binds a reading guide overlay under a ConstraintLayout root: three Guidelines, previous and next
 * icons and labels, the readGuideFiger image, a step label, a skip label and a title. inflate
 * builds the tree and hands it to bind. bind resolves all eleven children by id in a fixed order
 * and throws with the name of the first one missing. Because a binding only comes out of that full
 * pass, every public field is non-null.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutReadGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass, so these three are looked up and required like any other child;
   * a layout without one of them fails bind.
   */
  @NonNull
  public final Guideline glineEnd;

  @NonNull
  public final Guideline glineStart;

  @NonNull
  public final Guideline glineTop;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icPrevious;

  @NonNull
  public final AppCompatImageView readGuideFiger;

  /**
   * tvNext and tvPrevious are regular weight while tvNextStep and tvSkip are semi-bold. Changing a
   * text view's class in the layout breaks the typed lookup in bind.
   */
  @NonNull
  public final PoppinsRegularTextView tvNext;

  @NonNull
  public final PoppinsSemiBoldTextView tvNextStep;

  @NonNull
  public final PoppinsRegularTextView tvPrevious;

  @NonNull
  public final PoppinsSemiBoldTextView tvSkip;

  @NonNull
  public final PoppinsRegularTextView tvTitle;

  /**
   * Arguments arrive in the same order bind resolves them; only bind calls this private
   * constructor.
   */
  private LayoutReadGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glineEnd, @NonNull Guideline glineStart, @NonNull Guideline glineTop,
      @NonNull AppCompatImageView icNext, @NonNull AppCompatImageView icPrevious,
      @NonNull AppCompatImageView readGuideFiger, @NonNull PoppinsRegularTextView tvNext,
      @NonNull PoppinsSemiBoldTextView tvNextStep, @NonNull PoppinsRegularTextView tvPrevious,
      @NonNull PoppinsSemiBoldTextView tvSkip, @NonNull PoppinsRegularTextView tvTitle) {
    this.rootView = rootView;
    this.glineEnd = glineEnd;
    this.glineStart = glineStart;
    this.glineTop = glineTop;
    this.icNext = icNext;
    this.icPrevious = icPrevious;
    this.readGuideFiger = readGuideFiger;
    this.tvNext = tvNext;
    this.tvNextStep = tvNextStep;
    this.tvPrevious = tvPrevious;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_read_guide_view, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadGuideViewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Guidelines are checked first, then icons, then text views, following id-name order. If both
    // gline_top and tv_skip are missing, the message names gline_top.
    missingId: {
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

      id = R.id.ic_previous;
      AppCompatImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      // Looked up by the id read_guide_figer exactly as spelled; renaming the id only in the
      // layout makes this lookup return null and bind throw.
      id = R.id.read_guide_figer;
      AppCompatImageView readGuideFiger = ViewBindings.findChildViewById(rootView, id);
      if (readGuideFiger == null) {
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

      id = R.id.tv_skip;
      PoppinsSemiBoldTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new LayoutReadGuideViewBinding((ConstraintLayout) rootView, glineEnd, glineStart,
          glineTop, icNext, icPrevious, readGuideFiger, tvNext, tvNextStep, tvPrevious, tvSkip,
          tvTitle);
    }
    // The int id is turned into its resource name, so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
