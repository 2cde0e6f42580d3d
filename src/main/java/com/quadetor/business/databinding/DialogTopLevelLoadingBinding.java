/*
 * Binds the dialog_top_level_loading layout, a ConstraintLayout root holding one required
 * GlobalLoadingView. Both inflate overloads inflate the layout and hand the root to bind, which
 * returns the binding or throws naming top_level_loading if that child is absent.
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

import com.quadetor.business.R;
import com.quadetor.business.widget.loading.GlobalLoadingView;

public final class DialogTopLevelLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child; bind checks it for null before the constructor runs.
   */
  @NonNull
  public final GlobalLoadingView topLevelLoading;

  private DialogTopLevelLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalLoadingView topLevelLoading) {
    this.rootView = rootView;
    this.topLevelLoading = topLevelLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopLevelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopLevelLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout root. The parent only supplies layout
    // params, and attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_top_level_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopLevelLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Only one lookup runs, so the id reported on failure can only be R.id.top_level_loading.
      id = R.id.top_level_loading;
      GlobalLoadingView topLevelLoading = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLoading == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
      return new DialogTopLevelLoadingBinding((ConstraintLayout) rootView, topLevelLoading);
    }
    // Reached only after the break. It converts the id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
