/*
 * Inflates or wraps the layout_toast_ads_watching view tree and exposes its LinearLayout root plus
 * two Poppins text views as final fields. Both inflate overloads funnel into bind, which looks up
 * each child by ID and builds the instance only when every one is found; otherwise it throws with
 * the missing view's resource name. Fields are set once in the private constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutToastAdsWatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tvEndAdHelp;

  @NonNull
  public final PoppinsRegularTextView tvStartAdHelp;

  private LayoutToastAdsWatchingBinding(@NonNull LinearLayout rootView,
      @NonNull PoppinsRegularTextView tvEndAdHelp,
      @NonNull PoppinsRegularTextView tvStartAdHelp) {
    this.rootView = rootView;
    this.tvEndAdHelp = tvEndAdHelp;
    this.tvStartAdHelp = tvStartAdHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastAdsWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastAdsWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_toast_ads_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastAdsWatchingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tv_end_ad_help;
      PoppinsRegularTextView tvEndAdHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAdHelp == null) {
        break missingId;
      }

      id = R.id.tv_start_ad_help;
      PoppinsRegularTextView tvStartAdHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAdHelp == null) {
        break missingId;
      }

      return new LayoutToastAdsWatchingBinding((LinearLayout) rootView, tvEndAdHelp, tvStartAdHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
