/*
 * Inflates or wraps the layout_banner_child layout and exposes its root ConstraintLayout together
 * with the BannerViewPager found inside it. Both inflate overloads end in bind, which looks up the
 * banner_view child, so a binding exists only once that child has been found.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;
import com.widget.bannerview.BannerViewPager;

/**
 * The references are fixed at construction and never looked up again, so they reflect the view
 * tree as it was when bind ran.
 */
public final class LayoutBannerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  private LayoutBannerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, so the root keeps
    // only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attachment is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_banner_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied view is not a ConstraintLayout, even
      // if banner_view was found under it.
      return new LayoutBannerChildBinding((ConstraintLayout) rootView, bannerView);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the exact
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
