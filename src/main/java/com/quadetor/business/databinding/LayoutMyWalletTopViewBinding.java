/*
 * Wraps the ten views of the layout_my_wallet_top_view resource in final, typed fields. inflate
 * adds the layout's content to a required parent and binds against that parent, so getRoot returns
 * the parent itself. bind checks the ten IDs in a fixed order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutMyWalletTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Despite its button prefix, this is a PoppinsBoldTextView, so only text view methods are
   * available on it without a cast.
   */
  @NonNull
  public final PoppinsBoldTextView buttonTopUp;

  @NonNull
  public final AppCompatImageView iconGoldMark;

  @NonNull
  public final AppCompatImageView iconTimmit;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutTimint;

  @NonNull
  public final PoppinsRegularTextView tvGoldMark;

  @NonNull
  public final DINAlternateBoldTextView tvGoldMarkNumber;

  @NonNull
  public final PoppinsRegularTextView tvTimmit;

  @NonNull
  public final DINAlternateBoldTextView tvTimmitNumber;

  /**
   * Declared as a plain View, so bind accepts a view of any class at this ID without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * bind calls this constructor only after every lookup has succeeded. Pairs such as
   * tvGoldMarkNumber and tvTimmitNumber share a type, so swapping them in the call would compile
   * but bind the wrong views.
   */
  private LayoutMyWalletTopViewBinding(@NonNull View rootView,
      @NonNull PoppinsBoldTextView buttonTopUp, @NonNull AppCompatImageView iconGoldMark,
      @NonNull AppCompatImageView iconTimmit, @NonNull ConstraintLayout layoutGold,
      @NonNull ConstraintLayout layoutTimint, @NonNull PoppinsRegularTextView tvGoldMark,
      @NonNull DINAlternateBoldTextView tvGoldMarkNumber,
      @NonNull PoppinsRegularTextView tvTimmit, @NonNull DINAlternateBoldTextView tvTimmitNumber,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonTopUp = buttonTopUp;
    this.iconGoldMark = iconGoldMark;
    this.iconTimmit = iconTimmit;
    this.layoutGold = layoutGold;
    this.layoutTimint = layoutTimint;
    this.tvGoldMark = tvGoldMark;
    this.tvGoldMarkNumber = tvGoldMarkNumber;
    this.tvTimmit = tvTimmit;
    this.tvTimmitNumber = tvTimmitNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyWalletTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag attaches the inflated content to parent, which is why
    // parent itself is then bound.
    inflater.inflate(R.layout.layout_my_wallet_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMyWalletTopViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failing ID. Only a full
    // pass through all ten reaches the return.
    missingId: {
      id = R.id.button_top_up;
      PoppinsBoldTextView buttonTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUp == null) {
        break missingId;
      }

      id = R.id.icon_gold_mark;
      AppCompatImageView iconGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (iconGoldMark == null) {
        break missingId;
      }

      id = R.id.icon_timmit;
      AppCompatImageView iconTimmit = ViewBindings.findChildViewById(rootView, id);
      if (iconTimmit == null) {
        break missingId;
      }

      id = R.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.layout_timint;
      ConstraintLayout layoutTimint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimint == null) {
        break missingId;
      }

      id = R.id.tv_gold_mark;
      PoppinsRegularTextView tvGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMark == null) {
        break missingId;
      }

      id = R.id.tv_gold_mark_number;
      DINAlternateBoldTextView tvGoldMarkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMarkNumber == null) {
        break missingId;
      }

      id = R.id.tv_timmit;
      PoppinsRegularTextView tvTimmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmit == null) {
        break missingId;
      }

      id = R.id.tv_timmit_number;
      DINAlternateBoldTextView tvTimmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmitNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutMyWalletTopViewBinding(rootView, buttonTopUp, iconGoldMark, iconTimmit,
          layoutGold, layoutTimint, tvGoldMark, tvGoldMarkNumber, tvTimmit, tvTimmitNumber,
          viewLine);
    }
    // Example: if the first nine lookups succeed and view_line is absent, id is R.id.view_line and
    // the message ends with package:id/view_line. An ID that getResourceName cannot resolve throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
