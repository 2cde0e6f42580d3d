/*
 * Binds the layout_guess_reading_tag_item layout: a ConstraintLayout root holding one
 * PoppinsRegularTextView with id tv_tag_name. Both inflate overloads funnel into bind, which looks
 * up the text view and throws a NullPointerException naming the id if it is absent. As a result, a
 * returned binding never has a null field.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutGuessReadingTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tvTagName;

  private LayoutGuessReadingTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessReadingTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessReadingTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams suited to that parent, while false keeps the
    // inflater from adding the view; any attachment is done by addView below.
    View root = inflater.inflate(R.layout.layout_guess_reading_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessReadingTagItemBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_tag_name;
      PoppinsRegularTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type makes
      // this throw ClassCastException.
      return new LayoutGuessReadingTagItemBinding((ConstraintLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
