/*
 * Binds a three-way text selector, with left, middle and right labels separated by two line views,
 * that the pager selector layout places directly into a caller-supplied container. inflate adds
 * the layout's views to parent and binds against parent itself, so the binding's root is the
 * caller's view. bind resolves all five children in order and returns a binding only when every
 * one is present, otherwise throwing with the name of the first absent id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutReaderPagerSelectorBinding implements ViewBinding {
  /**
   * Same object the caller passed as parent to inflate, or the view passed straight to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final PoppinsRegularTextView leftSelector;

  @NonNull
  public final PoppinsRegularTextView middleSelector;

  @NonNull
  public final View rightLine;

  @NonNull
  public final PoppinsRegularTextView rightSelector;

  private LayoutReaderPagerSelectorBinding(@NonNull View rootView, @NonNull View leftLine,
      @NonNull PoppinsRegularTextView leftSelector,
      @NonNull PoppinsRegularTextView middleSelector, @NonNull View rightLine,
      @NonNull PoppinsRegularTextView rightSelector) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.leftSelector = leftSelector;
    this.middleSelector = middleSelector;
    this.rightLine = rightLine;
    this.rightSelector = rightSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderPagerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_reader_pager_selector, parent);
    // Binding parent rather than a returned child works because the views were attached to parent
    // just above.
    return bind(parent);
  }

  @NonNull
  public static LayoutReaderPagerSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.left_selector;
      // The lookup is typed by assignment, so if the view under left_selector is not a
      // PoppinsRegularTextView this line fails with a ClassCastException rather than a missing-id
      // error.
      PoppinsRegularTextView leftSelector = ViewBindings.findChildViewById(rootView, id);
      if (leftSelector == null) {
        break missingId;
      }

      id = R.id.middle_selector;
      PoppinsRegularTextView middleSelector = ViewBindings.findChildViewById(rootView, id);
      if (middleSelector == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.right_selector;
      PoppinsRegularTextView rightSelector = ViewBindings.findChildViewById(rootView, id);
      if (rightSelector == null) {
        break missingId;
      }

      return new LayoutReaderPagerSelectorBinding(rootView, leftLine, leftSelector, middleSelector,
          rightLine, rightSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
