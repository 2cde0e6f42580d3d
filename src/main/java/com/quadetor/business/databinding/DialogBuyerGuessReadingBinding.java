/*
 * Binds the dialog_buyer_guess_reading layout, rooted at a FrameLayout, to eighteen typed child
 * views. Control runs from either inflate overload into bind: the layout is inflated without
 * attaching, optionally added to the parent, and then searched by id for each child in a fixed
 * order. All eighteen must be present. The first absent child stops the search and is reported by
 * name in a NullPointerException; otherwise the root is cast and every reference goes to the
 * private constructor. The finished binding holds only final fields and is tied to that single
 * view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PlayfairDisplayBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class DialogBuyerGuessReadingBinding implements ViewBinding {
  /**
   * The only view not found by id: bind receives it directly and casts it, and getRoot returns it
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookBg;

  @NonNull
  public final ConstraintLayout clBuyerSingleBook;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RoundedImageView icBookCover;

  /**
   * The four decoration images are separate fields with separate ids. Each is looked up and
   * checked on its own, so any one missing decoration fails the whole bind.
   */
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
  public final RelativeLayout rlReadNow;

  /**
   * Holds just the RecyclerView found in the layout; this class sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final PoppinsRegularTextView tvBookDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvReadNow;

  @NonNull
  public final PoppinsRegularTextView tvRole;

  @NonNull
  public final PlayfairDisplayBlackTextView tvTitle;

  /**
   * Takes the views in the same order as the fields are declared, which is also the order bind
   * checks them. Argument positions matter because several share a type, such as the three View
   * lines and the four decoration images, and a swap would compile but mis-assign them.
   */
  private DialogBuyerGuessReadingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bookBg, @NonNull ConstraintLayout clBuyerSingleBook,
      @NonNull AppCompatImageView close, @NonNull RoundedImageView icBookCover,
      @NonNull AppCompatImageView icRmDecoration1, @NonNull AppCompatImageView icRmDecoration2,
      @NonNull AppCompatImageView icRmDecoration3, @NonNull AppCompatImageView icRmDecoration4,
      @NonNull View lineBottom, @NonNull View lineEnd, @NonNull View lineStart,
      @NonNull RelativeLayout rlReadNow, @NonNull RecyclerView rvTags,
      @NonNull PoppinsRegularTextView tvBookDescription, @NonNull PoppinsSemiBoldTextView tvBookName,
      @NonNull PoppinsSemiBoldTextView tvReadNow, @NonNull PoppinsRegularTextView tvRole,
      @NonNull PlayfairDisplayBlackTextView tvTitle) {
    this.rootView = rootView;
    this.bookBg = bookBg;
    this.clBuyerSingleBook = clBuyerSingleBook;
    this.close = close;
    this.icBookCover = icBookCover;
    this.icRmDecoration1 = icRmDecoration1;
    this.icRmDecoration2 = icRmDecoration2;
    this.icRmDecoration3 = icRmDecoration3;
    this.icRmDecoration4 = icRmDecoration4;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rlReadNow = rlReadNow;
    this.rvTags = rvTags;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
    this.tvReadNow = tvReadNow;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerGuessReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerGuessReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching later keeps the returned view the FrameLayout root,
    // which bind then casts. Passing true here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.dialog_buyer_guess_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerGuessReadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break carries the right id out of the
      // block. For example, if close is missing, id holds R.id.close when the block ends, not the
      // earlier cl_buyer_single_book.
      id = R.id.book_bg;
      AppCompatImageView bookBg = ViewBindings.findChildViewById(rootView, id);
      if (bookBg == null) {
        break missingId;
      }

      id = R.id.cl_buyer_single_book;
      ConstraintLayout clBuyerSingleBook = ViewBindings.findChildViewById(rootView, id);
      if (clBuyerSingleBook == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.rl_read_now;
      RelativeLayout rlReadNow = ViewBindings.findChildViewById(rootView, id);
      if (rlReadNow == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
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

      id = R.id.tv_title;
      PlayfairDisplayBlackTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast to FrameLayout happens
      // here, so a layout with another root type throws ClassCastException even though every child
      // was found.
      return new DialogBuyerGuessReadingBinding((FrameLayout) rootView, bookBg, clBuyerSingleBook,
          close, icBookCover, icRmDecoration1, icRmDecoration2, icRmDecoration3, icRmDecoration4,
          lineBottom, lineEnd, lineStart, rlReadNow, rvTags, tvBookDescription, tvBookName,
          tvReadNow, tvRole, tvTitle);
    }
    // Runs only after a break, turning the saved id into its resource name. For instance, when
    // only tv_role is absent, the exception text ends with tv_role's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
