/*
 * Binds a layout whose LinearLayout root contains an image view and a text view. inflate builds
 * the root and passes it to bind, which looks up the two children by id and throws with the
 * missing id's name if one is absent. llParent refers to the root itself, not a separate child, so
 * llParent and getRoot return the same view.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutTopTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHotTag;

  @NonNull
  public final PoppinsRegularTextView itemTag;

  @NonNull
  public final LinearLayout llParent;

  private LayoutTopTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView icHotTag,
      @NonNull PoppinsRegularTextView itemTag, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.icHotTag = icHotTag;
    this.itemTag = itemTag;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTagBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_hot_tag;
      ImageView icHotTag = ViewBindings.findChildViewById(rootView, id);
      if (icHotTag == null) {
        break missingId;
      }

      id = R.id.item_tag;
      PoppinsRegularTextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      // No lookup is needed: llParent is the root cast to LinearLayout, so it cannot be missing.
      // The cast throws ClassCastException if the root is another type.
      LinearLayout llParent = (LinearLayout) rootView;

      // The rootView and llParent arguments are the same object.
      return new LayoutTopTagBinding((LinearLayout) rootView, icHotTag, itemTag, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
