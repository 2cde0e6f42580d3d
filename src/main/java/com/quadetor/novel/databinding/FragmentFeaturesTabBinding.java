/*
 * Binds the featured tab's page layout, whose root is a SmartFrameLayout, to typed fields for a
 * refresh layout, its header and footer views and an observed recycler list. inflate creates the
 * tree from the layout and passes the root to bind. bind looks up four children by id and reuses
 * the root as the smart layout field. A missing child ends binding with an exception naming its
 * id.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.ObserveRecyclerview;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.quadetor.novel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeaturesTabBinding implements ViewBinding {
  @NonNull
  private final SmartFrameLayout rootView;

  @NonNull
  public final ObserveRecyclerview discoverGenresContainer;

  @NonNull
  public final SmartRefreshLayout featuredSmartRefresh;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  /**
   * Holds the same view that getRoot returns, so both give one object.
   */
  @NonNull
  public final SmartFrameLayout smartLayout;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private FragmentFeaturesTabBinding(@NonNull SmartFrameLayout rootView,
      @NonNull ObserveRecyclerview discoverGenresContainer,
      @NonNull SmartRefreshLayout featuredSmartRefresh, @NonNull CustomRefreshFooter refreshFooter,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartFrameLayout smartLayout) {
    this.rootView = rootView;
    this.discoverGenresContainer = discoverGenresContainer;
    this.featuredSmartRefresh = featuredSmartRefresh;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public SmartFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the addView below does, and only when asked. That call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_features_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.discover_genres_container;
      // Checked first, so if both the list and the refresh layout are missing, the message names
      // discover_genres_container.
      ObserveRecyclerview discoverGenresContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverGenresContainer == null) {
        break missingId;
      }

      id = R.id.featured_smart_refresh;
      SmartRefreshLayout featuredSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (featuredSmartRefresh == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // Needs no id lookup. The cast throws ClassCastException when the root is not a
      // SmartFrameLayout, even if all four children were found.
      SmartFrameLayout smartLayout = (SmartFrameLayout) rootView;

      // Built only after all four lookups succeed, so each field is non-null.
      return new FragmentFeaturesTabBinding((SmartFrameLayout) rootView, discoverGenresContainer,
          featuredSmartRefresh, refreshFooter, refreshHeader, smartLayout);
    }
    // The id holds the value from the failed step, which getResourceName turns into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
