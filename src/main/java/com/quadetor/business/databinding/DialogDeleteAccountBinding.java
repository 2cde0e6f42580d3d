/*
 * Binds the delete-account dialog layout, rooted in a ConstraintLayout, to typed references for
 * its container, tip text, left and right labels, title and divider line. The two inflate
 * overloads and direct calls to bind all produce the binding through bind. bind resolves the six
 * children in order and throws on the first one it cannot find. Callers then reach the views
 * through the final public fields, and through getRoot for showing the layout.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final PoppinsRegularTextView tvDeleteAccountTip;

  @NonNull
  public final PoppinsRegularTextView tvUiLeft;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiRight;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiTitle;

  @NonNull
  public final View vUiLine;

  private DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUiContainer, @NonNull PoppinsRegularTextView tvDeleteAccountTip,
      @NonNull PoppinsRegularTextView tvUiLeft, @NonNull PoppinsSemiBoldTextView tvUiRight,
      @NonNull PoppinsSemiBoldTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvDeleteAccountTip = tvDeleteAccountTip;
    this.tvUiLeft = tvUiLeft;
    this.tvUiRight = tvUiRight;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the return value as the layout root, which bind must receive; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // When true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to
    // that lookup's resource. If tv_ui_left is missing, the later lookups are skipped and the
    // message names tv_ui_left.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_tip;
      PoppinsRegularTextView tvDeleteAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_ui_left;
      PoppinsRegularTextView tvUiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUiLeft == null) {
        break missingId;
      }

      id = R.id.tv_ui_right;
      PoppinsSemiBoldTextView tvUiRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUiRight == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      PoppinsSemiBoldTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // instead of the missing-view error.
      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, llUiContainer,
          tvDeleteAccountTip, tvUiLeft, tvUiRight, tvUiTitle, vUiLine);
    }
    // Only a break reaches here, so the named id is always the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
