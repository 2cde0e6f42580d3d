/*
 * Binds the main tab bar layout, inflated directly into a caller's parent, and exposes five
 * NavigationTabItem children as final fields. inflate attaches the views to the parent and calls
 * bind on it, so the parent acts as the root. bind requires all five ids and throws on the first
 * that is missing.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;
import com.quadetor.novel.navigation.NavigationTabItem;

public final class LayoutMainTabLayoutBinding implements ViewBinding {
  /**
   * Points at the parent given to inflate, since the layout adds its views there instead of
   * bringing its own root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NavigationTabItem exploreTab;

  @NonNull
  public final NavigationTabItem featuredTab;

  @NonNull
  public final NavigationTabItem giftTab;

  @NonNull
  public final NavigationTabItem libraryTab;

  @NonNull
  public final NavigationTabItem meTab;

  private LayoutMainTabLayoutBinding(@NonNull View rootView,
      @NonNull NavigationTabItem exploreTab, @NonNull NavigationTabItem featuredTab,
      @NonNull NavigationTabItem giftTab, @NonNull NavigationTabItem libraryTab,
      @NonNull NavigationTabItem meTab) {
    this.rootView = rootView;
    this.exploreTab = exploreTab;
    this.featuredTab = featuredTab;
    this.giftTab = giftTab;
    this.libraryTab = libraryTab;
    this.meTab = meTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation does not stop a null argument, and inflation
    // needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_main_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    int id;
    // The tabs are checked in a fixed order. If gift_tab and me_tab were both absent, id would
    // hold gift_tab at the break, so only gift_tab is named.
    missingId: {
      id = R.id.explore_tab;
      NavigationTabItem exploreTab = ViewBindings.findChildViewById(rootView, id);
      if (exploreTab == null) {
        break missingId;
      }

      id = R.id.featured_tab;
      NavigationTabItem featuredTab = ViewBindings.findChildViewById(rootView, id);
      if (featuredTab == null) {
        break missingId;
      }

      id = R.id.gift_tab;
      NavigationTabItem giftTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTab == null) {
        break missingId;
      }

      id = R.id.library_tab;
      NavigationTabItem libraryTab = ViewBindings.findChildViewById(rootView, id);
      if (libraryTab == null) {
        break missingId;
      }

      id = R.id.me_tab;
      NavigationTabItem meTab = ViewBindings.findChildViewById(rootView, id);
      if (meTab == null) {
        break missingId;
      }

      // Constructed only after every lookup has found its view.
      return new LayoutMainTabLayoutBinding(rootView, exploreTab, featuredTab, giftTab, libraryTab,
          meTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
