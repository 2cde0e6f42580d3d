/*
 * Holds typed references to the eight views of the layout_me_inbox_tab_layout resource, so callers
 * reach them without their own ID lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and then hands that same parent to bind, so the parent becomes the
 * binding's root. bind looks up each required child ID in a fixed order and either builds the
 * binding or throws on the first ID it cannot find. The private constructor assigns every
 * reference once, and bind is its only caller.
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
import com.quadetor.business.R;

public final class LayoutMeInboxTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icMessage;

  @NonNull
  public final AppCompatImageView icNotification;

  @NonNull
  public final LinearLayout llTabMessage;

  @NonNull
  public final LinearLayout llTabNotification;

  @NonNull
  public final View messageOval;

  @NonNull
  public final View notificationOval;

  @NonNull
  public final PoppinsMediumTextView tvMessage;

  @NonNull
  public final PoppinsMediumTextView tvNotification;

  private LayoutMeInboxTabLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icMessage, @NonNull AppCompatImageView icNotification,
      @NonNull LinearLayout llTabMessage, @NonNull LinearLayout llTabNotification,
      @NonNull View messageOval, @NonNull View notificationOval,
      @NonNull PoppinsMediumTextView tvMessage, @NonNull PoppinsMediumTextView tvNotification) {
    this.rootView = rootView;
    this.icMessage = icMessage;
    this.icNotification = icNotification;
    this.llTabMessage = llTabMessage;
    this.llTabNotification = llTabNotification;
    this.messageOval = messageOval;
    this.notificationOval = notificationOval;
    this.tvMessage = tvMessage;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeInboxTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check rejects a null
    // parent before inflation, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. That is why the next line binds against parent itself rather than against a returned
    // view.
    inflater.inflate(R.layout.layout_me_inbox_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMeInboxTabLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a failed lookup the code below the
    // labeled block knows which view was missing.
    int id;
    // Any null result breaks out of this labeled block and skips the return. A binding is produced
    // only when all eight lookups succeed.
    missingId: {
      id = R.id.ic_message;
      AppCompatImageView icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      AppCompatImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ll_tab_message;
      LinearLayout llTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (llTabMessage == null) {
        break missingId;
      }

      id = R.id.ll_tab_notification;
      LinearLayout llTabNotification = ViewBindings.findChildViewById(rootView, id);
      if (llTabNotification == null) {
        break missingId;
      }

      id = R.id.message_oval;
      View messageOval = ViewBindings.findChildViewById(rootView, id);
      if (messageOval == null) {
        break missingId;
      }

      id = R.id.notification_oval;
      View notificationOval = ViewBindings.findChildViewById(rootView, id);
      if (notificationOval == null) {
        break missingId;
      }

      id = R.id.tv_message;
      PoppinsMediumTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      PoppinsMediumTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      return new LayoutMeInboxTabLayoutBinding(rootView, icMessage, icNotification, llTabMessage,
          llTabNotification, messageOval, notificationOval, tvMessage, tvNotification);
    }
    // Example: if ic_message and ic_notification are found but ll_tab_message is not, id still
    // equals R.id.ll_tab_message here. The message then ends with that entry in the
    // package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
