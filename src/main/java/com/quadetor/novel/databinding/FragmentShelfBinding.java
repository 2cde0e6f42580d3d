/*
 * Builds a typed holder for the fragment_shelf layout, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and delegate to bind. bind resolves ten descendants by id, in
 * declaration order, and passes them with the root to the private constructor. Every field is
 * final and non-null once construction succeeds. A missing id makes bind throw a
 * NullPointerException naming that id, so no binding is returned for an incomplete layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.business.widget.SearchView;
import com.quadetor.business.widget.shelf.ShelfAdRecView;
import com.quadetor.novel.R;
import com.quadetor.novel.navigation.toptab.ShelfTopTabLayout;

public final class FragmentShelfBinding implements ViewBinding {
  /**
   * Private root view; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewpagerLayout;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final LottieAnimationView lavHand;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShelfTopTabLayout llTabLayout;

  @NonNull
  public final AppCompatImageView shelfEdit;

  @NonNull
  public final SearchView shelfSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShelfAdRecView viewShelfAdRec;

  /**
   * Only bind calls this, after every lookup has returned non-null. It assigns the arguments as
   * given.
   */
  private FragmentShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewpagerLayout, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgTopBg, @NonNull LottieAnimationView lavHand,
      @NonNull View line, @NonNull ShelfTopTabLayout llTabLayout,
      @NonNull AppCompatImageView shelfEdit, @NonNull SearchView shelfSearch,
      @NonNull ViewPager2 viewPager, @NonNull ShelfAdRecView viewShelfAdRec) {
    this.rootView = rootView;
    this.clViewpagerLayout = clViewpagerLayout;
    this.imgBg = imgBg;
    this.imgTopBg = imgTopBg;
    this.lavHand = lavHand;
    this.line = line;
    this.llTabLayout = llTabLayout;
    this.shelfEdit = shelfEdit;
    this.shelfSearch = shelfSearch;
    this.viewPager = viewPager;
    this.viewShelfAdRec = viewShelfAdRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent. The tree is still returned detached, and it is attached below only on request.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    // Needs a non-null parent when attachToParent is true; a null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label makes every failed lookup skip the constructor call and fall through to the
    // exception. Example: with all views present except lav_hand, the first three lookups pass, id
    // is set to R.id.lav_hand, and the break fires there.
    missingId: {
      id = R.id.cl_viewpager_layout;
      // Returns null when no descendant carries the id. The generic result is cast to
      // ConstraintLayout at this assignment, so a different view class under this id throws
      // ClassCastException.
      ConstraintLayout clViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.lav_hand;
      LottieAnimationView lavHand = ViewBindings.findChildViewById(rootView, id);
      if (lavHand == null) {
        break missingId;
      }

      id = R.id.line;
      // Only existence is checked for this id, since the local is typed View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      ShelfTopTabLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.shelf_edit;
      AppCompatImageView shelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (shelfEdit == null) {
        break missingId;
      }

      id = R.id.shelf_search;
      SearchView shelfSearch = ViewBindings.findChildViewById(rootView, id);
      if (shelfSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_shelf_ad_rec;
      ShelfAdRecView viewShelfAdRec = ViewBindings.findChildViewById(rootView, id);
      if (viewShelfAdRec == null) {
        break missingId;
      }

      // Casting rootView means the layout's root must be a ConstraintLayout, or a
      // ClassCastException follows the last successful lookup.
      return new FragmentShelfBinding((ConstraintLayout) rootView, clViewpagerLayout, imgBg,
          imgTopBg, lavHand, line, llTabLayout, shelfEdit, shelfSearch, viewPager, viewShelfAdRec);
    }
    // Resolves id, which still holds the failing lookup's id, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
