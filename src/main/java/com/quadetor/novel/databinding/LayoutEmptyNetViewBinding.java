/*
 * Inflates or wraps the layout_empty_net_view layout and exposes its root ConstraintLayout and the
 * ImageView inside it. Both inflate overloads end in bind, which requires the empty_icon child and
 * casts the root, so a finished binding always holds both views.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;

public final class LayoutEmptyNetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it runs only
   * after the icon lookup has succeeded.
   */
  private LayoutEmptyNetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false; attachment happens once, in
    // the next step, only when asked for.
    View root = inflater.inflate(R.layout.layout_empty_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNetViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.empty_icon;
      // The lookup searches within rootView, so a root that is itself the icon view would not
      // match.
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the icon was already found.
      return new LayoutEmptyNetViewBinding((ConstraintLayout) rootView, emptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
