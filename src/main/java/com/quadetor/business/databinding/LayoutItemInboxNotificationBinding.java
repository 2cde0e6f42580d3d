/*
 * Binds R.layout.layout_item_inbox_notification, whose root must be a ConstraintLayout, to six
 * typed child fields plus the root. inflate builds a new tree, may add it to a parent, and hands
 * the new root to bind. bind resolves the children in a fixed order and calls the private
 * constructor only when all are present, so no field of a returned binding is null. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;
import com.quadetor.business.widget.ExpandableNotificationTextView;

public final class LayoutItemInboxNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ExpandableNotificationTextView notificationContent;

  @NonNull
  public final RoundedImageView notificationCover;

  @NonNull
  public final PoppinsRegularTextView notificationTime;

  @NonNull
  public final PoppinsSemiBoldTextView notificationTitle;

  /**
   * Held as plain View, so the binding exposes only View methods on it.
   */
  @NonNull
  public final View tipOval;

  private LayoutItemInboxNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitleLayout,
      @NonNull ExpandableNotificationTextView notificationContent,
      @NonNull RoundedImageView notificationCover, @NonNull PoppinsRegularTextView notificationTime,
      @NonNull PoppinsSemiBoldTextView notificationTitle, @NonNull View tipOval) {
    this.rootView = rootView;
    this.llTitleLayout = llTitleLayout;
    this.notificationContent = notificationContent;
    this.notificationCover = notificationCover;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
    this.tipOval = tipOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInboxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_inbox_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInboxNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.notification_content;
      // A view with this id but of a class other than ExpandableNotificationTextView fails with
      // ClassCastException at this assignment rather than giving null.
      ExpandableNotificationTextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_cover;
      RoundedImageView notificationCover = ViewBindings.findChildViewById(rootView, id);
      if (notificationCover == null) {
        break missingId;
      }

      id = R.id.notification_time;
      PoppinsRegularTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_title;
      PoppinsSemiBoldTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.tip_oval;
      View tipOval = ViewBindings.findChildViewById(rootView, id);
      if (tipOval == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a missing child is reported ahead of
      // a root that is not a ConstraintLayout.
      return new LayoutItemInboxNotificationBinding((ConstraintLayout) rootView, llTitleLayout,
          notificationContent, notificationCover, notificationTime, notificationTitle, tipOval);
    }
    // For example, when only tip_oval is absent, the five earlier lookups pass and the message
    // names tip_oval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
