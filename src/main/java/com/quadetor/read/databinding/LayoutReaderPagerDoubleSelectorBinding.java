/*
 * Holds typed references to the two framed selector icons and the divider that the pager
 * double-selector layout adds into a caller's container. inflate attaches the layout's views to
 * the given parent and then binds against that same parent, so getRoot returns the caller's
 * container rather than a view created here. bind looks up each required child in a fixed order
 * and either returns a fully populated binding or throws on the first absent id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;

public final class LayoutReaderPagerDoubleSelectorBinding implements ViewBinding {
  /**
   * The container passed to bind; when reached through inflate this is the caller's parent, not a
   * view owned by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icLeftSelector;

  @NonNull
  public final ImageView icRightSelector;

  @NonNull
  public final FrameLayout leftSelector;

  @NonNull
  public final View lineDivLine;

  @NonNull
  public final FrameLayout rightSelector;

  private LayoutReaderPagerDoubleSelectorBinding(@NonNull View rootView,
      @NonNull ImageView icLeftSelector, @NonNull ImageView icRightSelector,
      @NonNull FrameLayout leftSelector, @NonNull View lineDivLine,
      @NonNull FrameLayout rightSelector) {
    this.rootView = rootView;
    this.icLeftSelector = icLeftSelector;
    this.icRightSelector = icRightSelector;
    this.leftSelector = leftSelector;
    this.lineDivLine = lineDivLine;
    this.rightSelector = rightSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderPagerDoubleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // instead of the inflate result.
    inflater.inflate(R.layout.layout_reader_pager_double_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReaderPagerDoubleSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_left_selector;
      ImageView icLeftSelector = ViewBindings.findChildViewById(rootView, id);
      if (icLeftSelector == null) {
        break missingId;
      }

      id = R.id.ic_right_selector;
      ImageView icRightSelector = ViewBindings.findChildViewById(rootView, id);
      if (icRightSelector == null) {
        break missingId;
      }

      id = R.id.left_selector;
      FrameLayout leftSelector = ViewBindings.findChildViewById(rootView, id);
      if (leftSelector == null) {
        break missingId;
      }

      id = R.id.line_div_line;
      View lineDivLine = ViewBindings.findChildViewById(rootView, id);
      if (lineDivLine == null) {
        break missingId;
      }

      id = R.id.right_selector;
      FrameLayout rightSelector = ViewBindings.findChildViewById(rootView, id);
      if (rightSelector == null) {
        break missingId;
      }

      return new LayoutReaderPagerDoubleSelectorBinding(rootView, icLeftSelector, icRightSelector,
          leftSelector, lineDivLine, rightSelector);
    }
    // getResourceName gives the full name rather than the bare integer; for example, a missing
    // line_div_line yields a message ending in :id/line_div_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
