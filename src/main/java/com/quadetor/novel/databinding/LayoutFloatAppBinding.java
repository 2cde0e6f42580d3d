/*
 * Inflates or wraps the layout_float_app layout and exposes its root ConstraintLayout and the
 * single TextView inside it. Both inflate overloads end in bind, which requires that one child, so
 * a finished binding always holds both views.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;

public final class LayoutFloatAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gmInReadActivity;

  /**
   * Private, so bind is the only way to obtain an instance, and it runs only after the TextView
   * lookup has succeeded.
   */
  private LayoutFloatAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gmInReadActivity) {
    this.rootView = rootView;
    this.gmInReadActivity = gmInReadActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent false, the caller
    // receives a detached root.
    View root = inflater.inflate(R.layout.layout_float_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      id = R.id.gm_in_read_activity;
      // The lookup searches within the root, and the match is taken as a TextView; a different
      // view type under this id would throw ClassCastException.
      TextView gmInReadActivity = ViewBindings.findChildViewById(rootView, id);
      if (gmInReadActivity == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutFloatAppBinding((ConstraintLayout) rootView, gmInReadActivity);
    }
    // When the child is missing, id still holds gm_in_read_activity, so the message names that
    // view by its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
