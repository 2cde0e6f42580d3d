/*
 * Holds typed, final references to the nine required children of the dialog_mailbox_layout layout,
 * plus its root ConstraintLayout. The children include a ClearEditText, a submit text view,
 * several AppCompatImageView items and one plain View. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. It either builds the binding through the private
 * constructor or throws NullPointerException for the first missing id. Nothing is cached between
 * calls: each bind call runs every lookup again and returns a new object.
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
import com.quadetor.business.widget.edittext.ClearEditText;

/**
 * Instances exist only through bind, so all nine public fields are non-null and fixed for the
 * object's life.
 */
public final class DialogMailboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView btnSubmit;

  @NonNull
  public final AppCompatImageView clEmailLayout;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogTopBg;

  /**
   * Declared as ClearEditText, so the view found under ed_email must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edEmail;

  @NonNull
  public final AppCompatImageView icEmailRecord;

  @NonNull
  public final AppCompatImageView icEmailRibbons;

  @NonNull
  public final PoppinsRegularTextView tvEmailDesc;

  /**
   * Typed as plain View, so any view class carrying view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private DialogMailboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView btnSubmit, @NonNull AppCompatImageView clEmailLayout,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogTopBg,
      @NonNull ClearEditText edEmail, @NonNull AppCompatImageView icEmailRecord,
      @NonNull AppCompatImageView icEmailRibbons, @NonNull PoppinsRegularTextView tvEmailDesc,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clEmailLayout = clEmailLayout;
    this.dialogClose = dialogClose;
    this.dialogTopBg = dialogTopBg;
    this.edEmail = edEmail;
    this.icEmailRecord = icEmailRecord;
    this.icEmailRibbons = icEmailRibbons;
    this.tvEmailDesc = tvEmailDesc;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMailboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is detached, and the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMailboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false whatever attachToParent says, so the returned root is
    // always the inflated view and never parent.
    View root = inflater.inflate(R.layout.dialog_mailbox_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, despite its @Nullable mark, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMailboxLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break jumps past the return with id set to the lookup that failed; falling through
    // every check is the only way to reach the constructor.
    missingId: {
      id = R.id.btn_submit;
      PoppinsSemiBoldTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_email_layout;
      AppCompatImageView clEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmailLayout == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_top_bg;
      AppCompatImageView dialogTopBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopBg == null) {
        break missingId;
      }

      id = R.id.ed_email;
      ClearEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ic_email_record;
      AppCompatImageView icEmailRecord = ViewBindings.findChildViewById(rootView, id);
      if (icEmailRecord == null) {
        break missingId;
      }

      id = R.id.ic_email_ribbons;
      AppCompatImageView icEmailRibbons = ViewBindings.findChildViewById(rootView, id);
      if (icEmailRibbons == null) {
        break missingId;
      }

      id = R.id.tv_email_desc;
      PoppinsRegularTextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the type of rootView
      // and getRoot.
      return new DialogMailboxLayoutBinding((ConstraintLayout) rootView, btnSubmit, clEmailLayout,
          dialogClose, dialogTopBg, edEmail, icEmailRecord, icEmailRibbons, tvEmailDesc, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the first lookup fails, for example, the message is "Missing required view with ID: "
    // followed by the package:type/entry name of btn_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
