/*
 * Wraps the dialog_urged_bottom layout. It binds the root ConstraintLayout, a nested
 * ConstraintLayout, a ClearEditText, a LinearLayout and two text views. bind looks up children by
 * ID, but one field, clRootLayout, is the root itself rather than a looked-up child, so rootView
 * and clRootLayout refer to the same object. Either inflate overload funnels into bind, which
 * throws naming the first ID it cannot find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.edittext.ClearEditText;

public final class DialogUrgedBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Holds the same view as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ClearEditText edSuggest;

  @NonNull
  public final LinearLayout llBottomSend;

  @NonNull
  public final PoppinsSemiBoldTextView send;

  @NonNull
  public final PoppinsRegularTextView tv300;

  /**
   * Private; only bind builds instances, after every lookup has returned a view.
   */
  private DialogUrgedBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRootLayout,
      @NonNull ClearEditText edSuggest, @NonNull LinearLayout llBottomSend,
      @NonNull PoppinsSemiBoldTextView send, @NonNull PoppinsRegularTextView tv300) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clRootLayout = clRootLayout;
    this.edSuggest = edSuggest;
    this.llBottomSend = llBottomSend;
    this.send = send;
    this.tv300 = tv300;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrgedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root is built without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrgedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params at inflation; attaching happens separately below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_urged_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrgedBottomBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of each lookup just before it runs, so a break leaves the missing view's
    // ID for the error message.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, since the lookup helper searches
      // the root's children, not the root itself. The cast runs before the remaining lookups, so a
      // non-ConstraintLayout root fails here with ClassCastException even if a later view is also
      // missing.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.ed_suggest;
      ClearEditText edSuggest = ViewBindings.findChildViewById(rootView, id);
      if (edSuggest == null) {
        break missingId;
      }

      id = R.id.ll_bottom_send;
      LinearLayout llBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSend == null) {
        break missingId;
      }

      id = R.id.send;
      PoppinsSemiBoldTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_300;
      PoppinsRegularTextView tv300 = ViewBindings.findChildViewById(rootView, id);
      if (tv300 == null) {
        break missingId;
      }

      // This second cast of rootView matches the one above, so both fields point at one
      // ConstraintLayout.
      return new DialogUrgedBottomBinding((ConstraintLayout) rootView, clParent, clRootLayout,
          edSuggest, llBottomSend, send, tv300);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
