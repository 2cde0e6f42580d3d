/*
 * Gives typed, final references to the nineteen views of the layout_me_member_top_view resource,
 * which mixes image views, ConstraintLayout and LinearLayout containers, and several custom font
 * text view classes. inflate places the layout's views into the given parent and binds against
 * that parent, so getRoot returns the parent itself. bind resolves the nineteen child IDs one at a
 * time in field-declaration order and throws on the first one that is absent, so a binding object
 * exists only when every view was found. Callers use the public fields directly; nothing in the
 * class reassigns them after construction.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * concrete class.
 */
public final class LayoutMeMemberTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconTimint;

  @NonNull
  public final AppCompatImageView imgGo;

  @NonNull
  public final LinearLayout layoutPointsUnit;

  /**
   * Despite the ll prefix, this field and the next two are ConstraintLayout instances, so
   * LinearLayout-specific calls do not apply to them.
   */
  @NonNull
  public final ConstraintLayout llGoSubscription;

  @NonNull
  public final ConstraintLayout llLogin;

  @NonNull
  public final ConstraintLayout llMember;

  @NonNull
  public final ConstraintLayout llPoints;

  @NonNull
  public final AppCompatImageView meBgMember;

  @NonNull
  public final AppCompatImageView meMemberPremium;

  @NonNull
  public final AppCompatImageView meMemberTriangle;

  @NonNull
  public final AppCompatImageView meMemberVip;

  @NonNull
  public final PoppinsRegularTextView tvMeMemberPremiumTip;

  /**
   * This field is typed as DINAlternateBoldTextView, a different class from the Poppins text views
   * around it. If the layout changes this view's class, both this field and the matching local in
   * bind must change with it.
   */
  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  @NonNull
  public final PoppinsRegularTextView tvPointsSm;

  @NonNull
  public final PoppinsMediumTextView tvSubscribe;

  @NonNull
  public final PoppinsBoldTextView tvTransfer;

  @NonNull
  public final PoppinsRegularTextView tvUserLoginTip;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final PoppinsSemiBoldTextView userName;

  /**
   * bind calls this constructor only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private LayoutMeMemberTopViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconTimint, @NonNull AppCompatImageView imgGo,
      @NonNull LinearLayout layoutPointsUnit, @NonNull ConstraintLayout llGoSubscription,
      @NonNull ConstraintLayout llLogin, @NonNull ConstraintLayout llMember,
      @NonNull ConstraintLayout llPoints, @NonNull AppCompatImageView meBgMember,
      @NonNull AppCompatImageView meMemberPremium, @NonNull AppCompatImageView meMemberTriangle,
      @NonNull AppCompatImageView meMemberVip,
      @NonNull PoppinsRegularTextView tvMeMemberPremiumTip,
      @NonNull DINAlternateBoldTextView tvPoints, @NonNull PoppinsRegularTextView tvPointsSm,
      @NonNull PoppinsMediumTextView tvSubscribe, @NonNull PoppinsBoldTextView tvTransfer,
      @NonNull PoppinsRegularTextView tvUserLoginTip, @NonNull AppCompatImageView userAvatar,
      @NonNull PoppinsSemiBoldTextView userName) {
    this.rootView = rootView;
    this.iconTimint = iconTimint;
    this.imgGo = imgGo;
    this.layoutPointsUnit = layoutPointsUnit;
    this.llGoSubscription = llGoSubscription;
    this.llLogin = llLogin;
    this.llMember = llMember;
    this.llPoints = llPoints;
    this.meBgMember = meBgMember;
    this.meMemberPremium = meMemberPremium;
    this.meMemberTriangle = meMemberTriangle;
    this.meMemberVip = meMemberVip;
    this.tvMeMemberPremiumTip = tvMeMemberPremiumTip;
    this.tvPoints = tvPoints;
    this.tvPointsSm = tvPointsSm;
    this.tvSubscribe = tvSubscribe;
    this.tvTransfer = tvTransfer;
    this.tvUserLoginTip = tvUserLoginTip;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeMemberTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so a null parent is rejected here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes LayoutInflater add the inflated content to parent.
    // bind therefore receives parent, not a separate returned view.
    inflater.inflate(R.layout.layout_me_member_top_view, parent);
    return bind(parent);
  }

  /**
   * Runs nineteen lookups against rootView. The first lookup that returns null ends the search, so
   * later IDs are never checked and only the first missing one is reported.
   */
  @NonNull
  public static LayoutMeMemberTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_timint;
      // findChildViewById returns null instead of throwing when the ID is absent beneath rootView,
      // and the null checks in this block depend on that.
      AppCompatImageView iconTimint = ViewBindings.findChildViewById(rootView, id);
      if (iconTimint == null) {
        break missingId;
      }

      id = R.id.img_go;
      AppCompatImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.layout_points_unit;
      LinearLayout layoutPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsUnit == null) {
        break missingId;
      }

      id = R.id.ll_go_subscription;
      ConstraintLayout llGoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llGoSubscription == null) {
        break missingId;
      }

      id = R.id.ll_login;
      ConstraintLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_member;
      ConstraintLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_points;
      ConstraintLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.me_bg_member;
      AppCompatImageView meBgMember = ViewBindings.findChildViewById(rootView, id);
      if (meBgMember == null) {
        break missingId;
      }

      id = R.id.me_member_premium;
      AppCompatImageView meMemberPremium = ViewBindings.findChildViewById(rootView, id);
      if (meMemberPremium == null) {
        break missingId;
      }

      id = R.id.me_member_triangle;
      AppCompatImageView meMemberTriangle = ViewBindings.findChildViewById(rootView, id);
      if (meMemberTriangle == null) {
        break missingId;
      }

      id = R.id.me_member_vip;
      AppCompatImageView meMemberVip = ViewBindings.findChildViewById(rootView, id);
      if (meMemberVip == null) {
        break missingId;
      }

      id = R.id.tv_me_member_premium_tip;
      PoppinsRegularTextView tvMeMemberPremiumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeMemberPremiumTip == null) {
        break missingId;
      }

      id = R.id.tv_points;
      // If a view has this ID but belongs to a different class, the cast at this assignment throws
      // a ClassCastException instead of the missing-ID error below.
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_sm;
      PoppinsRegularTextView tvPointsSm = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsSm == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      PoppinsMediumTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      PoppinsBoldTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_user_login_tip;
      PoppinsRegularTextView tvUserLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginTip == null) {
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

      // All nineteen locals are non-null at this point. The argument order must mirror the
      // constructor's parameters exactly, because adjacent parameters of the same type, such as
      // the four ConstraintLayout ones, would accept a swap and still compile.
      return new LayoutMeMemberTopViewBinding(rootView, iconTimint, imgGo, layoutPointsUnit,
          llGoSubscription, llLogin, llMember, llPoints, meBgMember, meMemberPremium,
          meMemberTriangle, meMemberVip, tvMeMemberPremiumTip, tvPoints, tvPointsSm, tvSubscribe,
          tvTransfer, tvUserLoginTip, userAvatar, userName);
    }
    // Example: if the first eighteen lookups succeed and user_name does not, id is R.id.user_name
    // here and the message ends with its package:id/user_name name. If getResourceName cannot
    // resolve the ID, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
