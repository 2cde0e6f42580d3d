/*
 * Inflates or wraps the layout_explore_top_search layout and binds its bottom line, search icon
 * and search-prompt text, along with the root ConstraintLayout. bind checks the three child ids in
 * a fixed order and builds the binding only when all are present. The root is exposed twice, as
 * getRoot() and as the public field layoutRoot, which both refer to the same object.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutExploreTopSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView icSearch;

  /**
   * layoutRoot is not a separate child: bind sets it from the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final PoppinsRegularTextView searchForStories;

  private LayoutExploreTopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatImageView icSearch,
      @NonNull ConstraintLayout layoutRoot, @NonNull PoppinsRegularTextView searchForStories) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.icSearch = icSearch;
    this.layoutRoot = layoutRoot;
    this.searchForStories = searchForStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params and adding the view in a separate step keeps
    // attachment under the caller's control.
    View root = inflater.inflate(R.layout.layout_explore_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreTopSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      // Lookup order is bottom_line, ic_search, then search_for_stories; if both the icon and the
      // text are absent, only ic_search is reported.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ic_search;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // This needs no lookup and cannot be missing, so id is left at ic_search; the cast still
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.search_for_stories;
      PoppinsRegularTextView searchForStories = ViewBindings.findChildViewById(rootView, id);
      if (searchForStories == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and layoutRoot parameters.
      return new LayoutExploreTopSearchBinding((ConstraintLayout) rootView, bottomLine, icSearch,
          layoutRoot, searchForStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
