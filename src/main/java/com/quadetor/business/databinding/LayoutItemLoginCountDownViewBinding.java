/*
 * Binds the two named child views of R.layout.layout_item_login_count_down_view, and uses a
 * caller-supplied parent as the binding's root. inflate rejects a null parent, inflates the layout
 * directly into it and binds that parent. bind returns a binding only when both ids resolve.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutItemLoginCountDownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icCountDownIn;

  @NonNull
  public final PoppinsSemiBoldTextView tvCountDown;

  private LayoutItemLoginCountDownViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icCountDownIn, @NonNull PoppinsSemiBoldTextView tvCountDown) {
    this.rootView = rootView;
    this.icCountDownIn = icCountDownIn;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoginCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_item_login_count_down_view, parent);
    // The parent, not a new view, becomes rootView, so getRoot returns the container passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutItemLoginCountDownViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_count_down_in;
      AppCompatImageView icCountDownIn = ViewBindings.findChildViewById(rootView, id);
      if (icCountDownIn == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      PoppinsSemiBoldTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field can be null.
      return new LayoutItemLoginCountDownViewBinding(rootView, icCountDownIn, tvCountDown);
    }
    // If both are missing, ic_count_down_in is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
