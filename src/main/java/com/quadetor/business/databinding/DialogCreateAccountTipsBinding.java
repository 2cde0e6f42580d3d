/*
 * Binds the create-account tips dialog layout, whose root is a CardView, to typed references for
 * its container, loading animation, tip text, left and right labels, title and divider line.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root to bind. Both paths end in bind, which resolves every child once and throws if any is
 * absent. Fields are final and set only in the private constructor, so a binding instance never
 * holds a null child.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogCreateAccountTipsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the ViewBinding contract hands back the concrete
   * CardView type rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final PoppinsRegularTextView tvCreateVisitorAccountTip;

  @NonNull
  public final PoppinsRegularTextView tvUiLeft;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiRight;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiTitle;

  @NonNull
  public final View vUiLine;

  private DialogCreateAccountTipsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llUiContainer, @NonNull LottieAnimationView loadingView,
      @NonNull PoppinsRegularTextView tvCreateVisitorAccountTip,
      @NonNull PoppinsRegularTextView tvUiLeft, @NonNull PoppinsSemiBoldTextView tvUiRight,
      @NonNull PoppinsSemiBoldTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.loadingView = loadingView;
    this.tvCreateVisitorAccountTip = tvCreateVisitorAccountTip;
    this.tvUiLeft = tvUiLeft;
    this.tvUiRight = tvUiRight;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. When a parent is given it still supplies the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_create_account_tips, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAccountTipsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out while id still holds its
    // resource id. For example, if ll_ui_container resolves but loading_view does not, id is
    // R.id.loading_view and the exception names that resource.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_create_visitor_account_tip;
      PoppinsRegularTextView tvCreateVisitorAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVisitorAccountTip == null) {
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

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogCreateAccountTipsBinding((CardView) rootView, llUiContainer, loadingView,
          tvCreateVisitorAccountTip, tvUiLeft, tvUiRight, tvUiTitle, vUiLine);
    }
    // Reached only through a break, so id always names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
