/*
 * Binds the dialog_reward_reminder layout to its ConstraintLayout root and five children: one
 * image view and four text views of three custom text view classes. Both inflate overloads route
 * through bind. bind resolves the children in a fixed order and builds the instance only when all
 * five exist; the first absent id stops the rest and is reported by name. Fields are final and set
 * once.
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
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogRewardReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTopBg;

  /**
   * Typed as PoppinsExtraBoldTextView, so the view with id title must be that class or a subclass,
   * or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final PoppinsExtraBoldTextView title;

  @NonNull
  public final PoppinsMediumTextView tvCancel;

  @NonNull
  public final PoppinsRegularTextView tvContent;

  @NonNull
  public final PoppinsMediumTextView tvYes;

  private DialogRewardReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTopBg, @NonNull PoppinsExtraBoldTextView title,
      @NonNull PoppinsMediumTextView tvCancel, @NonNull PoppinsRegularTextView tvContent,
      @NonNull PoppinsMediumTextView tvYes) {
    this.rootView = rootView;
    this.icTopBg = icTopBg;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Attaching happens through addView
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardReminderBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first child that is not found.
    int id;
    missingId: {
      id = R.id.ic_top_bg;
      AppCompatImageView icTopBg = ViewBindings.findChildViewById(rootView, id);
      if (icTopBg == null) {
        break missingId;
      }

      // For example, with ic_top_bg present and title absent, id is R.id.title when the block is
      // left, and nothing from tv_cancel onward is looked up.
      id = R.id.title;
      PoppinsExtraBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PoppinsMediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PoppinsRegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      PoppinsMediumTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogRewardReminderBinding((ConstraintLayout) rootView, icTopBg, title, tvCancel,
          tvContent, tvYes);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
