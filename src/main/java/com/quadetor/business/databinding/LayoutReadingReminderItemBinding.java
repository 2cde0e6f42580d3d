/*
 * Binds the seven child views of a reading reminder row, with book cover, book name, cancel label,
 * divider and three time or schedule text views, inside a ConstraintLayout. Both inflate overloads
 * end in bind, which looks the views up one at a time in a fixed order. A missing id stops the
 * lookup and is reported by resource name in a NullPointerException, so a successfully built
 * binding has every field non-null.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutReadingReminderItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so only such a root
   * is accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsMediumTextView bookName;

  @NonNull
  public final PoppinsMediumTextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final PoppinsRegularTextView tvReminderTime;

  @NonNull
  public final PoppinsRegularTextView tvScheduledReading;

  @NonNull
  public final PoppinsRegularTextView tvStartTime;

  private LayoutReadingReminderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull PoppinsMediumTextView bookName,
      @NonNull PoppinsMediumTextView cancel, @NonNull View line,
      @NonNull PoppinsRegularTextView tvReminderTime,
      @NonNull PoppinsRegularTextView tvScheduledReading,
      @NonNull PoppinsRegularTextView tvStartTime) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.cancel = cancel;
    this.line = line;
    this.tvReminderTime = tvReminderTime;
    this.tvScheduledReading = tvScheduledReading;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; no parent is available for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields the row itself as root while still letting the
    // inflater derive layout params from the parent.
    View root = inflater.inflate(R.layout.layout_reading_reminder_item, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingReminderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before the lookup, so after a break id names the first missing view
    // and the following ids are skipped.
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsMediumTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.cancel;
      PoppinsMediumTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      PoppinsRegularTextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_reading;
      PoppinsRegularTextView tvScheduledReading = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledReading == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      PoppinsRegularTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached when all seven lookups have found a view; the cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new LayoutReadingReminderItemBinding((ConstraintLayout) rootView, bookCover, bookName,
          cancel, line, tvReminderTime, tvScheduledReading, tvStartTime);
    }
    // Converts the int id into its package:type/entry name, so a missing cancel view is reported
    // as ending in ":id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
