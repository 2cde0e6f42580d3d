/*
 * Keeps typed references to the ConstraintLayout root of
 * R.layout.dialog_pull_off_shelves_books_tip and seven views inside it: a nested ConstraintLayout,
 * three image views, a RecyclerView and two text views. A caller gets an instance from inflate,
 * which creates the tree and defers to bind, or from bind on an existing tree. bind resolves the
 * children in declaration order and fails fast on the first one that is absent. The RecyclerView
 * is only referenced here; no adapter or layout manager is set on it in this code.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogPullOffShelvesBooksTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id beneath the root, separate from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView imgLossNobooks;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final RecyclerView rvPopularBooks;

  @NonNull
  public final PoppinsRegularTextView tvTip;

  @NonNull
  public final PoppinsBoldTextView tvTitle;

  private DialogPullOffShelvesBooksTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView imgLossNobooks, @NonNull AppCompatImageView imgTopBg,
      @NonNull RecyclerView rvPopularBooks, @NonNull PoppinsRegularTextView tvTip,
      @NonNull PoppinsBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.close = close;
    this.imgLossNobooks = imgLossNobooks;
    this.imgTopBg = imgTopBg;
    this.rvPopularBooks = rvPopularBooks;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPullOffShelvesBooksTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the attach branch never runs and no parent
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPullOffShelvesBooksTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pull_off_shelves_books_tip, parent, false);
    // The layout is inflated unattached and only added afterwards, so bind always receives the
    // layout's own root. With attachToParent true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPullOffShelvesBooksTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id naming the child just looked up, so the code after the
    // block can report it. Passing every check reaches the return and skips the error path
    // entirely.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img_loss_nobooks;
      AppCompatImageView imgLossNobooks = ViewBindings.findChildViewById(rootView, id);
      if (imgLossNobooks == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.rv_popular_books;
      RecyclerView rvPopularBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularBooks == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PoppinsRegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPullOffShelvesBooksTipBinding((ConstraintLayout) rootView, clLayout, close,
          imgLossNobooks, imgTopBg, rvPopularBooks, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
