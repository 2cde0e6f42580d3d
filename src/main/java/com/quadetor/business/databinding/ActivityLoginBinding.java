/*
 * Binds the activity_login layout, giving typed access to eleven child views under a
 * ConstraintLayout root: five image views, a LinearLayout, a LottieAnimationView, a
 * LoginItemCountdownView, two LoginItemView entries and a text view. inflate always inflates
 * detached, attaches the root by hand when asked, and passes it to bind. bind looks the views up
 * one by one in declaration order and builds the binding only after all eleven are found. The
 * first absent id ends the bind with a NullPointerException naming its resource.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.login.LoginItemCountdownView;
import com.quadetor.business.widget.login.LoginItemView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoginClose;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final AppCompatImageView imgTopBgBottom;

  @NonNull
  public final LinearLayout layoutBuckleTitle;

  /**
   * Typed AppCompatImageView, and bind looks up ll_bottom_bg as that type, so the layout must
   * declare an image view under that id.
   */
  @NonNull
  public final AppCompatImageView llBottomBg;

  @NonNull
  public final LottieAnimationView loadingLoginTip;

  @NonNull
  public final LoginItemCountdownView lvCountDown;

  @NonNull
  public final LoginItemView lvFacebook;

  @NonNull
  public final LoginItemView lvGoogle;

  @NonNull
  public final AppCompatImageView topLogo;

  @NonNull
  public final PoppinsRegularTextView tvProtocolSpecification;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoginClose, @NonNull AppCompatImageView imgTopBg,
      @NonNull AppCompatImageView imgTopBgBottom, @NonNull LinearLayout layoutBuckleTitle,
      @NonNull AppCompatImageView llBottomBg, @NonNull LottieAnimationView loadingLoginTip,
      @NonNull LoginItemCountdownView lvCountDown, @NonNull LoginItemView lvFacebook,
      @NonNull LoginItemView lvGoogle, @NonNull AppCompatImageView topLogo,
      @NonNull PoppinsRegularTextView tvProtocolSpecification) {
    this.rootView = rootView;
    this.imgLoginClose = imgLoginClose;
    this.imgTopBg = imgTopBg;
    this.imgTopBgBottom = imgTopBgBottom;
    this.layoutBuckleTitle = layoutBuckleTitle;
    this.llBottomBg = llBottomBg;
    this.loadingLoginTip = loadingLoginTip;
    this.lvCountDown = lvCountDown;
    this.lvFacebook = lvFacebook;
    this.lvGoogle = lvGoogle;
    this.topLogo = topLogo;
    this.tvProtocolSpecification = tvProtocolSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent; with false the root is returned detached
    // even when a parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    // The eleven lookups run in this order and stop at the first null, so a layout missing both
    // lv_facebook and top_logo reports lv_facebook.
    missingId: {
      id = R.id.img_login_close;
      // Each lookup's generic result is cast to the local's type on assignment, so a view of
      // another type under this id throws ClassCastException instead of breaking out to the
      // missing-view message.
      AppCompatImageView imgLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginClose == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.img_top_bg_bottom;
      AppCompatImageView imgTopBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBgBottom == null) {
        break missingId;
      }

      id = R.id.layout_buckle_title;
      LinearLayout layoutBuckleTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuckleTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      AppCompatImageView llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.loading_login_tip;
      LottieAnimationView loadingLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (loadingLoginTip == null) {
        break missingId;
      }

      id = R.id.lv_count_down;
      LoginItemCountdownView lvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lvCountDown == null) {
        break missingId;
      }

      id = R.id.lv_facebook;
      LoginItemView lvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lvFacebook == null) {
        break missingId;
      }

      id = R.id.lv_google;
      LoginItemView lvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lvGoogle == null) {
        break missingId;
      }

      id = R.id.top_logo;
      AppCompatImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.tv_protocol_specification;
      PoppinsRegularTextView tvProtocolSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolSpecification == null) {
        break missingId;
      }

      // All eleven views are non-null here, which matches the @NonNull on every field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, imgLoginClose, imgTopBg,
          imgTopBgBottom, layoutBuckleTitle, llBottomBg, loadingLoginTip, lvCountDown, lvFacebook,
          lvGoogle, topLogo, tvProtocolSpecification);
    }
    // getResourceName gives the full package:id/entry name, such as one ending in id/lv_google
    // when that view is missing, and the message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
