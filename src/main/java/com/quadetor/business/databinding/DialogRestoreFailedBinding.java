/*
 * Binds the dialog_restore_failed layout, rooted at a RelativeLayout, to two typed text-view
 * references. The inflate overloads inflate the layout unattached, add it to a parent if asked,
 * and pass it to bind. bind requires both children and throws, naming the first missing one.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogRestoreFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PoppinsRegularTextView restoreFailedTips;

  @NonNull
  public final PoppinsSemiBoldTextView submit;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private DialogRestoreFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull PoppinsRegularTextView restoreFailedTips, @NonNull PoppinsSemiBoldTextView submit) {
    this.rootView = rootView;
    this.restoreFailedTips = restoreFailedTips;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_restore_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreFailedBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first child that is not found.
    int id;
    missingId: {
      id = R.id.restore_failed_tips;
      PoppinsRegularTextView restoreFailedTips = ViewBindings.findChildViewById(rootView, id);
      if (restoreFailedTips == null) {
        break missingId;
      }

      // Checked second, so when both views are missing only restore_failed_tips is named in the
      // exception.
      id = R.id.submit;
      PoppinsSemiBoldTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is some other
      // type.
      return new DialogRestoreFailedBinding((RelativeLayout) rootView, restoreFailedTips, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
