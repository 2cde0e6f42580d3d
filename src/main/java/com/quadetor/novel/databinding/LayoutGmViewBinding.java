/*
 * Binds a layout holding a title text view and an icon image view whose views go straight into a
 * caller's parent, so that parent serves as the binding's root. inflate adds the views to the
 * parent and passes the parent to bind, which finds both views by id and either builds the binding
 * or throws naming the first id it could not find.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.novel.R;

public final class LayoutGmViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsMediumTextView gmTitle;

  @NonNull
  public final ImageView itemIcon;

  private LayoutGmViewBinding(@NonNull View rootView, @NonNull PoppinsMediumTextView gmTitle,
      @NonNull ImageView itemIcon) {
    this.rootView = rootView;
    this.gmTitle = gmTitle;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGmViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gm_title;
      PoppinsMediumTextView gmTitle = ViewBindings.findChildViewById(rootView, id);
      if (gmTitle == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      return new LayoutGmViewBinding(rootView, gmTitle, itemIcon);
    }
    // If gm_title is found but item_icon is not, id still holds R.id.item_icon here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGmViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent itself,
    // and getRoot later returns that parent.
    inflater.inflate(R.layout.layout_gm_view, parent);
    return bind(parent);
  }
}
