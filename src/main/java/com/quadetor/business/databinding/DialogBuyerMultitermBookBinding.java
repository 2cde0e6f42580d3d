/*
 * Wraps the dialog_buyer_multiterm_book layout and exposes its thirteen child views as final
 * fields, so callers skip repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required id in a fixed order and calls the private
 * constructor only when all of them are found. The object holds nothing beyond these references
 * and the FrameLayout root returned by getRoot, and a missing child makes bind throw rather than
 * return a partly filled binding.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogBuyerMultitermBookBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout, so bind's cast fixes the root type: a layout whose root is any
   * other view class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookBg;

  /**
   * Typed as plain ImageView here, while the field of the same name in the single-book binding is
   * AppCompatImageView. The layout's view under buyer_close must be this class or a subclass of
   * it, or the assignment in bind throws.
   */
  @NonNull
  public final ImageView buyerClose;

  @NonNull
  public final ConstraintLayout clBuyerSingleBook;

  @NonNull
  public final AppCompatImageView icRmDecoration1;

  @NonNull
  public final AppCompatImageView icRmDecoration2;

  @NonNull
  public final AppCompatImageView icRmDecoration3;

  @NonNull
  public final AppCompatImageView icRmDecoration4;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  /**
   * Nothing here sets an adapter, so the caller must attach one before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvBuyerMultitermBook;

  @NonNull
  public final PoppinsRegularTextView tvSubTitle;

  @NonNull
  public final PlayfairDisplayBlackTextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after every argument has
   * been found non-null.
   */
  private DialogBuyerMultitermBookBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bookBg, @NonNull ImageView buyerClose,
      @NonNull ConstraintLayout clBuyerSingleBook, @NonNull AppCompatImageView icRmDecoration1,
      @NonNull AppCompatImageView icRmDecoration2, @NonNull AppCompatImageView icRmDecoration3,
      @NonNull AppCompatImageView icRmDecoration4, @NonNull View lineBottom, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull RecyclerView rvBuyerMultitermBook,
      @NonNull PoppinsRegularTextView tvSubTitle, @NonNull PlayfairDisplayBlackTextView tvTitle) {
    this.rootView = rootView;
    this.bookBg = bookBg;
    this.buyerClose = buyerClose;
    this.clBuyerSingleBook = clBuyerSingleBook;
    this.icRmDecoration1 = icRmDecoration1;
    this.icRmDecoration2 = icRmDecoration2;
    this.icRmDecoration3 = icRmDecoration3;
    this.icRmDecoration4 = icRmDecoration4;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rvBuyerMultitermBook = rvBuyerMultitermBook;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object bind received, narrowed to FrameLayout, which is a more specific
   * return type than the interface asks for.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ attributes; use the three-argument
   * form when the container is known.
   */
  @NonNull
  public static DialogBuyerMultitermBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root's layout_ attributes become LayoutParams for that container,
   * but attachToRoot stays false.
   */
  @NonNull
  public static DialogBuyerMultitermBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater would return parent instead of the new root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.dialog_buyer_multiterm_book, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerMultitermBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // was absent. Order decides which view is reported: if both book_bg and tv_title were absent,
    // only book_bg is reported.
    missingId: {
      id = R.id.book_bg;
      // findChildViewById is generic, so the cast happens at this assignment: a view of another
      // class under book_bg throws ClassCastException here instead of yielding null.
      AppCompatImageView bookBg = ViewBindings.findChildViewById(rootView, id);
      if (bookBg == null) {
        break missingId;
      }

      id = R.id.buyer_close;
      ImageView buyerClose = ViewBindings.findChildViewById(rootView, id);
      if (buyerClose == null) {
        break missingId;
      }

      id = R.id.cl_buyer_single_book;
      ConstraintLayout clBuyerSingleBook = ViewBindings.findChildViewById(rootView, id);
      if (clBuyerSingleBook == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_1;
      AppCompatImageView icRmDecoration1 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration1 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_2;
      AppCompatImageView icRmDecoration2 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration2 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_3;
      AppCompatImageView icRmDecoration3 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration3 == null) {
        break missingId;
      }

      id = R.id.ic_rm_decoration_4;
      AppCompatImageView icRmDecoration4 = ViewBindings.findChildViewById(rootView, id);
      if (icRmDecoration4 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_end;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.rv_buyer_multiterm_book;
      RecyclerView rvBuyerMultitermBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyerMultitermBook == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      PoppinsRegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PlayfairDisplayBlackTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, and the cast requires the layout root
      // itself to be a FrameLayout.
      return new DialogBuyerMultitermBookBinding((FrameLayout) rootView, bookBg, buyerClose,
          clBuyerSingleBook, icRmDecoration1, icRmDecoration2, icRmDecoration3, icRmDecoration4,
          lineBottom, lineEnd, lineStart, rvBuyerMultitermBook, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, for example
    // a string ending in id/book_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that is out of step with
    // this class fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
