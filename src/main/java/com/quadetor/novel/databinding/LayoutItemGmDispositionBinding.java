/*
 * Binds the disposition item layout: a ConstraintLayout root with a plain View, a RegexEditText
 * input, and three text views for confirm, fun and unit. inflate builds the tree, may attach it to
 * a parent, and passes the root to bind. bind resolves all five ids in order and builds the
 * binding, or throws naming the first one missing.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.business.widget.edittext.RegexEditText;
import com.quadetor.novel.R;

public final class LayoutItemGmDispositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type that carries bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RegexEditText gmInput;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final PoppinsBoldTextView tvFun;

  @NonNull
  public final TextView tvUnit;

  private LayoutItemGmDispositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull RegexEditText gmInput, @NonNull TextView tvConfirm,
      @NonNull PoppinsBoldTextView tvFun, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.gmInput = gmInput;
    this.tvConfirm = tvConfirm;
    this.tvFun = tvFun;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGmDispositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGmDispositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent lends layout params only; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_gm_disposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGmDispositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is bottom_line, gm_input, tv_confirm, tv_fun, then tv_unit. If only tv_fun is absent,
    // the first three lookups succeed, id becomes R.id.tv_fun, the break skips tv_unit, and the
    // message names tv_fun.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.gm_input;
      RegexEditText gmInput = ViewBindings.findChildViewById(rootView, id);
      if (gmInput == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fun;
      PoppinsBoldTextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutItemGmDispositionBinding((ConstraintLayout) rootView, bottomLine, gmInput,
          tvConfirm, tvFun, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
