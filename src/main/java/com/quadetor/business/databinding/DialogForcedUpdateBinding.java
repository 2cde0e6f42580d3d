/*
 * Wraps an inflated dialog_forced_update layout, giving typed access to its root FrameLayout and
 * its three child views. inflate leads into bind, which looks up each child in turn and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogForcedUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconUpdate;

  @NonNull
  public final PoppinsRegularTextView updateContent;

  @NonNull
  public final PoppinsSemiBoldTextView updateNow;

  private DialogForcedUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconUpdate, @NonNull PoppinsRegularTextView updateContent,
      @NonNull PoppinsSemiBoldTextView updateNow) {
    this.rootView = rootView;
    this.iconUpdate = iconUpdate;
    this.updateContent = updateContent;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching happens through the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forced_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForcedUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to that view. For example, if update_content is
    // missing, update_now is never looked up and the message names update_content.
    missingId: {
      id = R.id.icon_update;
      AppCompatImageView iconUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconUpdate == null) {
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

      // Requires the layout root to be a FrameLayout; any other type fails this cast.
      return new DialogForcedUpdateBinding((FrameLayout) rootView, iconUpdate, updateContent,
          updateNow);
    }
    // Only reached after a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
