/*
 * Builds a typed holder for the fragment_tab_favorites layout, whose root is a TipLayout. The
 * inflate overloads inflate and then call bind, which finds four descendants by id and takes the
 * root itself as tipLayout. Both rootView and tipLayout therefore reference the same object.
 * Construction happens only after all four lookups succeed. A missing id makes bind throw with
 * that id's resource name.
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
import com.quadetor.business.widget.state.TipLayout;
import com.quadetor.novel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabFavoritesBinding implements ViewBinding {
  /**
   * Same object as tipLayout; this field backs getRoot.
   */
  @NonNull
  private final TipLayout rootView;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObserveRecyclerview rvFavorites;

  /**
   * Set from the root itself, not from a descendant lookup.
   */
  @NonNull
  public final TipLayout tipLayout;

  /**
   * Private, so bind is the only way in. It stores the arguments unchanged.
   */
  private FragmentTabFavoritesBinding(@NonNull TipLayout rootView,
      @NonNull CustomRefreshFooter refreshFooter, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObserveRecyclerview rvFavorites,
      @NonNull TipLayout tipLayout) {
    this.rootView = rootView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvFavorites = rvFavorites;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public TipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so root layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked for,
    // is done below by addView.
    View root = inflater.inflate(R.layout.fragment_tab_favorites, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break at any lookup leaves id set to that lookup's id and jumps straight to the throw. For
    // example, a missing rv_favorites breaks after three successful lookups with id equal to
    // R.id.rv_favorites.
    missingId: {
      id = R.id.refresh_footer;
      // Searches the descendants of rootView and yields null if the id is absent. A view of a
      // different class under this id fails the cast to CustomRefreshFooter.
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      ObserveRecyclerview rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only descendants, not
      // the root. The cast throws ClassCastException if the root is not a TipLayout.
      TipLayout tipLayout = (TipLayout) rootView;

      return new FragmentTabFavoritesBinding((TipLayout) rootView, refreshFooter, refreshHeader,
          refreshLayout, rvFavorites, tipLayout);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
