/*
 * Binds a RecyclerView, a MontserratBlackTextView and a PoppinsRegularTextView, all looked up by
 * id. inflate adds the layout's content into the caller's parent and binds that parent, so the
 * binding's root is the caller's container. bind can also wrap any view already holding these
 * three ids. The first id not found, in lookup order, is named in the thrown NullPointerException.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutTopTagViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView topTagRv;

  @NonNull
  public final MontserratBlackTextView topTagTitle;

  @NonNull
  public final PoppinsRegularTextView viewMoreColumn;

  private LayoutTopTagViewBinding(@NonNull View rootView, @NonNull RecyclerView topTagRv,
      @NonNull MontserratBlackTextView topTagTitle,
      @NonNull PoppinsRegularTextView viewMoreColumn) {
    this.rootView = rootView;
    this.topTagRv = topTagRv;
    this.topTagTitle = topTagTitle;
    this.viewMoreColumn = viewMoreColumn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time; this check makes a null parent fail
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching makes the content part of parent, which is why parent is bound instead of a
    // returned view.
    inflater.inflate(R.layout.layout_top_tag_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTopTagViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // With top_tag_title missing, top_tag_rv is found and id moves to top_tag_title. The break
    // then skips view_more_column, and the message names top_tag_title.
    missingId: {
      id = R.id.top_tag_rv;
      RecyclerView topTagRv = ViewBindings.findChildViewById(rootView, id);
      if (topTagRv == null) {
        break missingId;
      }

      id = R.id.top_tag_title;
      MontserratBlackTextView topTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTagTitle == null) {
        break missingId;
      }

      id = R.id.view_more_column;
      PoppinsRegularTextView viewMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreColumn == null) {
        break missingId;
      }

      // rootView goes in uncast, so this binding accepts any View type as its root.
      return new LayoutTopTagViewBinding(rootView, topTagRv, topTagTitle, viewMoreColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
