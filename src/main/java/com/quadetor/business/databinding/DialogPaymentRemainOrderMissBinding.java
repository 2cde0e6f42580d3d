/*
 * Binds the dialog_payment_remain_order_miss layout, a FrameLayout root with two images and two
 * text views, to typed fields. The inflate overloads inflate the layout unattached, optionally add
 * it to the parent, and pass it to bind, which finds each child by id in declaration order. A
 * missing child stops binding with a NullPointerException naming that id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogPaymentRemainOrderMissBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeOrderRemain;

  @NonNull
  public final ImageView iconRemainOrderMiss;

  @NonNull
  public final PoppinsRegularTextView missOrderTips;

  @NonNull
  public final PoppinsSemiBoldTextView tapToRestore;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private DialogPaymentRemainOrderMissBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeOrderRemain, @NonNull ImageView iconRemainOrderMiss,
      @NonNull PoppinsRegularTextView missOrderTips, @NonNull PoppinsSemiBoldTextView tapToRestore) {
    this.rootView = rootView;
    this.closeOrderRemain = closeOrderRemain;
    this.iconRemainOrderMiss = iconRemainOrderMiss;
    this.missOrderTips = missOrderTips;
    this.tapToRestore = tapToRestore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentRemainOrderMissBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentRemainOrderMissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the FrameLayout itself. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_remain_order_miss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentRemainOrderMissBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first view that could
    // not be found.
    missingId: {
      id = R.id.close_order_remain;
      ImageView closeOrderRemain = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderRemain == null) {
        break missingId;
      }

      id = R.id.icon_remain_order_miss;
      ImageView iconRemainOrderMiss = ViewBindings.findChildViewById(rootView, id);
      if (iconRemainOrderMiss == null) {
        break missingId;
      }

      id = R.id.miss_order_tips;
      PoppinsRegularTextView missOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (missOrderTips == null) {
        break missingId;
      }

      id = R.id.tap_to_restore;
      PoppinsSemiBoldTextView tapToRestore = ViewBindings.findChildViewById(rootView, id);
      if (tapToRestore == null) {
        break missingId;
      }

      return new DialogPaymentRemainOrderMissBinding((FrameLayout) rootView, closeOrderRemain,
          iconRemainOrderMiss, missOrderTips, tapToRestore);
    }
    // If close_order_remain is missing, the first check breaks out at once. The message then names
    // close_order_remain, whatever the state of the other three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
