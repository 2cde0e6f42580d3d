/*
 * Wraps a banner item whose layout is a single RoundedImageView with no looked-up children. bind
 * does no id lookups, and the root view doubles as bannerImage.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutReadExitNewUserBookBannerItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * Always the same object as the root: for any binding b, b.bannerImage == b.getRoot() holds.
   */
  @NonNull
  public final RoundedImageView bannerImage;

  private LayoutReadExitNewUserBookBannerItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadExitNewUserBookBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadExitNewUserBookBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_exit_new_user_book__banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadExitNewUserBookBannerItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null view would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RoundedImageView.
    RoundedImageView rootView2 = (RoundedImageView) rootView;

    return new LayoutReadExitNewUserBookBannerItemBinding((RoundedImageView) rootView, rootView2);
  }
}
