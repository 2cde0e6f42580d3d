/*
 * Binds the six named child views of R.layout.layout_item_me, and uses a caller-supplied parent as
 * the root. inflate rejects a null parent, inflates the layout straight into it and binds the
 * parent, so getRoot returns that container. bind checks each id in a fixed order and only then
 * runs the private constructor, so a returned binding has no null field. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutItemMeBinding implements ViewBinding {
  /**
   * Not cast to a layout class; any View passed to bind is kept as it is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsRegularTextView extraInfo;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final PoppinsMediumTextView itemTitle;

  @NonNull
  public final AppCompatImageView meEndIc;

  @NonNull
  public final AppCompatImageView meIcRightArrow;

  @NonNull
  public final PoppinsRegularTextView notificationNum;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private LayoutItemMeBinding(@NonNull View rootView, @NonNull PoppinsRegularTextView extraInfo,
      @NonNull AppCompatImageView itemIcon, @NonNull PoppinsMediumTextView itemTitle,
      @NonNull AppCompatImageView meEndIc, @NonNull AppCompatImageView meIcRightArrow,
      @NonNull PoppinsRegularTextView notificationNum) {
    this.rootView = rootView;
    this.extraInfo = extraInfo;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.meEndIc = meEndIc;
    this.meIcRightArrow = meIcRightArrow;
    this.notificationNum = notificationNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_item_me, parent);
    // parent itself is bound as the root, so lookups search the children just added to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutItemMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.extra_info;
      // A view with this id but of another class fails with ClassCastException here instead of
      // giving null.
      PoppinsRegularTextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      PoppinsMediumTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.me_end_ic;
      AppCompatImageView meEndIc = ViewBindings.findChildViewById(rootView, id);
      if (meEndIc == null) {
        break missingId;
      }

      id = R.id.me_ic_right_arrow;
      AppCompatImageView meIcRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (meIcRightArrow == null) {
        break missingId;
      }

      id = R.id.notification_num;
      PoppinsRegularTextView notificationNum = ViewBindings.findChildViewById(rootView, id);
      if (notificationNum == null) {
        break missingId;
      }

      // Three AppCompatImageView and two PoppinsRegularTextView parameters share types, so the
      // argument order must match the constructor exactly; a swap still compiles.
      return new LayoutItemMeBinding(rootView, extraInfo, itemIcon, itemTitle, meEndIc,
          meIcRightArrow, notificationNum);
    }
    // For example, if only notification_num is missing, five lookups succeed and the message names
    // notification_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
