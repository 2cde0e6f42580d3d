/*
 * Binds the three text views of R.layout.layout_v_read_sku_timer after inflating that layout
 * straight into a parent the caller supplies. The layout's views become children of that parent.
 * bind is therefore given the parent, and the binding's root is that parent, typed only as View.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.read.R;

public final class LayoutVReadSkuTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsMediumTextView tvHour;

  @NonNull
  public final PoppinsMediumTextView tvMin;

  @NonNull
  public final PoppinsMediumTextView tvSecond;

  private LayoutVReadSkuTimerBinding(@NonNull View rootView, @NonNull PoppinsMediumTextView tvHour,
      @NonNull PoppinsMediumTextView tvMin, @NonNull PoppinsMediumTextView tvSecond) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because inflation needs a container to add the views to. A null
   * parent is rejected up front with a NullPointerException whose message is parent.
   */
  @NonNull
  public static LayoutVReadSkuTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. That is why parent,
    // not the returned view, is bound next.
    inflater.inflate(R.layout.layout_v_read_sku_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVReadSkuTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so the error below names the first of tv_hour, tv_min
    // and tv_second that is missing.
    missingId: {
      id = R.id.tv_hour;
      PoppinsMediumTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      PoppinsMediumTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      PoppinsMediumTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new LayoutVReadSkuTimerBinding(rootView, tvHour, tvMin, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
