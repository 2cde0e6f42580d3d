/*
 * Binds a compact native ad placeholder layout with a NativeAdView root and two required children,
 * an icon and a headline. Unlike the full native ad binding, its fields use plain ImageView and
 * TextView types, and the root is not exposed as a separate public field.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadetor.business.R;

public final class AdLayoutAdmobNativeFlAdplaceholderBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  private AdLayoutAdmobNativeFlAdplaceholderBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adHeadline) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutAdmobNativeFlAdplaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; the view is then bound without being added
   * anywhere.
   */
  @NonNull
  public static AdLayoutAdmobNativeFlAdplaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_layout_admob_native_fl_adplaceholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutAdmobNativeFlAdplaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked before the headline, so a layout missing both reports ad_app_icon.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new AdLayoutAdmobNativeFlAdplaceholderBinding((NativeAdView) rootView, adAppIcon,
          adHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
