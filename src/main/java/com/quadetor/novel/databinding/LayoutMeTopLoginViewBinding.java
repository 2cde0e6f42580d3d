/*
 * Binds the login header layout of the me page, which is inflated straight into a caller's parent,
 * and exposes three required children: goLogin, userAvatar and userName. inflate attaches the
 * layout's views to the parent and then calls bind on that parent, making it the root. bind throws
 * if any of the three ids is missing.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.novel.R;

public final class LayoutMeTopLoginViewBinding implements ViewBinding {
  /**
   * The parent that inflate attached the views to, not a root inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsRegularTextView goLogin;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final PoppinsSemiBoldTextView userName;

  private LayoutMeTopLoginViewBinding(@NonNull View rootView,
      @NonNull PoppinsRegularTextView goLogin, @NonNull AppCompatImageView userAvatar,
      @NonNull PoppinsSemiBoldTextView userName) {
    this.rootView = rootView;
    this.goLogin = goLogin;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeTopLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull does not stop a null argument at run time, and inflation needs a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_me_top_login_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMeTopLoginViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    int id;
    // Three lookups in order. If go_login is found but user_avatar is not, the message names
    // user_avatar and user_name is never looked up.
    missingId: {
      id = R.id.go_login;
      PoppinsRegularTextView goLogin = ViewBindings.findChildViewById(rootView, id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      PoppinsSemiBoldTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Built only when all three views were found.
      return new LayoutMeTopLoginViewBinding(rootView, goLogin, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
