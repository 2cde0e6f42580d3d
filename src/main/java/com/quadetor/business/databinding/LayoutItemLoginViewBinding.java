/*
 * Binds the five named child views of R.layout.layout_item_login_view, and uses a caller-supplied
 * parent as the root. inflate requires a non-null parent, inflates the layout into it and binds
 * that parent. bind resolves each id in a fixed order and builds the binding only after all five
 * are found, so its fields are never null.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutItemLoginViewBinding implements ViewBinding {
  /**
   * Plain View with no cast, since it is whatever object was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icLoginPlatform;

  @NonNull
  public final AppCompatImageView imgIn;

  @NonNull
  public final LinearLayout llBtnTopLayout;

  @NonNull
  public final LinearLayout llLoginParent;

  @NonNull
  public final PoppinsSemiBoldTextView tvPlatform;

  private LayoutItemLoginViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icLoginPlatform, @NonNull AppCompatImageView imgIn,
      @NonNull LinearLayout llBtnTopLayout, @NonNull LinearLayout llLoginParent,
      @NonNull PoppinsSemiBoldTextView tvPlatform) {
    this.rootView = rootView;
    this.icLoginPlatform = icLoginPlatform;
    this.imgIn = imgIn;
    this.llBtnTopLayout = llBtnTopLayout;
    this.llLoginParent = llLoginParent;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout attaches because parent is non-null, and binding starts from parent, so the
    // returned view is dropped. Repeated calls on one parent add duplicate children, and the
    // lookups return the ones earliest in child order.
    inflater.inflate(R.layout.layout_item_login_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemLoginViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_login_platform;
      AppCompatImageView icLoginPlatform = ViewBindings.findChildViewById(rootView, id);
      if (icLoginPlatform == null) {
        break missingId;
      }

      id = R.id.img_in;
      AppCompatImageView imgIn = ViewBindings.findChildViewById(rootView, id);
      if (imgIn == null) {
        break missingId;
      }

      id = R.id.ll_btn_top_layout;
      // llBtnTopLayout and llLoginParent share a type, so swapping them in the constructor call
      // would still compile.
      LinearLayout llBtnTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_login_parent;
      LinearLayout llLoginParent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginParent == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      PoppinsSemiBoldTextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      return new LayoutItemLoginViewBinding(rootView, icLoginPlatform, imgIn, llBtnTopLayout,
          llLoginParent, tvPlatform);
    }
    // id keeps the value from the failing step: for example, img_in when ic_login_platform exists
    // but img_in does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
