/*
 * Binds the fourteen named child views of R.layout.layout_item_inbox to typed final fields, and
 * uses a caller-supplied parent as the root. inflate requires a non-null parent, inflates the
 * layout straight into it, and then binds the parent itself, so getRoot returns that container and
 * not a new view. bind checks every id in a fixed order before the private constructor runs, so a
 * returned binding never holds a null field. A missing child ends in a NullPointerException that
 * names its resource.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutItemInboxBinding implements ViewBinding {
  /**
   * Typed as plain View, not a layout class, because it is whatever object was passed to bind, and
   * bind does no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icDetailsMore;

  @NonNull
  public final AppCompatImageView icMeInbox;

  @NonNull
  public final AppCompatImageView icTriangle;

  /**
   * Kept as plain View, like location below, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNotificationContent;

  @NonNull
  public final View location;

  @NonNull
  public final AppCompatImageView meIcRightArrow;

  @NonNull
  public final RoundedImageView notificationCover;

  @NonNull
  public final PoppinsMediumTextView notificationDetails;

  @NonNull
  public final PoppinsRegularTextView notificationTime;

  @NonNull
  public final PoppinsRegularTextView notificationTips;

  @NonNull
  public final PoppinsSemiBoldTextView notificationTitle;

  @NonNull
  public final PoppinsMediumTextView tvInbox;

  @NonNull
  public final PoppinsMediumTextView tvInboxMessage;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded.
   */
  private LayoutItemInboxBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icDetailsMore, @NonNull AppCompatImageView icMeInbox,
      @NonNull AppCompatImageView icTriangle, @NonNull View line,
      @NonNull LinearLayout llNotificationContent, @NonNull View location,
      @NonNull AppCompatImageView meIcRightArrow, @NonNull RoundedImageView notificationCover,
      @NonNull PoppinsMediumTextView notificationDetails,
      @NonNull PoppinsRegularTextView notificationTime,
      @NonNull PoppinsRegularTextView notificationTips,
      @NonNull PoppinsSemiBoldTextView notificationTitle, @NonNull PoppinsMediumTextView tvInbox,
      @NonNull PoppinsMediumTextView tvInboxMessage) {
    this.rootView = rootView;
    this.icDetailsMore = icDetailsMore;
    this.icMeInbox = icMeInbox;
    this.icTriangle = icTriangle;
    this.line = line;
    this.llNotificationContent = llNotificationContent;
    this.location = location;
    this.meIcRightArrow = meIcRightArrow;
    this.notificationCover = notificationCover;
    this.notificationDetails = notificationDetails;
    this.notificationTime = notificationTime;
    this.notificationTips = notificationTips;
    this.notificationTitle = notificationTitle;
    this.tvInbox = tvInbox;
    this.tvInboxMessage = tvInboxMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before any inflation, so a null parent fails with the message "parent" and
    // nothing is added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent and the returned view is not needed. Calling this twice on one parent
    // adds a second set of children, and bind then finds the set that comes earlier in child
    // order.
    inflater.inflate(R.layout.layout_item_inbox, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemInboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The label and the String local below share the name missingId; Java keeps labels in their
    // own namespace, so they do not clash.
    missingId: {
      id = R.id.ic_details_more;
      AppCompatImageView icDetailsMore = ViewBindings.findChildViewById(rootView, id);
      if (icDetailsMore == null) {
        break missingId;
      }

      id = R.id.ic_me_inbox;
      AppCompatImageView icMeInbox = ViewBindings.findChildViewById(rootView, id);
      if (icMeInbox == null) {
        break missingId;
      }

      id = R.id.ic_triangle;
      AppCompatImageView icTriangle = ViewBindings.findChildViewById(rootView, id);
      if (icTriangle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_notification_content;
      LinearLayout llNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationContent == null) {
        break missingId;
      }

      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.me_ic_right_arrow;
      AppCompatImageView meIcRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (meIcRightArrow == null) {
        break missingId;
      }

      id = R.id.notification_cover;
      RoundedImageView notificationCover = ViewBindings.findChildViewById(rootView, id);
      if (notificationCover == null) {
        break missingId;
      }

      id = R.id.notification_details;
      // If the view with this id has another class, the generic result fails with
      // ClassCastException at this assignment instead of yielding null.
      PoppinsMediumTextView notificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_time;
      PoppinsRegularTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_tips;
      PoppinsRegularTextView notificationTips = ViewBindings.findChildViewById(rootView, id);
      if (notificationTips == null) {
        break missingId;
      }

      id = R.id.notification_title;
      PoppinsSemiBoldTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_inbox;
      PoppinsMediumTextView tvInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvInbox == null) {
        break missingId;
      }

      id = R.id.tv_inbox_message;
      PoppinsMediumTextView tvInboxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxMessage == null) {
        break missingId;
      }

      // Several parameters share a type: four AppCompatImageView, three PoppinsMediumTextView, two
      // PoppinsRegularTextView and two View. A swapped argument would still compile, so the order
      // must match the constructor exactly.
      return new LayoutItemInboxBinding(rootView, icDetailsMore, icMeInbox, icTriangle, line,
          llNotificationContent, location, meIcRightArrow, notificationCover, notificationDetails,
          notificationTime, notificationTips, notificationTitle, tvInbox, tvInboxMessage);
    }
    // getResourceName gives the full package:type/entry form of id. If both ic_triangle and
    // tv_inbox are absent, the message names ic_triangle because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
