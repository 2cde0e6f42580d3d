/*
 * Wraps the dialog_book_description layout as a set of typed view references. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each required child
 * by id, and either builds the binding or throws naming the first missing id. The binding holds
 * only final view fields, so once built it stays tied to the one view tree it was made from.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogBookDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind casts the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final View lineV;

  @NonNull
  public final LinearLayout llBookDescription;

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsMediumTextView tvOk;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitle;

  private DialogBookDescriptionBinding(@NonNull CardView rootView, @NonNull CardView cvParent,
      @NonNull View lineV, @NonNull LinearLayout llBookDescription,
      @NonNull PoppinsRegularTextView tvBookDescription, @NonNull PoppinsMediumTextView tvOk,
      @NonNull PoppinsSemiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.lineV = lineV;
    this.llBookDescription = llBookDescription;
    this.tvBookDescription = tvBookDescription;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() into a container
   * itself.
   */
  @NonNull
  public static DialogBookDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params can be built from it, but attaches separately
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casts the root itself, so a layout whose top view is not a CardView fails here with
      // ClassCastException before any child lookup.
      CardView cvParent = (CardView) rootView;

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.ll_book_description;
      LinearLayout llBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (llBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_book_description;
      PoppinsRegularTextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      PoppinsMediumTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBookDescriptionBinding((CardView) rootView, cvParent, lineV,
          llBookDescription, tvBookDescription, tvOk, tvTitle);
    }
    // Turns the numeric id left by the failed check into its resource name. For example, if only
    // tv_ok is absent, id still holds R.id.tv_ok, so the message names that view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
