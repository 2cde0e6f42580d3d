/*
 * Binds the default item layout, a ConstraintLayout root with one text view, tvFunTitle. inflate
 * creates the tree, optionally adds it to a parent, and gives the root to bind. bind finds the
 * text view by id and wraps it with the root, or throws naming tv_fun_title when it is absent.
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

public final class LayoutItemGmDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunTitle;

  private LayoutItemGmDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunTitle) {
    this.rootView = rootView;
    this.tvFunTitle = tvFunTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGmDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate without a parent; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGmDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches when attachToParent is true, and a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.layout_item_gm_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGmDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemGmDefaultBinding((ConstraintLayout) rootView, tvFunTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
