/*
 * Gives typed access to the views of the dialog_common_ui layout, whose root is a CardView.
 * inflate builds the layout and passes its root to bind. bind looks up the five required children
 * in order and throws on the first absent one; otherwise the private constructor stores them, and
 * getRoot returns the card.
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

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogCommonUiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiCancel;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiConfirm;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiTitle;

  @NonNull
  public final View vUiLine;

  /**
   * Reached only from bind, after every one of the five lookups has found its view.
   */
  private DialogCommonUiBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull PoppinsSemiBoldTextView tvUiCancel, @NonNull PoppinsSemiBoldTextView tvUiConfirm,
      @NonNull PoppinsSemiBoldTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the CardView itself. Attaching
    // happens below only when it is requested.
    View root = inflater.inflate(R.layout.dialog_common_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonUiBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found, which feeds the error message.
    int id;
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      PoppinsSemiBoldTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      PoppinsSemiBoldTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      PoppinsSemiBoldTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails with
      // ClassCastException.
      return new DialogCommonUiBinding((CardView) rootView, llUiContainer, tvUiCancel, tvUiConfirm,
          tvUiTitle, vUiLine);
    }
    // Converts the failing id into its resource name, such as package:id/v_ui_line, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
