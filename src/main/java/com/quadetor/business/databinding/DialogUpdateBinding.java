/*
 * Wraps the dialog_update layout, whose root is a FrameLayout, holding one ImageView and three
 * text views found by ID. inflate builds the view tree and hands it to bind. bind checks each
 * child and either returns the filled instance or throws naming the first missing ID. Callers
 * reach the views through the public final fields and the root through getRoot.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconUpdate;

  @NonNull
  public final PoppinsRegularTextView tryItLater;

  @NonNull
  public final PoppinsRegularTextView updateContent;

  @NonNull
  public final PoppinsSemiBoldTextView updateNow;

  /**
   * Private; bind is the only caller, so no instance can hold a null view.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconUpdate,
      @NonNull PoppinsRegularTextView tryItLater, @NonNull PoppinsRegularTextView updateContent,
      @NonNull PoppinsSemiBoldTextView updateNow) {
    this.rootView = rootView;
    this.iconUpdate = iconUpdate;
    this.tryItLater = tryItLater;
    this.updateContent = updateContent;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than plain View, so callers get the concrete root
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done below when asked.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves id pointing at the view
    // that was not found. The order here decides which ID is reported when several are missing.
    missingId: {
      id = R.id.icon_update;
      ImageView iconUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconUpdate == null) {
        break missingId;
      }

      id = R.id.try_it_later;
      PoppinsRegularTextView tryItLater = ViewBindings.findChildViewById(rootView, id);
      if (tryItLater == null) {
        break missingId;
      }

      id = R.id.update_content;
      PoppinsRegularTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_now;
      PoppinsSemiBoldTextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type makes this cast throw ClassCastException
      // after every lookup has passed.
      return new DialogUpdateBinding((FrameLayout) rootView, iconUpdate, tryItLater, updateContent,
          updateNow);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
