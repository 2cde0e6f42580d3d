/*
 * Gives typed access to a FrameLayout banner slot from a merged layout. inflate adds the layout's
 * views straight into the given parent, and bind then treats that parent as the root. bind looks
 * up the banner by its ID and throws if it is absent, so a returned binding always holds a
 * non-null banner.
 */
package com.quadetor.read.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quadetor.read.R;

public final class LayoutReadingBottomAdContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adReadBottomBanner;

  private LayoutReadingBottomAdContainerBinding(@NonNull View rootView,
      @NonNull FrameLayout adReadBottomBanner) {
    this.rootView = rootView;
    this.adReadBottomBanner = adReadBottomBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingBottomAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate adds the views to parent. That is why parent, not
    // the returned view, is what gets bound.
    inflater.inflate(R.layout.layout_reading_bottom_ad_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReadingBottomAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the single error path below.
    missingId: {
      id = R.id.ad_read_bottom_banner;
      FrameLayout adReadBottomBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adReadBottomBanner == null) {
        break missingId;
      }

      return new LayoutReadingBottomAdContainerBinding(rootView, adReadBottomBanner);
    }
    // The ID is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
