/*
 * Binds the dialog_read_introduction layout to five typed child references plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand it to bind. bind
 * resolves each child by id in a fixed order and builds the instance only when all five are
 * present; otherwise it throws, naming the first missing id. Fields are final and set once in the
 * private constructor.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogReadIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icFold;

  @NonNull
  public final LinearLayout llReadNow;

  /**
   * Declared as a plain ScrollView. The view with id sv_content must be a ScrollView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitle;

  private DialogReadIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icFold, @NonNull LinearLayout llReadNow,
      @NonNull ScrollView svContent, @NonNull PoppinsRegularTextView tvBookDescription,
      @NonNull PoppinsSemiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.icFold = icFold;
    this.llReadNow = llReadNow;
    this.svContent = svContent;
    this.tvBookDescription = tvBookDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; attaching, if
    // asked for, is the addView below.
    View root = inflater.inflate(R.layout.dialog_read_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first child that is not found.
    int id;
    missingId: {
      // For example, a layout that has ic_fold and ll_read_now but no sv_content leaves id at
      // R.id.sv_content, and the two text views are never looked up.
      id = R.id.ic_fold;
      AppCompatImageView icFold = ViewBindings.findChildViewById(rootView, id);
      if (icFold == null) {
        break missingId;
      }

      id = R.id.ll_read_now;
      LinearLayout llReadNow = ViewBindings.findChildViewById(rootView, id);
      if (llReadNow == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      PoppinsRegularTextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReadIntroductionBinding((ConstraintLayout) rootView, icFold, llReadNow,
          svContent, tvBookDescription, tvTitle);
    }
    // The message carries the resource name of the one id that stopped the chain, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
