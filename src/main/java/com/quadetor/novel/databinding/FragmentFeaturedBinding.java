/*
 * Binds the featured screen's layout, whose root is a ConstraintLayout, to typed view fields.
 * inflate builds the tree from the layout and hands the root to bind. bind looks up each child by
 * id in a fixed order and returns the filled holder, or throws an exception naming the first id it
 * could not find. Here smartLayout is a child found by id, not the root itself.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.business.widget.SearchView;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.quadetor.business.widget.vip.deterrence170.SubsEnterView;
import com.quadetor.novel.R;

public final class FragmentFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 featuredMainContainer;

  @NonNull
  public final SearchView homeSearch;

  @NonNull
  public final SubsEnterView homeSub;

  @NonNull
  public final SmartFrameLayout smartLayout;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final Space topSpaceView;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 featuredMainContainer, @NonNull SearchView homeSearch,
      @NonNull SubsEnterView homeSub, @NonNull SmartFrameLayout smartLayout,
      @NonNull RecyclerView tabLayout, @NonNull Space topSpaceView) {
    this.rootView = rootView;
    this.featuredMainContainer = featuredMainContainer;
    this.homeSearch = homeSearch;
    this.homeSub = homeSub;
    this.smartLayout = smartLayout;
    this.tabLayout = tabLayout;
    this.topSpaceView = topSpaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attaching happens through addView below.
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.featured_main_container;
      // Lookups follow field order. If home_search is missing, the block exits before home_sub is
      // searched for, and the message names home_search.
      ViewPager2 featuredMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredMainContainer == null) {
        break missingId;
      }

      id = R.id.home_search;
      SearchView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.home_sub;
      SubsEnterView homeSub = ViewBindings.findChildViewById(rootView, id);
      if (homeSub == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      // A descendant found by id, unlike the explore and tab bindings, where the smart layout is
      // the root view itself.
      SmartFrameLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_space_view;
      Space topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all children were found.
      return new FragmentFeaturedBinding((ConstraintLayout) rootView, featuredMainContainer,
          homeSearch, homeSub, smartLayout, tabLayout, topSpaceView);
    }
    // getResourceName gives the full resource name for the id of the failed step, which is more
    // readable than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
