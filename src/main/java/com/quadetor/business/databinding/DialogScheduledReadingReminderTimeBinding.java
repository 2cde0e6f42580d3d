/*
 * Binds the views of the dialog_scheduled_reading_reminder_time layout to typed public fields.
 * Both inflate methods inflate that layout and end in bind, and bind can also be given a root
 * inflated elsewhere. bind looks up twelve child views by id in a fixed order and throws at the
 * first absent one, naming its resource. Otherwise it builds the object through the private
 * constructor, so every field holds a non-null view and getRoot returns the root bind received.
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

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.picker.PickerView;

public final class DialogScheduledReadingReminderTimeBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object passed to bind and cast there; it is never looked
   * up by id and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final PoppinsSemiBoldTextView conform;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * hourPv, minutePv and secondPv are three separate PickerView instances, each found under its
   * own id, so all three must exist for bind to succeed.
   */
  @NonNull
  public final PickerView hourPv;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final PoppinsMediumTextView reminderTime;

  @NonNull
  public final PickerView secondPv;

  @NonNull
  public final PoppinsRegularTextView tvReminderBottomTip;

  @NonNull
  public final PoppinsBoldTextView tvTitle;

  /**
   * Private so that only bind creates instances, after it has checked every looked-up view for
   * null.
   */
  private DialogScheduledReadingReminderTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull PoppinsSemiBoldTextView conform,
      @NonNull AppCompatImageView dialogClose, @NonNull PickerView hourPv,
      @NonNull LinearLayout llPicker, @NonNull LinearLayout llSet, @NonNull LinearLayout llTime,
      @NonNull PickerView minutePv, @NonNull PoppinsMediumTextView reminderTime,
      @NonNull PickerView secondPv, @NonNull PoppinsRegularTextView tvReminderBottomTip,
      @NonNull PoppinsBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.conform = conform;
    this.dialogClose = dialogClose;
    this.hourPv = hourPv;
    this.llPicker = llPicker;
    this.llSet = llSet;
    this.llTime = llTime;
    this.minutePv = minutePv;
    this.reminderTime = reminderTime;
    this.secondPv = secondPv;
    this.tvReminderBottomTip = tvReminderBottomTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduledReadingReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduledReadingReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters, and inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_scheduled_reading_reminder_time, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduledReadingReminderTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through toward the return at the end of this block; a break
    // skips that return and reaches the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.cl_layout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.conform;
      PoppinsSemiBoldTextView conform = ViewBindings.findChildViewById(rootView, id);
      if (conform == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.hour_pv;
      PickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.minute_pv;
      PickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      PoppinsMediumTextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.second_pv;
      PickerView secondPv = ViewBindings.findChildViewById(rootView, id);
      if (secondPv == null) {
        break missingId;
      }

      id = R.id.tv_reminder_bottom_tip;
      PoppinsRegularTextView tvReminderBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DialogScheduledReadingReminderTimeBinding((ConstraintLayout) rootView, clLayout,
          conform, dialogClose, hourPv, llPicker, llSet, llTime, minutePv, reminderTime, secondPv,
          tvReminderBottomTip, tvTitle);
    }
    // For example, if ll_set is absent, the five earlier lookups pass, id holds R.id.ll_set at the
    // break, and the message reads "Missing required view with ID: <package>:id/ll_set".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
