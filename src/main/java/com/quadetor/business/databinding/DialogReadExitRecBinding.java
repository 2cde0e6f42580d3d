/*
 * Exposes the ConstraintLayout root of R.layout.dialog_read_exit_rec and nine views under it as
 * final fields: a LinearLayout, a nested ConstraintLayout, two image views, a RecyclerView and
 * four text views in different font classes. An instance comes from inflate, which creates the
 * tree and calls bind, or from bind alone on a tree inflated elsewhere. bind checks the nine ids
 * one after another and throws on the first missing child, so a partially bound instance never
 * exists. The private constructor assigns each field once, and it keeps the same view for the life
 * of the binding.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogReadExitRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the fields below are public and final, so callers may change the views' state but
   * cannot swap in different views.
   */
  @NonNull
  public final LinearLayout layoutQuitRead;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final AppCompatImageView readExitBook;

  @NonNull
  public final AppCompatImageView recTopBg;

  @NonNull
  public final RecyclerView rvRecBooks;

  @NonNull
  public final PoppinsSemiBoldTextView tvKeepRead;

  @NonNull
  public final PoppinsRegularTextView tvQuit;

  @NonNull
  public final PoppinsMediumTextView tvTip;

  @NonNull
  public final PoppinsBoldTextView tvTitle;

  private DialogReadExitRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutQuitRead, @NonNull ConstraintLayout llParent,
      @NonNull AppCompatImageView readExitBook, @NonNull AppCompatImageView recTopBg,
      @NonNull RecyclerView rvRecBooks, @NonNull PoppinsSemiBoldTextView tvKeepRead,
      @NonNull PoppinsRegularTextView tvQuit, @NonNull PoppinsMediumTextView tvTip,
      @NonNull PoppinsBoldTextView tvTitle) {
    this.rootView = rootView;
    this.layoutQuitRead = layoutQuitRead;
    this.llParent = llParent;
    this.readExitBook = readExitBook;
    this.recTopBg = recTopBg;
    this.rvRecBooks = rvRecBooks;
    this.tvKeepRead = tvKeepRead;
    this.tvQuit = tvQuit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadExitRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root carries no container layout
    // parameters and is in no hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadExitRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attach stays false so the inflater returns
    // the layout root that bind expects, and the addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_read_exit_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadExitRecBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_quit_read;
      LinearLayout layoutQuitRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuitRead == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      ConstraintLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.read_exit_book;
      AppCompatImageView readExitBook = ViewBindings.findChildViewById(rootView, id);
      if (readExitBook == null) {
        break missingId;
      }

      id = R.id.rec_top_bg;
      AppCompatImageView recTopBg = ViewBindings.findChildViewById(rootView, id);
      if (recTopBg == null) {
        break missingId;
      }

      id = R.id.rv_rec_books;
      RecyclerView rvRecBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvRecBooks == null) {
        break missingId;
      }

      id = R.id.tv_keep_read;
      PoppinsSemiBoldTextView tvKeepRead = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepRead == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      PoppinsRegularTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The search is scoped to rootView, so this binds the tv_tip view inside this tree even if
      // other layouts use the same id.
      id = R.id.tv_tip;
      PoppinsMediumTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReadExitRecBinding((ConstraintLayout) rootView, layoutQuitRead, llParent,
          readExitBook, recTopBg, rvRecBooks, tvKeepRead, tvQuit, tvTip, tvTitle);
    }
    // id still holds the last lookup attempted. For a tree missing only tv_quit, the six earlier
    // lookups pass and the message names R.id.tv_quit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
