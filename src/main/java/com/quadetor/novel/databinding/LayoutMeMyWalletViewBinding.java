/*
 * Binds the wallet section layout of the me page and exposes sixteen required child views: image
 * icons, the linear layouts that group them, and text views in several font classes. The layout is
 * inflated straight into a caller's parent. inflate attaches the views to that parent and passes
 * the parent to bind, so it becomes the root. bind looks up all sixteen ids in a fixed order and
 * throws on the first absent one, so a returned binding has every field set.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutMeMyWalletViewBinding implements ViewBinding {
  /**
   * This is the parent that inflate attached the layout to, or the view given to bind, because the
   * layout supplies no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsBoldTextView buttonTopUp;

  @NonNull
  public final AppCompatImageView iconGoldMark;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconTimint;

  @NonNull
  public final AppCompatImageView iconWallet;

  @NonNull
  public final LinearLayout layoutBottomMyBalance;

  @NonNull
  public final LinearLayout layoutGoldMark;

  @NonNull
  public final LinearLayout layoutGoldMarkUnit;

  @NonNull
  public final LinearLayout layoutTimint;

  @NonNull
  public final LinearLayout layoutTimintUnit;

  @NonNull
  public final LinearLayout layoutTopMyBalance;

  @NonNull
  public final DINAlternateBoldTextView tvGoldMarkNumber;

  @NonNull
  public final PoppinsRegularTextView tvGoldMarkSm;

  @NonNull
  public final PoppinsMediumTextView tvMyBalance;

  @NonNull
  public final DINAlternateBoldTextView tvTimintNumber;

  @NonNull
  public final PoppinsRegularTextView tvTimintSm;

  /**
   * Takes the root plus sixteen views in field order. bind passes them by position, so adding,
   * removing or reordering a view means changing this signature, the field list and the return in
   * bind together.
   */
  private LayoutMeMyWalletViewBinding(@NonNull View rootView,
      @NonNull PoppinsBoldTextView buttonTopUp, @NonNull AppCompatImageView iconGoldMark,
      @NonNull AppCompatImageView iconMore, @NonNull AppCompatImageView iconTimint,
      @NonNull AppCompatImageView iconWallet, @NonNull LinearLayout layoutBottomMyBalance,
      @NonNull LinearLayout layoutGoldMark, @NonNull LinearLayout layoutGoldMarkUnit,
      @NonNull LinearLayout layoutTimint, @NonNull LinearLayout layoutTimintUnit,
      @NonNull LinearLayout layoutTopMyBalance,
      @NonNull DINAlternateBoldTextView tvGoldMarkNumber,
      @NonNull PoppinsRegularTextView tvGoldMarkSm, @NonNull PoppinsMediumTextView tvMyBalance,
      @NonNull DINAlternateBoldTextView tvTimintNumber,
      @NonNull PoppinsRegularTextView tvTimintSm) {
    this.rootView = rootView;
    this.buttonTopUp = buttonTopUp;
    this.iconGoldMark = iconGoldMark;
    this.iconMore = iconMore;
    this.iconTimint = iconTimint;
    this.iconWallet = iconWallet;
    this.layoutBottomMyBalance = layoutBottomMyBalance;
    this.layoutGoldMark = layoutGoldMark;
    this.layoutGoldMarkUnit = layoutGoldMarkUnit;
    this.layoutTimint = layoutTimint;
    this.layoutTimintUnit = layoutTimintUnit;
    this.layoutTopMyBalance = layoutTopMyBalance;
    this.tvGoldMarkNumber = tvGoldMarkNumber;
    this.tvGoldMarkSm = tvGoldMarkSm;
    this.tvMyBalance = tvMyBalance;
    this.tvTimintNumber = tvTimintNumber;
    this.tvTimintSm = tvTimintSm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeMyWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null, so this check stops a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The return value is unused because bind reads from parent.
    inflater.inflate(R.layout.layout_me_my_wallet_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMeMyWalletViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    int id;
    // Sixteen lookups run top to bottom and stop at the first null. If the first five are found
    // but layout_bottom_my_balance is missing, id holds that id at the break, and the ten views
    // after it are never searched.
    missingId: {
      id = R.id.button_top_up;
      // If the view with this id is of another class, this assignment throws ClassCastException
      // rather than reaching the null check. The same holds for every typed lookup below.
      PoppinsBoldTextView buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.icon_gold_mark;
      AppCompatImageView iconGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (iconGoldMark == null) {
        break missingId;
      }

      id = R.id.icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_timint;
      AppCompatImageView iconTimint = ViewBindings.findChildViewById(rootView, id);
      if (iconTimint == null) {
        break missingId;
      }

      id = R.id.icon_wallet;
      AppCompatImageView iconWallet = ViewBindings.findChildViewById(rootView, id);
      if (iconWallet == null) {
        break missingId;
      }

      id = R.id.layout_bottom_my_balance;
      LinearLayout layoutBottomMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMyBalance == null) {
        break missingId;
      }

      id = R.id.layout_gold_mark;
      LinearLayout layoutGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldMark == null) {
        break missingId;
      }

      id = R.id.layout_gold_mark_unit;
      LinearLayout layoutGoldMarkUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoldMarkUnit == null) {
        break missingId;
      }

      id = R.id.layout_timint;
      LinearLayout layoutTimint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimint == null) {
        break missingId;
      }

      id = R.id.layout_timint_unit;
      LinearLayout layoutTimintUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimintUnit == null) {
        break missingId;
      }

      id = R.id.layout_top_my_balance;
      LinearLayout layoutTopMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMyBalance == null) {
        break missingId;
      }

      // The number views use a different text view class from the labels, so the class declared in
      // the layout for each id must be assignable to the type here.
      id = R.id.tv_gold_mark_number;
      DINAlternateBoldTextView tvGoldMarkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMarkNumber == null) {
        break missingId;
      }

      id = R.id.tv_gold_mark_sm;
      PoppinsRegularTextView tvGoldMarkSm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMarkSm == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      PoppinsMediumTextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_timint_number;
      DINAlternateBoldTextView tvTimintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimintNumber == null) {
        break missingId;
      }

      id = R.id.tv_timint_sm;
      PoppinsRegularTextView tvTimintSm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimintSm == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the arguments follow constructor order.
      return new LayoutMeMyWalletViewBinding(rootView, buttonTopUp, iconGoldMark, iconMore,
          iconTimint, iconWallet, layoutBottomMyBalance, layoutGoldMark, layoutGoldMarkUnit,
          layoutTimint, layoutTimintUnit, layoutTopMyBalance, tvGoldMarkNumber, tvGoldMarkSm,
          tvMyBalance, tvTimintNumber, tvTimintSm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the first missing id, so a layout change that drops one of
    // these views fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
