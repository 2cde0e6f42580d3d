/*
 * Binds the dialog_buyer_single_book layout, exposing eighteen child views and its FrameLayout
 * root as final fields. Control runs from either inflate overload into bind. bind resolves the ids
 * one after another and passes them to the private constructor only when none is absent. The first
 * missing id ends the search, and bind throws with that id's resource name, so a binding is never
 * built with a null field. Several field names match those in the multiterm binding, but
 * buyerClose is declared here as AppCompatImageView rather than ImageView.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class DialogBuyerSingleBookBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout, so the cast in bind also enforces the layout's root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookBg;

  /**
   * The view under buyer_close must be an AppCompatImageView or a subclass of it. A plain
   * ImageView there would throw ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView buyerClose;

  @NonNull
  public final ConstraintLayout clBuyerSingleBook;

  /**
   * Declared as RelativeLayout; the view the layout places under cl_read_now must be that class or
   * a subclass of it.
   */
  @NonNull
  public final RelativeLayout clReadNow;

  /**
   * RoundedImageView is a project widget, and the lookup in bind requires the view under
   * ic_book_cover to be of that class.
   */
  @NonNull
  public final RoundedImageView icBookCover;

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

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadNow;

  @NonNull
  public final PoppinsRegularTextView tvRole;

  @NonNull
  public final PoppinsRegularTextView tvSubTitle;

  @NonNull
  public final PlayfairDisplayBlackTextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null
   * there.
   */
  private DialogBuyerSingleBookBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bookBg, @NonNull AppCompatImageView buyerClose,
      @NonNull ConstraintLayout clBuyerSingleBook, @NonNull RelativeLayout clReadNow,
      @NonNull RoundedImageView icBookCover, @NonNull AppCompatImageView icRmDecoration1,
      @NonNull AppCompatImageView icRmDecoration2, @NonNull AppCompatImageView icRmDecoration3,
      @NonNull AppCompatImageView icRmDecoration4, @NonNull View lineBottom, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull PoppinsRegularTextView tvBookDescription,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull PoppinsSemiBoldTextView tvReadNow,
      @NonNull PoppinsRegularTextView tvRole, @NonNull PoppinsRegularTextView tvSubTitle,
      @NonNull PlayfairDisplayBlackTextView tvTitle) {
    this.rootView = rootView;
    this.bookBg = bookBg;
    this.buyerClose = buyerClose;
    this.clBuyerSingleBook = clBuyerSingleBook;
    this.clReadNow = clReadNow;
    this.icBookCover = icBookCover;
    this.icRmDecoration1 = icRmDecoration1;
    this.icRmDecoration2 = icRmDecoration2;
    this.icRmDecoration3 = icRmDecoration3;
    this.icRmDecoration4 = icRmDecoration4;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvReadNow = tvReadNow;
    this.tvRole = tvRole;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the root bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static DialogBuyerSingleBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams for the root. attachToRoot stays false so that inflate
   * returns the new root itself, which is what bind must search.
   */
  @NonNull
  public static DialogBuyerSingleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buyer_single_book, parent, false);
    // Attaching happens here instead of inside inflate, and it requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerSingleBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each step records its id before searching, so a break leaves id on the first absent view.
    // With eighteen steps, a missing tv_title is reported only after the other seventeen lookups
    // have succeeded, and a missing book_bg stops the search at once.
    missingId: {
      id = R.id.book_bg;
      // Because the lookup is generic, its cast happens at the assignment: a view of a different
      // class under book_bg throws ClassCastException here rather than returning null.
      AppCompatImageView bookBg = ViewBindings.findChildViewById(rootView, id);
      if (bookBg == null) {
        break missingId;
      }

      id = R.id.buyer_close;
      AppCompatImageView buyerClose = ViewBindings.findChildViewById(rootView, id);
      if (buyerClose == null) {
        break missingId;
      }

      id = R.id.cl_buyer_single_book;
      ConstraintLayout clBuyerSingleBook = ViewBindings.findChildViewById(rootView, id);
      if (clBuyerSingleBook == null) {
        break missingId;
      }

      id = R.id.cl_read_now;
      // The RelativeLayout type is enforced at this assignment, so a different container class in
      // the layout fails here.
      RelativeLayout clReadNow = ViewBindings.findChildViewById(rootView, id);
      if (clReadNow == null) {
        break missingId;
      }

      id = R.id.ic_book_cover;
      RoundedImageView icBookCover = ViewBindings.findChildViewById(rootView, id);
      if (icBookCover == null) {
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

      id = R.id.tv_book_description;
      PoppinsRegularTextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_read_now;
      PoppinsSemiBoldTextView tvReadNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNow == null) {
        break missingId;
      }

      id = R.id.tv_role;
      PoppinsRegularTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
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

      // Runs only after all eighteen lookups succeed, and the cast throws if the layout root is
      // not a FrameLayout.
      return new DialogBuyerSingleBookBinding((FrameLayout) rootView, bookBg, buyerClose,
          clBuyerSingleBook, clReadNow, icBookCover, icRmDecoration1, icRmDecoration2,
          icRmDecoration3, icRmDecoration4, lineBottom, lineEnd, lineStart, tvBookDescription,
          tvBookName, tvReadNow, tvRole, tvSubTitle, tvTitle);
    }
    // Converts the numeric id into its resource name, for example a string ending in
    // id/tv_read_now, so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers write no try block, and a layout that has lost one of
    // these ids fails on the first bind instead of later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
