/*
 * Binds the layout_new_friend_loading view tree to typed fields: two image views, a SeekBar and a
 * text view, all required. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each child by id in a fixed order and wraps them with the root in one object
 * whose fields are final. The same binding can be made from an existing view with bind, skipping
 * inflation.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutNewFriendLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookLoading;

  @NonNull
  public final SeekBar seekBarProgress;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final PoppinsMediumTextView tvSorting;

  private LayoutNewFriendLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookLoading, @NonNull SeekBar seekBarProgress,
      @NonNull AppCompatImageView topBg, @NonNull PoppinsMediumTextView tvSorting) {
    this.rootView = rootView;
    this.bookLoading = bookLoading;
    this.seekBarProgress = seekBarProgress;
    this.topBg = topBg;
    this.tvSorting = tvSorting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFriendLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment happens in the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_friend_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order book_loading, seek_bar_progress, top_bg, tv_sorting, and the first
    // null ends the block with id still set. For example, a tree lacking seek_bar_progress yields
    // an exception naming that id, and top_bg and tv_sorting are never searched.
    missingId: {
      id = R.id.book_loading;
      AppCompatImageView bookLoading = ViewBindings.findChildViewById(rootView, id);
      if (bookLoading == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      SeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgress == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_sorting;
      PoppinsMediumTextView tvSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvSorting == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root itself must be a ConstraintLayout
      // or this cast throws.
      return new LayoutNewFriendLoadingBinding((ConstraintLayout) rootView, bookLoading,
          seekBarProgress, topBg, tvSorting);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
