/*
 * Wraps the view tree of R.layout.layout_search_history, whose root is a ConstraintLayout, and
 * gives typed, non-null access to four children: a CustomTextViewGroup, a RecyclerView and two
 * styled text views. Both inflate overloads end in bind. bind looks up each child by id and builds
 * the instance only when all four are found. The fields are final, so a binding stays tied to the
 * views it was created from.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTextViewGroup;

public final class LayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewGroup historyTag;

  @NonNull
  public final RecyclerView rvUserSearchHistory;

  @NonNull
  public final PoppinsRegularTextView searchClear;

  @NonNull
  public final MontserratBlackTextView tvHistory;

  private LayoutSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewGroup historyTag, @NonNull RecyclerView rvUserSearchHistory,
      @NonNull PoppinsRegularTextView searchClear, @NonNull MontserratBlackTextView tvHistory) {
    this.rootView = rootView;
    this.historyTag = historyTag;
    this.rvUserSearchHistory = rvUserSearchHistory;
    this.searchClear = searchClear;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent's type from the root's layout attributes. Attaching is then left to the caller's flag
    // on the next lines.
    View root = inflater.inflate(R.layout.layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookup order decides which id is reported: if both history_tag and search_clear are
    // absent, the block exits at history_tag and only that name appears in the message.
    missingId: {
      id = R.id.history_tag;
      CustomTextViewGroup historyTag = ViewBindings.findChildViewById(rootView, id);
      if (historyTag == null) {
        break missingId;
      }

      id = R.id.rv_user_search_history;
      RecyclerView rvUserSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_clear;
      PoppinsRegularTextView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.tv_history;
      MontserratBlackTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new LayoutSearchHistoryBinding((ConstraintLayout) rootView, historyTag,
          rvUserSearchHistory, searchClear, tvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
