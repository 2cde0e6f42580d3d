/*
 * Inflates layout_common_container directly into a caller-supplied parent and binds the column
 * RecyclerView, the title text and the view-more text found there. Unlike the other bindings here,
 * it has no separate root: the parent itself becomes the binding's root, and getRoot returns it.
 * inflate needs a non-null parent, and bind must run only after the layout's children have been
 * added to the view it is given.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;
import com.quadetor.novel.rv.CommonColumnRecyclerView;

public final class LayoutCommonContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonColumnRecyclerView columnRv;

  @NonNull
  public final MontserratBlackTextView columnTitle;

  @NonNull
  public final PoppinsRegularTextView viewMoreColumn;

  /**
   * rootView is kept as a plain View and is not cast, because it is whatever container the
   * children were found in.
   */
  private LayoutCommonContainerBinding(@NonNull View rootView,
      @NonNull CommonColumnRecyclerView columnRv, @NonNull MontserratBlackTextView columnTitle,
      @NonNull PoppinsRegularTextView viewMoreColumn) {
    this.rootView = rootView;
    this.columnRv = columnRv;
    this.columnTitle = columnTitle;
    this.viewMoreColumn = viewMoreColumn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both where the views are inflated and the root returned, so without it there
    // is nothing to build the binding on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent at once, so the lookups in bind
    // then run over all of parent's children, including any it already held.
    inflater.inflate(R.layout.layout_common_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      // Lookups run in the order column_rv, column_title, view_more_column, and the first one that
      // is absent is the one named in the exception.
      id = R.id.column_rv;
      CommonColumnRecyclerView columnRv = ViewBindings.findChildViewById(rootView, id);
      if (columnRv == null) {
        break missingId;
      }

      id = R.id.column_title;
      MontserratBlackTextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.view_more_column;
      PoppinsRegularTextView viewMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreColumn == null) {
        break missingId;
      }

      // The root is passed through unchanged, so the binding holds the same parent the caller
      // supplied.
      return new LayoutCommonContainerBinding(rootView, columnRv, columnTitle, viewMoreColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
