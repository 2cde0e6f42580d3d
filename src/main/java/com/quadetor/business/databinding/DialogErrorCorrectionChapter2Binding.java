/*
 * Binds the nine required child views of the dialog_error_correction_chapter_2 layout to public
 * final fields, including a ClearEditText input and several image views. Both inflate overloads
 * build the tree from that layout and pass it to bind. bind looks up each child in a fixed order
 * and stops at the first one that is absent. After construction the fields never change, and
 * getRoot returns the ConstraintLayout that must sit at the top of the layout.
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

public final class DialogErrorCorrectionChapter2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView btnSubmit;

  /**
   * Bound as AppCompatImageView; findChildViewById returns its result cast to the requested type,
   * so a different view class under cl_email_layout would fail with a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView clEmailLayout;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogTopBg;

  @NonNull
  public final ClearEditText edEmail;

  @NonNull
  public final AppCompatImageView icEmailRecord;

  @NonNull
  public final AppCompatImageView icEmailRibbons;

  @NonNull
  public final PoppinsRegularTextView tvEmailDesc;

  /**
   * Typed as plain View, so a view of any class with the ID view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private DialogErrorCorrectionChapter2Binding(@NonNull ConstraintLayout rootView,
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
  public static DialogErrorCorrectionChapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorCorrectionChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can still come from parent; attaching happens
    // only on request, and a null parent with attachToParent true ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_error_correction_chapter_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorCorrectionChapter2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code with id naming the
    // view; for example, if ed_email is absent, the first four lookups succeed and the exception
    // names ed_email.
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

      // Reached only when all nine lookups have succeeded; the cast also requires the layout root
      // itself to be a ConstraintLayout.
      return new DialogErrorCorrectionChapter2Binding((ConstraintLayout) rootView, btnSubmit,
          clEmailLayout, dialogClose, dialogTopBg, edEmail, icEmailRecord, icEmailRibbons,
          tvEmailDesc, viewSpace);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
