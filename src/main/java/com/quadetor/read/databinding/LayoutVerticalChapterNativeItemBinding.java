/*
 * Holds the five child views of an inflated R.layout.layout_vertical_chapter_native_item tree,
 * among them the VEnterPaymentView and WantNoAdsView widgets. inflate builds the tree and passes
 * its root to bind. bind resolves every child by id once and creates the binding only when all
 * five exist. Otherwise it throws a NullPointerException naming the first missing id. Field values
 * are the live views in the hierarchy, so changes made through them affect the tree.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;
import com.quadetor.read.viewholder.reader.item.v.VEnterPaymentView;
import com.quadetor.read.widgets.ad.WantNoAdsView;

public final class LayoutVerticalChapterNativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout holderMaxNativeFl;

  @NonNull
  public final LinearLayout llAdParent;

  @NonNull
  public final AppCompatImageView nativePlaceholder;

  @NonNull
  public final VEnterPaymentView vEnterPay;

  @NonNull
  public final WantNoAdsView vWantNoAds;

  private LayoutVerticalChapterNativeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout holderMaxNativeFl, @NonNull LinearLayout llAdParent,
      @NonNull AppCompatImageView nativePlaceholder, @NonNull VEnterPaymentView vEnterPay,
      @NonNull WantNoAdsView vWantNoAds) {
    this.rootView = rootView;
    this.holderMaxNativeFl = holderMaxNativeFl;
    this.llAdParent = llAdParent;
    this.nativePlaceholder = nativePlaceholder;
    this.vEnterPay = vEnterPay;
    this.vWantNoAds = vWantNoAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalChapterNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalChapterNativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vertical_chapter_native_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalChapterNativeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched, so leaving this block early leaves it on the missing
    // view's id. Lookups go holder_max_native_fl, ll_ad_parent, native_placeholder, v_enter_pay,
    // v_want_no_ads, and the first absent one is reported.
    missingId: {
      id = R.id.holder_max_native_fl;
      FrameLayout holderMaxNativeFl = ViewBindings.findChildViewById(rootView, id);
      if (holderMaxNativeFl == null) {
        break missingId;
      }

      id = R.id.ll_ad_parent;
      LinearLayout llAdParent = ViewBindings.findChildViewById(rootView, id);
      if (llAdParent == null) {
        break missingId;
      }

      id = R.id.native_placeholder;
      AppCompatImageView nativePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholder == null) {
        break missingId;
      }

      id = R.id.v_enter_pay;
      // The lookup result is cast to VEnterPaymentView on assignment. A view of another class
      // under v_enter_pay therefore throws ClassCastException instead of being reported as
      // missing.
      VEnterPaymentView vEnterPay = ViewBindings.findChildViewById(rootView, id);
      if (vEnterPay == null) {
        break missingId;
      }

      id = R.id.v_want_no_ads;
      WantNoAdsView vWantNoAds = ViewBindings.findChildViewById(rootView, id);
      if (vWantNoAds == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all five children were found, so a root
      // of another type fails only at this point.
      return new LayoutVerticalChapterNativeItemBinding((ConstraintLayout) rootView,
          holderMaxNativeFl, llAdParent, nativePlaceholder, vEnterPay, vWantNoAds);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
