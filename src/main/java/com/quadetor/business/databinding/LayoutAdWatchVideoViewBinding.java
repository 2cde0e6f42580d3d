/*
 * Inflates layout_ad_watch_video_view directly into a given parent and then finds the icon and
 * title among the parent's children. The parent therefore serves as the binding's root. The single
 * inflate requires a parent, and bind throws on the first of the two IDs it cannot find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

/**
 * The icon and title of layout_ad_watch_video_view go straight into the AdWatchVideoView that
 * inflates them, so the binding's root is that parent.
 */
public final class LayoutAdWatchVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvFun;

  private LayoutAdWatchVideoViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView tvFun) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvFun = tvFun;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdWatchVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null from a Java caller, so the check throws early with
    // the parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which bind then searches.
    inflater.inflate(R.layout.layout_ad_watch_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdWatchVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_fun;
      TextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      // The root is kept as a plain View, so parent can be any ViewGroup.
      return new LayoutAdWatchVideoViewBinding(rootView, icon, tvFun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
