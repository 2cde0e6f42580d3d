/*
 * Binds the explore screen's layout to typed fields, so callers reach its views without repeated
 * id lookups. Either inflate overload builds the view tree from the layout and passes its root to
 * bind. bind finds each required child by id in a fixed order, wraps the included search bar in
 * its own binding, and builds the holder. If a child is missing, binding stops with an exception
 * that names its id, so a layout edit that drops or renames a view fails when the binding is made
 * rather than when the view is later used.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.ObserveRecyclerview;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.quadetor.novel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final SmartFrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgExplore;

  @NonNull
  public final AppCompatImageView bgExploreDefault;

  @NonNull
  public final SmartRefreshLayout genresBookRefreshSrl;

  @NonNull
  public final SmartFrameLayout genresBookSmart;

  @NonNull
  public final CustomRefreshFooter genresFooter;

  @NonNull
  public final CustomRefreshHeader genresHeader;

  @NonNull
  public final ObserveRecyclerview genresTabBookRv;

  @NonNull
  public final RecyclerView genresTabRv;

  /**
   * Holds a nested binding for the included search bar rather than a raw view, so that layout's
   * children are reached through this field.
   */
  @NonNull
  public final LayoutExploreTopSearchBinding layoutTopSearch;

  @NonNull
  public final LinearLayout mainBookContainer;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final SmartFrameLayout mainSmartLayout;

  @NonNull
  public final Space topSpaceView;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentExploreBinding(@NonNull SmartFrameLayout rootView,
      @NonNull AppCompatImageView bgExplore, @NonNull AppCompatImageView bgExploreDefault,
      @NonNull SmartRefreshLayout genresBookRefreshSrl, @NonNull SmartFrameLayout genresBookSmart,
      @NonNull CustomRefreshFooter genresFooter, @NonNull CustomRefreshHeader genresHeader,
      @NonNull ObserveRecyclerview genresTabBookRv, @NonNull RecyclerView genresTabRv,
      @NonNull LayoutExploreTopSearchBinding layoutTopSearch,
      @NonNull LinearLayout mainBookContainer, @NonNull SmartFrameLayout mainSmartLayout,
      @NonNull Space topSpaceView) {
    this.rootView = rootView;
    this.bgExplore = bgExplore;
    this.bgExploreDefault = bgExploreDefault;
    this.genresBookRefreshSrl = genresBookRefreshSrl;
    this.genresBookSmart = genresBookSmart;
    this.genresFooter = genresFooter;
    this.genresHeader = genresHeader;
    this.genresTabBookRv = genresTabBookRv;
    this.genresTabRv = genresTabRv;
    this.layoutTopSearch = layoutTopSearch;
    this.mainBookContainer = mainBookContainer;
    this.mainSmartLayout = mainSmartLayout;
    this.topSpaceView = topSpaceView;
  }

  @Override
  @NonNull
  public SmartFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root has no container to build layout params
    // from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only place the root joins
    // the parent. The parent is still passed so the root gets matching layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bg_explore;
      // Lookups run in field order, so the first absent view in that order is the one reported.
      // For example, if bg_explore exists but bg_explore_default does not, the error names
      // bg_explore_default.
      AppCompatImageView bgExplore = ViewBindings.findChildViewById(rootView, id);
      if (bgExplore == null) {
        break missingId;
      }

      id = R.id.bg_explore_default;
      AppCompatImageView bgExploreDefault = ViewBindings.findChildViewById(rootView, id);
      if (bgExploreDefault == null) {
        break missingId;
      }

      id = R.id.genres_book_refresh_srl;
      SmartRefreshLayout genresBookRefreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (genresBookRefreshSrl == null) {
        break missingId;
      }

      id = R.id.genres_book_smart;
      SmartFrameLayout genresBookSmart = ViewBindings.findChildViewById(rootView, id);
      if (genresBookSmart == null) {
        break missingId;
      }

      id = R.id.genres_footer;
      CustomRefreshFooter genresFooter = ViewBindings.findChildViewById(rootView, id);
      if (genresFooter == null) {
        break missingId;
      }

      id = R.id.genres_header;
      CustomRefreshHeader genresHeader = ViewBindings.findChildViewById(rootView, id);
      if (genresHeader == null) {
        break missingId;
      }

      id = R.id.genres_tab_book_rv;
      ObserveRecyclerview genresTabBookRv = ViewBindings.findChildViewById(rootView, id);
      if (genresTabBookRv == null) {
        break missingId;
      }

      id = R.id.genres_tab_rv;
      RecyclerView genresTabRv = ViewBindings.findChildViewById(rootView, id);
      if (genresTabRv == null) {
        break missingId;
      }

      id = R.id.layout_top_search;
      View layoutTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSearch == null) {
        break missingId;
      }
      // The included view is bound through its own binding's bind. A missing view inside it fails
      // there, before the remaining lookups here run.
      LayoutExploreTopSearchBinding binding_layoutTopSearch = LayoutExploreTopSearchBinding.bind(layoutTopSearch);

      id = R.id.main_book_container;
      LinearLayout mainBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBookContainer == null) {
        break missingId;
      }

      // Taken straight from the root instead of by id. The cast throws ClassCastException if the
      // layout's root is not a SmartFrameLayout.
      SmartFrameLayout mainSmartLayout = (SmartFrameLayout) rootView;

      id = R.id.top_space_view;
      Space topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new FragmentExploreBinding((SmartFrameLayout) rootView, bgExplore, bgExploreDefault,
          genresBookRefreshSrl, genresBookSmart, genresFooter, genresHeader, genresTabBookRv,
          genresTabRv, binding_layoutTopSearch, mainBookContainer, mainSmartLayout, topSpaceView);
    }
    // Turns the numeric id kept from the failed step into its full resource name for a readable
    // message. id is always set here, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
