/*
 * Binds the dialog_reading_guide layout to typed references for its root and five children. The
 * root is also exposed as the public field clParent, so clParent and getRoot return the same
 * ConstraintLayout object. Either inflate overload inflates the layout and delegates to bind,
 * which checks the five children in order and throws on the first one that is absent.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogReadingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is taken from the cast in bind, not found by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView guideOnclick;

  @NonNull
  public final AppCompatImageView guideUpslide;

  @NonNull
  public final PoppinsRegularTextView tvGuideGlide;

  @NonNull
  public final PoppinsRegularTextView tvGuideUpslide;

  @NonNull
  public final PoppinsRegularTextView tvOnclick;

  private DialogReadingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView guideOnclick,
      @NonNull AppCompatImageView guideUpslide, @NonNull PoppinsRegularTextView tvGuideGlide,
      @NonNull PoppinsRegularTextView tvGuideUpslide, @NonNull PoppinsRegularTextView tvOnclick) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.guideOnclick = guideOnclick;
    this.guideUpslide = guideUpslide;
    this.tvGuideGlide = tvGuideGlide;
    this.tvGuideUpslide = tvGuideUpslide;
    this.tvOnclick = tvOnclick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reading_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadingGuideBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first child that is not found.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and no missing-id message is built. No lookup is done for
      // clParent because it is the root itself.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // If guide_onclick is found but guide_upslide is not, id stays at R.id.guide_upslide and the
      // three text views are never searched.
      id = R.id.guide_onclick;
      AppCompatImageView guideOnclick = ViewBindings.findChildViewById(rootView, id);
      if (guideOnclick == null) {
        break missingId;
      }

      id = R.id.guide_upslide;
      AppCompatImageView guideUpslide = ViewBindings.findChildViewById(rootView, id);
      if (guideUpslide == null) {
        break missingId;
      }

      id = R.id.tv_guide_glide;
      PoppinsRegularTextView tvGuideGlide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideGlide == null) {
        break missingId;
      }

      id = R.id.tv_guide_upslide;
      PoppinsRegularTextView tvGuideUpslide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideUpslide == null) {
        break missingId;
      }

      id = R.id.tv_onclick;
      PoppinsRegularTextView tvOnclick = ViewBindings.findChildViewById(rootView, id);
      if (tvOnclick == null) {
        break missingId;
      }

      return new DialogReadingGuideBinding((ConstraintLayout) rootView, clParent, guideOnclick,
          guideUpslide, tvGuideGlide, tvGuideUpslide, tvOnclick);
    }
    // Reached only by break, with id naming the first absent child; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
