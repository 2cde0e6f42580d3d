/*
 * Binds the views of the activity_book_tok_reader layout, whose root is a RelativeLayout, to typed
 * final fields of one object. Either inflate overload inflates that layout and hands the result to
 * bind. bind can also be called directly on a view inflated elsewhere. bind looks up twelve
 * required child views by id and passes them to the private constructor. A lookup that finds
 * nothing stops binding with a NullPointerException naming that id, so a returned binding never
 * holds a null field.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.read.R;
import com.quadetor.read.components.read.ReaderSettingPanel;
import com.quadetor.read.components.read.flip.HorizontalModelView;
import com.quadetor.read.widgets.ad.ReadBottomBanner;
import com.quadetor.read.widgets.read.ReaderChapterBarView;
import com.quadetor.read.widgets.read.ReadingTouchContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBookTokReaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadBottomBanner adReadBanner;

  /**
   * One of four ViewStub fields. The reference stays on the stub, which leaves the view tree once
   * it is inflated, so the inflated content must be taken from the view that inflate() returns.
   */
  @NonNull
  public final ViewStub bookEndingContinueNextVs;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final ViewStub loadErrorVs;

  @NonNull
  public final HorizontalModelView pagerTransition;

  @NonNull
  public final SmartRefreshLayout readerSmartRefresh;

  @NonNull
  public final ReadingTouchContainer readingContainer;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final ReaderSettingPanel settingPanel;

  @NonNull
  public final ViewStub shimmerReadLoading;

  @NonNull
  public final ViewStub vsBothNative;

  /**
   * Private, so a binding comes only from bind, which has already checked every argument for null.
   */
  private ActivityBookTokReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ReadBottomBanner adReadBanner, @NonNull ViewStub bookEndingContinueNextVs,
      @NonNull ReaderChapterBarView chapterBarFl, @NonNull ViewStub loadErrorVs,
      @NonNull HorizontalModelView pagerTransition, @NonNull SmartRefreshLayout readerSmartRefresh,
      @NonNull ReadingTouchContainer readingContainer, @NonNull CustomRefreshFooter refreshFooter,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull ReaderSettingPanel settingPanel,
      @NonNull ViewStub shimmerReadLoading, @NonNull ViewStub vsBothNative) {
    this.rootView = rootView;
    this.adReadBanner = adReadBanner;
    this.bookEndingContinueNextVs = bookEndingContinueNextVs;
    this.chapterBarFl = chapterBarFl;
    this.loadErrorVs = loadErrorVs;
    this.pagerTransition = pagerTransition;
    this.readerSmartRefresh = readerSmartRefresh;
    this.readingContainer = readingContainer;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.settingPanel = settingPanel;
    this.shimmerReadLoading = shimmerReadLoading;
    this.vsBothNative = vsBothNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookTokReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookTokReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent is still used to build the
    // root's LayoutParams. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_tok_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookTokReaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches rootView's descendants but
    // not rootView itself. Ids are tried in alphabetical order of their names, so if both
    // load_error_vs and setting_panel were absent, only load_error_vs would be reported.
    missingId: {
      id = R.id.ad_read_banner;
      ReadBottomBanner adReadBanner = ViewBindings.findChildViewById(rootView, id);
      if (adReadBanner == null) {
        break missingId;
      }

      id = R.id.book_ending_continue_next_vs;
      ViewStub bookEndingContinueNextVs = ViewBindings.findChildViewById(rootView, id);
      if (bookEndingContinueNextVs == null) {
        break missingId;
      }

      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.load_error_vs;
      ViewStub loadErrorVs = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorVs == null) {
        break missingId;
      }

      id = R.id.pager_transition;
      HorizontalModelView pagerTransition = ViewBindings.findChildViewById(rootView, id);
      if (pagerTransition == null) {
        break missingId;
      }

      id = R.id.reader_smart_refresh;
      SmartRefreshLayout readerSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (readerSmartRefresh == null) {
        break missingId;
      }

      id = R.id.reading_container;
      ReadingTouchContainer readingContainer = ViewBindings.findChildViewById(rootView, id);
      if (readingContainer == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.setting_panel;
      ReaderSettingPanel settingPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingPanel == null) {
        break missingId;
      }

      id = R.id.shimmer_read_loading;
      ViewStub shimmerReadLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReadLoading == null) {
        break missingId;
      }

      id = R.id.vs_both_native;
      ViewStub vsBothNative = ViewBindings.findChildViewById(rootView, id);
      if (vsBothNative == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // twelve children were found.
      return new ActivityBookTokReaderBinding((RelativeLayout) rootView, adReadBanner,
          bookEndingContinueNextVs, chapterBarFl, loadErrorVs, pagerTransition, readerSmartRefresh,
          readingContainer, refreshFooter, refreshHeader, settingPanel, shimmerReadLoading,
          vsBothNative);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, e.g. one ending in id/ad_read_banner when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
