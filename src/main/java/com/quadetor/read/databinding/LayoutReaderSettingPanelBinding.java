/*
 * Gives the reader's settings overlay typed access to its book header, chapter list with fast
 * scroller, toolbar icons, loading frame and four nested sub-panels, whose own bindings are built
 * from views found here. Unlike the two pager selectors, inflate creates a standalone FrameLayout
 * root and only optionally adds it to a parent. bind walks the required ids in a fixed order; a
 * single absent view aborts the whole binding with a NullPointerException naming that id, so
 * callers never receive a partly filled binding.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.pagefunction.FastScroller;

public final class LayoutReaderSettingPanelBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the found root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PoppinsRegularTextView authorName;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  @NonNull
  public final Space bottomSpaceView;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final LinearLayout chapterLl;

  @NonNull
  public final ConstraintLayout chapterPanel;

  /**
   * Found like any other child by id; nothing in this class connects it to chapterList.
   */
  @NonNull
  public final FastScroller fastScroll;

  @NonNull
  public final FrameLayout flLoadingRoot;

  /**
   * Holds the nested binding for the view under gift_panel rather than the raw view, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutGifPanelBinding giftPanel;

  @NonNull
  public final ImageView icCollectBook;

  @NonNull
  public final ImageView icReaderBack;

  @NonNull
  public final ImageView iconReaderChapter;

  @NonNull
  public final ImageView iconReaderLight;

  @NonNull
  public final ImageView iconReaderSetting;

  /**
   * Like giftPanel, a nested binding built from the view found under light_main_panel.
   */
  @NonNull
  public final LayoutLightMainPanelBinding lightMainPanel;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llChaptersReadState;

  @NonNull
  public final ConstraintLayout llRvLayout;

  @NonNull
  public final LinearLayout readerSubsEnter;

  @NonNull
  public final RecyclerView rvBookTag;

  /**
   * Nested binding over the setting_main_panel view; its contents are resolved by
   * LayoutSettingMainPanelBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutSettingMainPanelBinding settingMainPanel;

  @NonNull
  public final LinearLayout settingPanelBottom;

  @NonNull
  public final ConstraintLayout settingPanelTop;

  /**
   * Nested binding over the setting_typeface_panel view, built the same way.
   */
  @NonNull
  public final LayoutSettingTypefacePanelBinding settingTypefacePanel;

  @NonNull
  public final Space topSpaceView;

  @NonNull
  public final PoppinsRegularTextView tvChapters;

  @NonNull
  public final PoppinsRegularTextView tvReadState;

  @NonNull
  public final View vReadDialogLine;

  /**
   * Private, and within this class called only from bind, which has already found every argument;
   * the parameter order matches the lookup order in bind.
   */
  private LayoutReaderSettingPanelBinding(@NonNull FrameLayout rootView,
      @NonNull PoppinsRegularTextView authorName, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsSemiBoldTextView bookName, @NonNull Space bottomSpaceView,
      @NonNull RecyclerView chapterList, @NonNull LinearLayout chapterLl,
      @NonNull ConstraintLayout chapterPanel, @NonNull FastScroller fastScroll,
      @NonNull FrameLayout flLoadingRoot, @NonNull LayoutGifPanelBinding giftPanel,
      @NonNull ImageView icCollectBook, @NonNull ImageView icReaderBack,
      @NonNull ImageView iconReaderChapter, @NonNull ImageView iconReaderLight,
      @NonNull ImageView iconReaderSetting, @NonNull LayoutLightMainPanelBinding lightMainPanel,
      @NonNull View lineTop, @NonNull LinearLayout llChaptersReadState,
      @NonNull ConstraintLayout llRvLayout, @NonNull LinearLayout readerSubsEnter,
      @NonNull RecyclerView rvBookTag, @NonNull LayoutSettingMainPanelBinding settingMainPanel,
      @NonNull LinearLayout settingPanelBottom, @NonNull ConstraintLayout settingPanelTop,
      @NonNull LayoutSettingTypefacePanelBinding settingTypefacePanel,
      @NonNull Space topSpaceView, @NonNull PoppinsRegularTextView tvChapters,
      @NonNull PoppinsRegularTextView tvReadState, @NonNull View vReadDialogLine) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bottomSpaceView = bottomSpaceView;
    this.chapterList = chapterList;
    this.chapterLl = chapterLl;
    this.chapterPanel = chapterPanel;
    this.fastScroll = fastScroll;
    this.flLoadingRoot = flLoadingRoot;
    this.giftPanel = giftPanel;
    this.icCollectBook = icCollectBook;
    this.icReaderBack = icReaderBack;
    this.iconReaderChapter = iconReaderChapter;
    this.iconReaderLight = iconReaderLight;
    this.iconReaderSetting = iconReaderSetting;
    this.lightMainPanel = lightMainPanel;
    this.lineTop = lineTop;
    this.llChaptersReadState = llChaptersReadState;
    this.llRvLayout = llRvLayout;
    this.readerSubsEnter = readerSubsEnter;
    this.rvBookTag = rvBookTag;
    this.settingMainPanel = settingMainPanel;
    this.settingPanelBottom = settingPanelBottom;
    this.settingPanelTop = settingPanelTop;
    this.settingTypefacePanel = settingTypefacePanel;
    this.topSpaceView = topSpaceView;
    this.tvChapters = tvChapters;
    this.tvReadState = tvReadState;
    this.vReadDialogLine = vReadDialogLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static LayoutReaderSettingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderSettingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent only lets the inflater build layout params
    // for the root, and attaching is done separately below so the root view is what gets returned
    // and bound.
    View root = inflater.inflate(R.layout.layout_reader_setting_panel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not parent, so lookups stay within this layout's own views.
    return bind(root);
  }

  @NonNull
  public static LayoutReaderSettingPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Twenty-nine lookups run top to bottom, one for each field besides the root, and any failure
    // ends the block before the remaining ids are looked at.
    missingId: {
      id = R.id.author_name;
      PoppinsRegularTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.book_cover;
      // A mismatch between the declared type and the actual view class surfaces as a
      // ClassCastException at the assignment, not as a missing-id error.
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bottom_space_view;
      Space bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.chapter_list;
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.chapter_ll;
      LinearLayout chapterLl = ViewBindings.findChildViewById(rootView, id);
      if (chapterLl == null) {
        break missingId;
      }

      id = R.id.chapter_panel;
      ConstraintLayout chapterPanel = ViewBindings.findChildViewById(rootView, id);
      if (chapterPanel == null) {
        break missingId;
      }

      id = R.id.fast_scroll;
      FastScroller fastScroll = ViewBindings.findChildViewById(rootView, id);
      if (fastScroll == null) {
        break missingId;
      }

      id = R.id.fl_loading_root;
      FrameLayout flLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingRoot == null) {
        break missingId;
      }

      id = R.id.gift_panel;
      // Retrieved as a plain View because it is only used as the root for
      // LayoutGifPanelBinding.bind.
      View giftPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel == null) {
        break missingId;
      }
      // The nested bind runs immediately, so if it throws, the lookups after this point never run.
      LayoutGifPanelBinding binding_giftPanel = LayoutGifPanelBinding.bind(giftPanel);

      id = R.id.ic_collect_book;
      ImageView icCollectBook = ViewBindings.findChildViewById(rootView, id);
      if (icCollectBook == null) {
        break missingId;
      }

      id = R.id.ic_reader_back;
      ImageView icReaderBack = ViewBindings.findChildViewById(rootView, id);
      if (icReaderBack == null) {
        break missingId;
      }

      id = R.id.icon_reader_chapter;
      ImageView iconReaderChapter = ViewBindings.findChildViewById(rootView, id);
      if (iconReaderChapter == null) {
        break missingId;
      }

      id = R.id.icon_reader_light;
      ImageView iconReaderLight = ViewBindings.findChildViewById(rootView, id);
      if (iconReaderLight == null) {
        break missingId;
      }

      id = R.id.icon_reader_setting;
      ImageView iconReaderSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconReaderSetting == null) {
        break missingId;
      }

      id = R.id.light_main_panel;
      View lightMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (lightMainPanel == null) {
        break missingId;
      }
      // Built as soon as its view is found, in the same sequence as the other lookups, so any
      // exception from this nested bind comes before line_top is checked.
      LayoutLightMainPanelBinding binding_lightMainPanel = LayoutLightMainPanelBinding.bind(lightMainPanel);

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_chapters_read_state;
      LinearLayout llChaptersReadState = ViewBindings.findChildViewById(rootView, id);
      if (llChaptersReadState == null) {
        break missingId;
      }

      id = R.id.ll_rv_layout;
      ConstraintLayout llRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRvLayout == null) {
        break missingId;
      }

      id = R.id.reader_subs_enter;
      LinearLayout readerSubsEnter = ViewBindings.findChildViewById(rootView, id);
      if (readerSubsEnter == null) {
        break missingId;
      }

      id = R.id.rv_book_tag;
      RecyclerView rvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTag == null) {
        break missingId;
      }

      id = R.id.setting_main_panel;
      View settingMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingMainPanel == null) {
        break missingId;
      }
      // The local View named settingMainPanel is not used after this; the field of that name
      // receives binding_settingMainPanel.
      LayoutSettingMainPanelBinding binding_settingMainPanel = LayoutSettingMainPanelBinding.bind(settingMainPanel);

      id = R.id.setting_panel_bottom;
      LinearLayout settingPanelBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingPanelBottom == null) {
        break missingId;
      }

      id = R.id.setting_panel_top;
      ConstraintLayout settingPanelTop = ViewBindings.findChildViewById(rootView, id);
      if (settingPanelTop == null) {
        break missingId;
      }

      id = R.id.setting_typeface_panel;
      View settingTypefacePanel = ViewBindings.findChildViewById(rootView, id);
      if (settingTypefacePanel == null) {
        break missingId;
      }
      // Last of the four nested bindings; its binding object, not the view, goes to the
      // settingTypefacePanel field.
      LayoutSettingTypefacePanelBinding binding_settingTypefacePanel = LayoutSettingTypefacePanelBinding.bind(settingTypefacePanel);

      id = R.id.top_space_view;
      Space topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      id = R.id.tv_chapters;
      PoppinsRegularTextView tvChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tv_read_state;
      PoppinsRegularTextView tvReadState = ViewBindings.findChildViewById(rootView, id);
      if (tvReadState == null) {
        break missingId;
      }

      id = R.id.v_read_dialog_line;
      View vReadDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (vReadDialogLine == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a root of another class
      // passes every id check and then fails here with a ClassCastException.
      return new LayoutReaderSettingPanelBinding((FrameLayout) rootView, authorName, bookCover,
          bookName, bottomSpaceView, chapterList, chapterLl, chapterPanel, fastScroll,
          flLoadingRoot, binding_giftPanel, icCollectBook, icReaderBack, iconReaderChapter,
          iconReaderLight, iconReaderSetting, binding_lightMainPanel, lineTop, llChaptersReadState,
          llRvLayout, readerSubsEnter, rvBookTag, binding_settingMainPanel, settingPanelBottom,
          settingPanelTop, binding_settingTypefacePanel, topSpaceView, tvChapters, tvReadState,
          vReadDialogLine);
    }
    // For example, if every view up to chapter_list exists but chapter_list does not, id still
    // equals R.id.chapter_list and the message ends with a resource name of the form
    // package:id/chapter_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing id, including the root views of the nested
    // panels.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
