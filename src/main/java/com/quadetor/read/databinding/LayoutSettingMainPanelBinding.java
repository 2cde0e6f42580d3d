/*
 * Binds the main reader-settings panel layout to typed fields: the line-setting double selector, a
 * pager selector, a size slider, the typeface row with its label and image, a divider view and a
 * container of other settings. The two inflate methods create the layout and hand its root to
 * bind. bind checks all eight child views by id before building the object, so a built instance
 * holds no null field. getRoot exposes the root as a ConstraintLayout, which bind obtains by
 * casting.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderDoubleSelector;
import com.quadetor.read.widgets.read.ReaderPagerSelector;
import com.litao.slider.NiftySlider;

public final class LayoutSettingMainPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order matches the constructor parameters and the lookup order in bind. Adding a view to
   * the layout needs a field, a parameter and a lookup step.
   */
  @NonNull
  public final ReaderDoubleSelector lineSettingSelector;

  @NonNull
  public final LinearLayout otherSettingLl;

  @NonNull
  public final ReaderPagerSelector pagerSelector;

  @NonNull
  public final View settingMainLine;

  @NonNull
  public final NiftySlider sizeSlider;

  @NonNull
  public final PoppinsRegularTextView textTypeface;

  @NonNull
  public final FrameLayout typefaceFl;

  @NonNull
  public final ImageView typefaceMore;

  private LayoutSettingMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderDoubleSelector lineSettingSelector, @NonNull LinearLayout otherSettingLl,
      @NonNull ReaderPagerSelector pagerSelector, @NonNull View settingMainLine,
      @NonNull NiftySlider sizeSlider, @NonNull PoppinsRegularTextView textTypeface,
      @NonNull FrameLayout typefaceFl, @NonNull ImageView typefaceMore) {
    this.rootView = rootView;
    this.lineSettingSelector = lineSettingSelector;
    this.otherSettingLl = otherSettingLl;
    this.pagerSelector = pagerSelector;
    this.settingMainLine = settingMainLine;
    this.sizeSlider = sizeSlider;
    this.textTypeface = textTypeface;
    this.typefaceFl = typefaceFl;
    this.typefaceMore = typefaceMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the panel root itself. When attachment is
    // requested it is added afterwards, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.layout_setting_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingMainPanelBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the failure path can report which view was absent.
    int id;
    // The eight lookups run in a fixed order, and the first missing view breaks out of this block.
    // For instance, if the first three are found and setting_main_line is absent, id is
    // R.id.setting_main_line when the exception is thrown.
    missingId: {
      id = R.id.line_setting_selector;
      ReaderDoubleSelector lineSettingSelector = ViewBindings.findChildViewById(rootView, id);
      if (lineSettingSelector == null) {
        break missingId;
      }

      id = R.id.other_setting_ll;
      LinearLayout otherSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingLl == null) {
        break missingId;
      }

      id = R.id.pager_selector;
      ReaderPagerSelector pagerSelector = ViewBindings.findChildViewById(rootView, id);
      if (pagerSelector == null) {
        break missingId;
      }

      id = R.id.setting_main_line;
      View settingMainLine = ViewBindings.findChildViewById(rootView, id);
      if (settingMainLine == null) {
        break missingId;
      }

      id = R.id.size_slider;
      NiftySlider sizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (sizeSlider == null) {
        break missingId;
      }

      id = R.id.text_typeface;
      PoppinsRegularTextView textTypeface = ViewBindings.findChildViewById(rootView, id);
      if (textTypeface == null) {
        break missingId;
      }

      id = R.id.typeface_fl;
      FrameLayout typefaceFl = ViewBindings.findChildViewById(rootView, id);
      if (typefaceFl == null) {
        break missingId;
      }

      id = R.id.typeface_more;
      ImageView typefaceMore = ViewBindings.findChildViewById(rootView, id);
      if (typefaceMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here even after every child was found.
      return new LayoutSettingMainPanelBinding((ConstraintLayout) rootView, lineSettingSelector,
          otherSettingLl, pagerSelector, settingMainLine, sizeSlider, textTypeface, typefaceFl,
          typefaceMore);
    }
    // Converts the id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
