/*
 * Binds a MontserratBlackTextView, a LinearLayout with a text view, and a
 * DiscoverSingleRecyclerView, each found by id under a root. inflate puts the layout into the
 * caller's parent and binds that parent, so the parent itself becomes the root. bind alone can
 * wrap any view that already holds these ids. Lookups run in field order and stop at the first
 * missing one, whose resource name goes into the thrown NullPointerException.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.rv.DiscoverSingleRecyclerView;
import com.quadetor.novel.R;

public final class LayoutSingleColumnBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so the fields only reference views inside a
   * container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MontserratBlackTextView columnName;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final PoppinsRegularTextView moreTv;

  @NonNull
  public final DiscoverSingleRecyclerView rvSingleColum;

  private LayoutSingleColumnBinding(@NonNull View rootView,
      @NonNull MontserratBlackTextView columnName, @NonNull LinearLayout moreLl,
      @NonNull PoppinsRegularTextView moreTv,
      @NonNull DiscoverSingleRecyclerView rvSingleColum) {
    this.rootView = rootView;
    this.columnName = columnName;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.rvSingleColum = rvSingleColum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent, so parent, not a new view, is what gets bound.
    inflater.inflate(R.layout.layout_single_column, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSingleColumnBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If only more_tv is missing, column_name and more_ll are found first. id is then left at
    // more_tv, the break skips rv_single_colum, and the message names more_tv.
    missingId: {
      id = R.id.column_name;
      MontserratBlackTextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.more_tv;
      PoppinsRegularTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rv_single_colum;
      DiscoverSingleRecyclerView rvSingleColum = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleColum == null) {
        break missingId;
      }

      return new LayoutSingleColumnBinding(rootView, columnName, moreLl, moreTv, rvSingleColum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
