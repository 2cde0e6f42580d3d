/*
 * Binds the reading-reminders dialog layout, rooted in a ConstraintLayout, to typed references.
 * These cover a close image, nested containers, a title, cancel and open labels, four reading
 * lines and one more open label. Callers obtain the binding through either inflate overload or by
 * passing a root to bind. bind resolves twelve children in a fixed order and builds the immutable
 * binding only if every one is present. Otherwise it reports the first missing resource by name in
 * a NullPointerException.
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
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogEnableReadingRemindersBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, narrowing the ViewBinding root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Typed as LinearLayout in this layout, so callers cannot treat it as the ConstraintLayout that
   * a field of the same name uses elsewhere.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llReminder;

  /**
   * Bound through R.id.title, the one lookup here whose id has no prefix.
   */
  @NonNull
  public final PoppinsBoldTextView title;

  @NonNull
  public final PoppinsSemiBoldTextView tvCancel;

  @NonNull
  public final PoppinsSemiBoldTextView tvOpen;

  @NonNull
  public final PoppinsRegularTextView tvRead;

  /**
   * tvRead through tvRead4 share one type and differ only by resource id. Code that fills them in
   * has to match each field to its id, not to list position.
   */
  @NonNull
  public final PoppinsRegularTextView tvRead2;

  @NonNull
  public final PoppinsRegularTextView tvRead3;

  @NonNull
  public final PoppinsRegularTextView tvRead4;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadOpen;

  private DialogEnableReadingRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView dialogClose,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llReminder,
      @NonNull PoppinsBoldTextView title, @NonNull PoppinsSemiBoldTextView tvCancel,
      @NonNull PoppinsSemiBoldTextView tvOpen, @NonNull PoppinsRegularTextView tvRead,
      @NonNull PoppinsRegularTextView tvRead2, @NonNull PoppinsRegularTextView tvRead3,
      @NonNull PoppinsRegularTextView tvRead4, @NonNull PoppinsSemiBoldTextView tvReadOpen) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.dialogClose = dialogClose;
    this.llLayout = llLayout;
    this.llReminder = llReminder;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
    this.tvRead = tvRead;
    this.tvRead2 = tvRead2;
    this.tvRead3 = tvRead3;
    this.tvRead4 = tvRead4;
    this.tvReadOpen = tvReadOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableReadingRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableReadingRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root for bind; a given parent
    // still determines its layout params.
    View root = inflater.inflate(R.layout.dialog_enable_reading_reminders, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableReadingRemindersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if cl_layout,
    // dialog_close and ll_layout resolve but ll_reminder does not, id holds R.id.ll_reminder and
    // the remaining eight are never searched.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_reminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PoppinsSemiBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      PoppinsSemiBoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_read;
      PoppinsRegularTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read2;
      PoppinsRegularTextView tvRead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRead2 == null) {
        break missingId;
      }

      id = R.id.tv_read3;
      PoppinsRegularTextView tvRead3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRead3 == null) {
        break missingId;
      }

      id = R.id.tv_read4;
      PoppinsRegularTextView tvRead4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRead4 == null) {
        break missingId;
      }

      id = R.id.tv_read_open;
      PoppinsSemiBoldTextView tvReadOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOpen == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new DialogEnableReadingRemindersBinding((ConstraintLayout) rootView, clLayout,
          dialogClose, llLayout, llReminder, title, tvCancel, tvOpen, tvRead, tvRead2, tvRead3,
          tvRead4, tvReadOpen);
    }
    // The name comes from the id left by the break, so the message points at the first missing
    // view rather than at every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
