/*
 * Binds the dialog_exchange_success layout to typed fields. It holds fifteen child views: an image
 * view, several LinearLayout groups, a nested ConstraintLayout and four text views. Both inflate
 * methods inflate the layout without attaching it, add the root to the parent only when asked, and
 * then call bind. bind looks up every id in a fixed order and either builds one immutable holder
 * or throws at the first id it cannot find.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogExchangeSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It comes from casting the view passed to bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icExchangeSuccessVip;

  @NonNull
  public final LinearLayout layout1On1Support;

  @NonNull
  public final LinearLayout layoutAdFree;

  @NonNull
  public final LinearLayout layoutSubRights1;

  @NonNull
  public final LinearLayout layoutSubRights2;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final LinearLayout layoutVipBadge;

  @NonNull
  public final LinearLayout llExpirationDate;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView. The root is obtained by
   * a cast, while this one is found by id lookup.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final LinearLayout llPremiumPrivileges;

  /**
   * Typed as LinearLayout. The view carrying title_premium_privileges is cast to this class in
   * bind, so changing that view's class in the layout also requires changing this field and the
   * constructor parameter.
   */
  @NonNull
  public final LinearLayout titlePremiumPrivileges;

  @NonNull
  public final PoppinsSemiBoldTextView tvCongratulations;

  @NonNull
  public final PoppinsRegularTextView tvExpiresDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvOk;

  @NonNull
  public final PoppinsRegularTextView tvPremium;

  private DialogExchangeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icExchangeSuccessVip, @NonNull LinearLayout layout1On1Support,
      @NonNull LinearLayout layoutAdFree, @NonNull LinearLayout layoutSubRights1,
      @NonNull LinearLayout layoutSubRights2, @NonNull LinearLayout layoutUnlimited,
      @NonNull LinearLayout layoutVipBadge, @NonNull LinearLayout llExpirationDate,
      @NonNull ConstraintLayout llLayout, @NonNull LinearLayout llPremiumPrivileges,
      @NonNull LinearLayout titlePremiumPrivileges,
      @NonNull PoppinsSemiBoldTextView tvCongratulations,
      @NonNull PoppinsRegularTextView tvExpiresDate, @NonNull PoppinsSemiBoldTextView tvOk,
      @NonNull PoppinsRegularTextView tvPremium) {
    this.rootView = rootView;
    this.icExchangeSuccessVip = icExchangeSuccessVip;
    this.layout1On1Support = layout1On1Support;
    this.layoutAdFree = layoutAdFree;
    this.layoutSubRights1 = layoutSubRights1;
    this.layoutSubRights2 = layoutSubRights2;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutVipBadge = layoutVipBadge;
    this.llExpirationDate = llExpirationDate;
    this.llLayout = llLayout;
    this.llPremiumPrivileges = llPremiumPrivileges;
    this.titlePremiumPrivileges = titlePremiumPrivileges;
    this.tvCongratulations = tvCongratulations;
    this.tvExpiresDate = tvExpiresDate;
    this.tvOk = tvOk;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are ignored and the returned view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than the parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each id. Every result is cast to its declared field type
   * on assignment, so a view of a different class under one of these ids fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogExchangeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ic_exchange_success_vip;
      AppCompatImageView icExchangeSuccessVip = ViewBindings.findChildViewById(rootView, id);
      if (icExchangeSuccessVip == null) {
        break missingId;
      }

      // The order of these steps decides which id is reported when several are absent. If both
      // layout_ad_free and tv_ok were missing, the block would stop at layout_ad_free, and only
      // that name would appear in the message.
      id = R.id.layout_1_on_1_support;
      LinearLayout layout1On1Support = ViewBindings.findChildViewById(rootView, id);
      if (layout1On1Support == null) {
        break missingId;
      }

      id = R.id.layout_ad_free;
      LinearLayout layoutAdFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdFree == null) {
        break missingId;
      }

      id = R.id.layout_sub_rights1;
      LinearLayout layoutSubRights1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubRights1 == null) {
        break missingId;
      }

      id = R.id.layout_sub_rights2;
      LinearLayout layoutSubRights2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubRights2 == null) {
        break missingId;
      }

      id = R.id.layout_unlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.layout_vip_badge;
      LinearLayout layoutVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBadge == null) {
        break missingId;
      }

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpirationDate == null) {
        break missingId;
      }

      // ll_layout is bound as a ConstraintLayout, whereas ll_expiration_date and
      // ll_premium_privileges are bound as LinearLayout.
      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_premium_privileges;
      LinearLayout llPremiumPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPrivileges == null) {
        break missingId;
      }

      id = R.id.title_premium_privileges;
      LinearLayout titlePremiumPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (titlePremiumPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      PoppinsSemiBoldTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_expires_date;
      PoppinsRegularTextView tvExpiresDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      PoppinsSemiBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      PoppinsRegularTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. A root element that is not a
      // ConstraintLayout still fails here with ClassCastException, even though every child was
      // found.
      return new DialogExchangeSuccessBinding((ConstraintLayout) rootView, icExchangeSuccessVip,
          layout1On1Support, layoutAdFree, layoutSubRights1, layoutSubRights2, layoutUnlimited,
          layoutVipBadge, llExpirationDate, llLayout, llPremiumPrivileges, titlePremiumPrivileges,
          tvCongratulations, tvExpiresDate, tvOk, tvPremium);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
