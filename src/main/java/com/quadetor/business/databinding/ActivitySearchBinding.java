/*
 * Binds the activity_search layout to typed fields, so callers reach its views and the nested
 * search-history binding without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. Callers that already have an inflated tree call bind directly. bind looks
 * up each required child by id in a fixed order, builds the nested history binding from the
 * included view, and passes everything to the private constructor. If any view is absent, bind
 * throws a NullPointerException naming that resource, so no binding is returned with only some
 * views found. All fields are final and set once, so they reflect the tree as it was at bind time.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.SimpleLayout;
import com.quadetor.business.R;
import com.quadetor.business.component.search.SearchEmptyView;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.edittext.ClearEditText;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This is the same object as clRootSearch, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootSearch;

  @NonNull
  public final ClearEditText edSearch;

  @NonNull
  public final SearchEmptyView emptySearchContainer;

  @NonNull
  public final AppCompatImageView imgSearchRank;

  @NonNull
  public final LinearLayout llHotSearchLayout;

  /**
   * This stays a ViewStub reference after binding. Inflating the stub replaces it in the
   * hierarchy, so this field keeps pointing at the stub rather than at the layout it inflates.
   */
  @NonNull
  public final ViewStub loadError;

  @NonNull
  public final CustomRefreshFooter loadMoreSearch;

  @NonNull
  public final NestedScrollView notStartSearchContainer;

  @NonNull
  public final SimpleLayout rootLoading;

  @NonNull
  public final AppCompatImageView rvBg;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchTip;

  @NonNull
  public final View searchBottomLine;

  /**
   * This is a nested binding for the included history layout, not a view. Its root is the view
   * found under R.id.search_history.
   */
  @NonNull
  public final LayoutSearchHistoryBinding searchHistory;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final SmartRefreshLayout searchResultSrl;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSearch, @NonNull ClearEditText edSearch,
      @NonNull SearchEmptyView emptySearchContainer, @NonNull AppCompatImageView imgSearchRank,
      @NonNull LinearLayout llHotSearchLayout, @NonNull ViewStub loadError,
      @NonNull CustomRefreshFooter loadMoreSearch,
      @NonNull NestedScrollView notStartSearchContainer, @NonNull SimpleLayout rootLoading,
      @NonNull AppCompatImageView rvBg, @NonNull RecyclerView rvHotSearch,
      @NonNull RecyclerView rvSearchTip, @NonNull View searchBottomLine,
      @NonNull LayoutSearchHistoryBinding searchHistory, @NonNull RecyclerView searchResultRv,
      @NonNull SmartRefreshLayout searchResultSrl, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.clRootSearch = clRootSearch;
    this.edSearch = edSearch;
    this.emptySearchContainer = emptySearchContainer;
    this.imgSearchRank = imgSearchRank;
    this.llHotSearchLayout = llHotSearchLayout;
    this.loadError = loadError;
    this.loadMoreSearch = loadMoreSearch;
    this.notStartSearchContainer = notStartSearchContainer;
    this.rootLoading = rootLoading;
    this.rvBg = rvBg;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchTip = rvSearchTip;
    this.searchBottomLine = searchBottomLine;
    this.searchHistory = searchHistory;
    this.searchResultRv = searchResultRv;
    this.searchResultSrl = searchResultSrl;
    this.titleBar = titleBar;
  }

  /**
   * Returns the top view of the bound tree, the same object held as clRootSearch.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container. Attachment
    // stays false so that inflate returns the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout clRootSearch = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it names the first absent view. For
      // example, if ed_search exists but empty_search_container does not, the exception names
      // empty_search_container.
      id = R.id.ed_search;
      ClearEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.empty_search_container;
      SearchEmptyView emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.img_search_rank;
      AppCompatImageView imgSearchRank = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchRank == null) {
        break missingId;
      }

      id = R.id.ll_hot_search_layout;
      LinearLayout llHotSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearchLayout == null) {
        break missingId;
      }

      id = R.id.load_error;
      ViewStub loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.load_more_search;
      CustomRefreshFooter loadMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreSearch == null) {
        break missingId;
      }

      id = R.id.not_start_search_container;
      NestedScrollView notStartSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (notStartSearchContainer == null) {
        break missingId;
      }

      id = R.id.root_loading;
      SimpleLayout rootLoading = ViewBindings.findChildViewById(rootView, id);
      if (rootLoading == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      AppCompatImageView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_tip;
      RecyclerView rvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTip == null) {
        break missingId;
      }

      id = R.id.search_bottom_line;
      View searchBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomLine == null) {
        break missingId;
      }

      id = R.id.search_history;
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before the remaining
      // lookups run.
      LayoutSearchHistoryBinding binding_searchHistory = LayoutSearchHistoryBinding.bind(searchHistory);

      id = R.id.search_result_rv;
      RecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.search_result_srl;
      SmartRefreshLayout searchResultSrl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSrl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held as clRootSearch, so both
      // fields point at one view.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clRootSearch, edSearch,
          emptySearchContainer, imgSearchRank, llHotSearchLayout, loadError, loadMoreSearch,
          notStartSearchContainer, rootLoading, rvBg, rvHotSearch, rvSearchTip, searchBottomLine,
          binding_searchHistory, searchResultRv, searchResultSrl, titleBar);
    }
    // Only a break reaches this line, and every break follows an assignment to id. getResourceName
    // turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
