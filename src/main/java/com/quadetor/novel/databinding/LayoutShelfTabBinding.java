/*
 * Binds two ConstraintLayout containers, two image views and two text views, looked up by id and
 * held in public final fields. inflate adds the layout's content straight into the caller's parent
 * and then binds that parent. The binding's root is therefore the caller's own container rather
 * than a new view. bind accepts any view that holds these ids below it, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.novel.R;

public final class LayoutShelfTabBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view this
   * class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTabLeft;

  @NonNull
  public final ConstraintLayout clTabRight;

  @NonNull
  public final AppCompatImageView imgFavoritesBottom;

  @NonNull
  public final AppCompatImageView imgPastReadsBottom;

  @NonNull
  public final PoppinsSemiBoldTextView tabFavorites;

  @NonNull
  public final PoppinsSemiBoldTextView tabPastReads;

  private LayoutShelfTabBinding(@NonNull View rootView, @NonNull ConstraintLayout clTabLeft,
      @NonNull ConstraintLayout clTabRight, @NonNull AppCompatImageView imgFavoritesBottom,
      @NonNull AppCompatImageView imgPastReadsBottom, @NonNull PoppinsSemiBoldTextView tabFavorites,
      @NonNull PoppinsSemiBoldTextView tabPastReads) {
    this.rootView = rootView;
    this.clTabLeft = clTabLeft;
    this.clTabRight = clTabRight;
    this.imgFavoritesBottom = imgFavoritesBottom;
    this.imgPastReadsBottom = imgPastReadsBottom;
    this.tabFavorites = tabFavorites;
    this.tabPastReads = tabPastReads;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once, with the parameter name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches, so the layout's content becomes part of parent. That is
    // why bind runs on parent rather than on a returned view.
    inflater.inflate(R.layout.layout_shelf_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutShelfTabBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id is reported if several are missing. With cl_tab_right and
    // tab_past_reads both absent, the block stops at cl_tab_right and names it.
    missingId: {
      id = R.id.cl_tab_left;
      ConstraintLayout clTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTabLeft == null) {
        break missingId;
      }

      id = R.id.cl_tab_right;
      ConstraintLayout clTabRight = ViewBindings.findChildViewById(rootView, id);
      if (clTabRight == null) {
        break missingId;
      }

      id = R.id.img_favorites_bottom;
      AppCompatImageView imgFavoritesBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoritesBottom == null) {
        break missingId;
      }

      id = R.id.img_past_reads_bottom;
      AppCompatImageView imgPastReadsBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgPastReadsBottom == null) {
        break missingId;
      }

      id = R.id.tab_favorites;
      PoppinsSemiBoldTextView tabFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorites == null) {
        break missingId;
      }

      id = R.id.tab_past_reads;
      PoppinsSemiBoldTextView tabPastReads = ViewBindings.findChildViewById(rootView, id);
      if (tabPastReads == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here, unlike layouts that
      // cast their root.
      return new LayoutShelfTabBinding(rootView, clTabLeft, clTabRight, imgFavoritesBottom,
          imgPastReadsBottom, tabFavorites, tabPastReads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
