/*
 * Gives typed access to the views of the widget_tip_layout resource, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and hands the results to the private constructor, and getRoot returns the
 * outer ConstraintLayout. The root view is stored twice, as rootView and as feedbackSuccess. A
 * missing child stops bind with an exception that names its ID.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class WidgetTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExploreStories;

  @NonNull
  public final ConstraintLayout feedbackSuccess;

  @NonNull
  public final AppCompatImageView ivTipIcon;

  @NonNull
  public final PoppinsSemiBoldTextView tvInBtnTip;

  @NonNull
  public final PoppinsRegularTextView tvTip;

  private WidgetTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExploreStories, @NonNull ConstraintLayout feedbackSuccess,
      @NonNull AppCompatImageView ivTipIcon, @NonNull PoppinsSemiBoldTextView tvInBtnTip,
      @NonNull PoppinsRegularTextView tvTip) {
    this.rootView = rootView;
    this.clExploreStories = clExploreStories;
    this.feedbackSuccess = feedbackSuccess;
    this.ivTipIcon = ivTipIcon;
    this.tvInBtnTip = tvInBtnTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params have no container to resolve against, and the
    // view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. Adding happens below, and only when requested.
    View root = inflater.inflate(R.layout.widget_tip_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried.
    // Lookups run in the order cl_explore_stories, iv_tip_icon, tv_in_btn_tip, tv_tip, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cl_explore_stories;
      ConstraintLayout clExploreStories = ViewBindings.findChildViewById(rootView, id);
      if (clExploreStories == null) {
        break missingId;
      }

      // No lookup is done here: this field is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout feedbackSuccess = (ConstraintLayout) rootView;

      id = R.id.iv_tip_icon;
      AppCompatImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_in_btn_tip;
      PoppinsSemiBoldTextView tvInBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInBtnTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PoppinsRegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new WidgetTipLayoutBinding((ConstraintLayout) rootView, clExploreStories,
          feedbackSuccess, ivTipIcon, tvInBtnTip, tvTip);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
