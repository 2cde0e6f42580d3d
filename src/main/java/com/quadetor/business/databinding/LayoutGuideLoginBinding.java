/*
 * Binds the layout_guide_login layout, a LinearLayout root holding two ImageViews,
 * close_recommended_bit and guide_login. The inflate overloads build the view tree and hand it to
 * bind. bind looks the children up in field order and stops at the first missing one, so when both
 * are absent the exception names close_recommended_bit.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class LayoutGuideLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeRecommendedBit;

  @NonNull
  public final ImageView guideLogin;

  private LayoutGuideLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeRecommendedBit, @NonNull ImageView guideLogin) {
    this.rootView = rootView;
    this.closeRecommendedBit = closeRecommendedBit;
    this.guideLogin = guideLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the returned view is this layout's
    // root. When the flag is true, the view is added to parent afterwards, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.close_recommended_bit;
      ImageView closeRecommendedBit = ViewBindings.findChildViewById(rootView, id);
      if (closeRecommendedBit == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if guideLogin is the missing child the message
      // names guide_login rather than the earlier id.
      id = R.id.guide_login;
      ImageView guideLogin = ViewBindings.findChildViewById(rootView, id);
      if (guideLogin == null) {
        break missingId;
      }

      return new LayoutGuideLoginBinding((LinearLayout) rootView, closeRecommendedBit, guideLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
