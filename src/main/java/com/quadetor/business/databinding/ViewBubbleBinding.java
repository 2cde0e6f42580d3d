/*
 * Binds the view_bubble layout by inflating it directly into a caller-supplied parent, so the
 * parent itself becomes the binding's root rather than a fresh top-level view. bind then finds the
 * background and icon images, the name text and the points text under that parent. Because the
 * root is whatever parent was passed, getRoot returns a plain View and no cast is made.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class ViewBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bubbleBg;

  @NonNull
  public final AppCompatImageView bubbleIcon;

  @NonNull
  public final PoppinsMediumTextView bubbleName;

  @NonNull
  public final PoppinsSemiBoldTextView bubblePoints;

  private ViewBubbleBinding(@NonNull View rootView, @NonNull AppCompatImageView bubbleBg,
      @NonNull AppCompatImageView bubbleIcon, @NonNull PoppinsMediumTextView bubbleName,
      @NonNull PoppinsSemiBoldTextView bubblePoints) {
    this.rootView = rootView;
    this.bubbleBg = bubbleBg;
    this.bubbleIcon = bubbleIcon;
    this.bubbleName = bubbleName;
    this.bubblePoints = bubblePoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is marked NonNull but is checked anyway. The inflation below needs a parent to
    // attach to, and bind needs it as the root, so a null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bubble, parent);
    // Binding the parent rather than a separately inflated root works because the two-argument
    // inflate attaches the layout's views to parent. bind searches under parent, so the views just
    // added are found there.
    return bind(parent);
  }

  @NonNull
  public static ViewBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble_bg;
      AppCompatImageView bubbleBg = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBg == null) {
        break missingId;
      }

      id = R.id.bubble_icon;
      AppCompatImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.bubble_name;
      PoppinsMediumTextView bubbleName = ViewBindings.findChildViewById(rootView, id);
      if (bubbleName == null) {
        break missingId;
      }

      id = R.id.bubble_points;
      PoppinsSemiBoldTextView bubblePoints = ViewBindings.findChildViewById(rootView, id);
      if (bubblePoints == null) {
        break missingId;
      }

      return new ViewBubbleBinding(rootView, bubbleBg, bubbleIcon, bubbleName, bubblePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
