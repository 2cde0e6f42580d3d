/*
 * Binds the search widget's single image view: `inflate` adds the layout's content into the given
 * parent, and `bind` then finds the search view beneath that parent, so the parent serves as the
 * root.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class WidgetSearchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView search;

  private WidgetSearchViewBinding(@NonNull View rootView, @NonNull AppCompatImageView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because `@NonNull` is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Even with one lookup, the labeled block keeps the same shape: a miss breaks out, and the
      // code below names the `search` ID in the exception.
      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new WidgetSearchViewBinding(rootView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
