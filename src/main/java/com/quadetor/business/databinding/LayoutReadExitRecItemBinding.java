/*
 * Binds a recommended-book row under a ConstraintLayout root: a cover, a title, an entry icon, a
 * horizontal scroll view, a linear container and six tag text views. inflate builds the tree and
 * passes it to bind. bind resolves each of the eleven children by id, stops at the first absent
 * one and throws with its resource name. A returned binding therefore always carries all eleven
 * views.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutReadExitRecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsMediumTextView bookName;

  @NonNull
  public final AppCompatImageView enterBook;

  /**
   * findChildViewById searches the whole tree under the root, so each tag is found by its own id
   * wherever it sits, not through this container.
   */
  @NonNull
  public final HorizontalScrollView hvRecBooksTags;

  @NonNull
  public final LinearLayout llSexTag;

  /**
   * The six tag fields are declared in id-name order (fifth, first, fourthly, second, six,
   * thirdly), not numeric order; refer to them by name, not by position.
   */
  @NonNull
  public final PoppinsRegularTextView tagFifth;

  @NonNull
  public final PoppinsRegularTextView tagFirst;

  @NonNull
  public final PoppinsRegularTextView tagFourthly;

  @NonNull
  public final PoppinsRegularTextView tagSecond;

  @NonNull
  public final PoppinsRegularTextView tagSix;

  @NonNull
  public final PoppinsRegularTextView tagThirdly;

  /**
   * Several parameters share the type PoppinsRegularTextView, so a call that swaps two of them
   * still compiles but binds the wrong views.
   */
  private LayoutReadExitRecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull PoppinsMediumTextView bookName,
      @NonNull AppCompatImageView enterBook, @NonNull HorizontalScrollView hvRecBooksTags,
      @NonNull LinearLayout llSexTag, @NonNull PoppinsRegularTextView tagFifth,
      @NonNull PoppinsRegularTextView tagFirst, @NonNull PoppinsRegularTextView tagFourthly,
      @NonNull PoppinsRegularTextView tagSecond, @NonNull PoppinsRegularTextView tagSix,
      @NonNull PoppinsRegularTextView tagThirdly) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.enterBook = enterBook;
    this.hvRecBooksTags = hvRecBooksTags;
    this.llSexTag = llSexTag;
    this.tagFifth = tagFifth;
    this.tagFirst = tagFirst;
    this.tagFourthly = tagFourthly;
    this.tagSecond = tagSecond;
    this.tagSix = tagSix;
    this.tagThirdly = tagThirdly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadExitRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadExitRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root rather than parent, which
    // bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.layout_read_exit_rec_item, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadExitRecItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups follow id-name order, so tag_fifth is checked before tag_first. If tag_first and
    // tag_six are both missing, the error names tag_first.
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsMediumTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.enter_book;
      AppCompatImageView enterBook = ViewBindings.findChildViewById(rootView, id);
      if (enterBook == null) {
        break missingId;
      }

      id = R.id.hv_rec_books_tags;
      HorizontalScrollView hvRecBooksTags = ViewBindings.findChildViewById(rootView, id);
      if (hvRecBooksTags == null) {
        break missingId;
      }

      // If the layout gives this id an element of another class, the assignment from
      // findChildViewById throws ClassCastException instead of breaking out.
      id = R.id.ll_sex_tag;
      LinearLayout llSexTag = ViewBindings.findChildViewById(rootView, id);
      if (llSexTag == null) {
        break missingId;
      }

      id = R.id.tag_fifth;
      PoppinsRegularTextView tagFifth = ViewBindings.findChildViewById(rootView, id);
      if (tagFifth == null) {
        break missingId;
      }

      id = R.id.tag_first;
      PoppinsRegularTextView tagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = R.id.tag_fourthly;
      PoppinsRegularTextView tagFourthly = ViewBindings.findChildViewById(rootView, id);
      if (tagFourthly == null) {
        break missingId;
      }

      id = R.id.tag_second;
      PoppinsRegularTextView tagSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagSecond == null) {
        break missingId;
      }

      id = R.id.tag_six;
      PoppinsRegularTextView tagSix = ViewBindings.findChildViewById(rootView, id);
      if (tagSix == null) {
        break missingId;
      }

      id = R.id.tag_thirdly;
      PoppinsRegularTextView tagThirdly = ViewBindings.findChildViewById(rootView, id);
      if (tagThirdly == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new LayoutReadExitRecItemBinding((ConstraintLayout) rootView, bookCover, bookName,
          enterBook, hvRecBooksTags, llSexTag, tagFifth, tagFirst, tagFourthly, tagSecond, tagSix,
          tagThirdly);
    }
    // The failed int id is turned into its full resource name for the message; nothing is returned
    // on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
