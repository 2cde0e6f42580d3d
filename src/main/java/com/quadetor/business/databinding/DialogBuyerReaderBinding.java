/*
 * Holds the views of the dialog_buyer_reader layout: eleven children plus the FrameLayout root.
 * Both inflate overloads delegate to bind, which resolves each id in turn and builds the binding
 * only when every one exists. Otherwise it throws with the resource name of the first absent view.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * tree it was built from.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class DialogBuyerReaderBinding implements ViewBinding {
  /**
   * Stays private and typed FrameLayout, so the root's type is checked once by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgTop;

  /**
   * RoundedImageView is a project widget, and the view under book_cover must be that class or a
   * subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final ConstraintLayout clBookLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout llLayoutReadNow;

  /**
   * No adapter is set by this class, so tag rows appear only after the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsExtraBoldTextView tvHiReader;

  @NonNull
  public final PoppinsRegularTextView tvReaderTip;

  @NonNull
  public final PoppinsRegularTextView tvRole;

  /**
   * Reached only from bind, after each of the eleven lookups has returned non-null.
   */
  private DialogBuyerReaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgTop, @NonNull RoundedImageView bookCover,
      @NonNull ConstraintLayout clBookLayout, @NonNull ConstraintLayout clLayout,
      @NonNull AppCompatImageView close, @NonNull LinearLayout llLayoutReadNow,
      @NonNull RecyclerView rvTags, @NonNull PoppinsSemiBoldTextView tvBookName,
      @NonNull PoppinsExtraBoldTextView tvHiReader, @NonNull PoppinsRegularTextView tvReaderTip,
      @NonNull PoppinsRegularTextView tvRole) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.bookCover = bookCover;
    this.clBookLayout = clBookLayout;
    this.clLayout = clLayout;
    this.close = close;
    this.llLayoutReadNow = llLayoutReadNow;
    this.rvTags = rvTags;
    this.tvBookName = tvBookName;
    this.tvHiReader = tvHiReader;
    this.tvReaderTip = tvReaderTip;
    this.tvRole = tvRole;
  }

  /**
   * Returns the root view, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root's layout_ attributes are ignored by LayoutInflater.
   */
  @NonNull
  public static DialogBuyerReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root LayoutParams suited to that container, while attachToRoot false
   * makes inflate return the new root rather than parent.
   */
  @NonNull
  public static DialogBuyerReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buyer_reader, parent, false);
    // parent must be non-null here, because with a null parent and true this line dereferences
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerReaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The lookups run in declaration order and stop at the first failure, with id holding that
    // view's id. Of the eleven, rv_tags is the seventh: if it is absent, six views have already
    // been found and the rest are never searched.
    missingId: {
      id = R.id.bg_top;
      // A view of another class under bg_top throws ClassCastException at this assignment; only an
      // absent id takes the null branch.
      AppCompatImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.cl_book_layout;
      ConstraintLayout clBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBookLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_layout_read_now;
      LinearLayout llLayoutReadNow = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutReadNow == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_hi_reader;
      PoppinsExtraBoldTextView tvHiReader = ViewBindings.findChildViewById(rootView, id);
      if (tvHiReader == null) {
        break missingId;
      }

      id = R.id.tv_reader_tip;
      PoppinsRegularTextView tvReaderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderTip == null) {
        break missingId;
      }

      id = R.id.tv_role;
      PoppinsRegularTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast checks that the inflated root is a FrameLayout; a different root class throws
      // here even when all children exist.
      return new DialogBuyerReaderBinding((FrameLayout) rootView, bgTop, bookCover, clBookLayout,
          clLayout, close, llLayoutReadNow, rvTags, tvBookName, tvHiReader, tvReaderTip, tvRole);
    }
    // The numeric id becomes a readable resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
