/*
 * Binds the views of the layout_light_main_panel resource to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up thirteen child views by ID and
 * passes them with the root to the private constructor. The result is immutable: every field is
 * final and is set once when bind succeeds. If any required child is absent, bind throws instead
 * of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.pagefunction.SelectableImageView;
import com.litao.slider.NiftySlider;

/**
 * Callers obtain instances only through inflate or bind, never by construction, because the
 * constructor is private.
 */
public final class LayoutLightMainPanelBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView backdrop;

  @NonNull
  public final FrameLayout backdropFl;

  @NonNull
  public final ImageView backdropMore;

  @NonNull
  public final LinearLayout backgroundLl;

  @NonNull
  public final SelectableImageView darkTheme;

  @NonNull
  public final SelectableImageView greenTheme;

  @NonNull
  public final AppCompatImageView imgLight;

  @NonNull
  public final NiftySlider lightSlider;

  @NonNull
  public final LinearLayout llSystemBrightness;

  @NonNull
  public final View settingLightLine;

  @NonNull
  public final PoppinsRegularTextView tvBrightness;

  @NonNull
  public final SelectableImageView whiteTheme;

  @NonNull
  public final SelectableImageView yellowTheme;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field here is non-null for
   * the binding's whole life.
   */
  private LayoutLightMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView backdrop, @NonNull FrameLayout backdropFl,
      @NonNull ImageView backdropMore, @NonNull LinearLayout backgroundLl,
      @NonNull SelectableImageView darkTheme, @NonNull SelectableImageView greenTheme,
      @NonNull AppCompatImageView imgLight, @NonNull NiftySlider lightSlider,
      @NonNull LinearLayout llSystemBrightness, @NonNull View settingLightLine,
      @NonNull PoppinsRegularTextView tvBrightness, @NonNull SelectableImageView whiteTheme,
      @NonNull SelectableImageView yellowTheme) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.backdropFl = backdropFl;
    this.backdropMore = backdropMore;
    this.backgroundLl = backgroundLl;
    this.darkTheme = darkTheme;
    this.greenTheme = greenTheme;
    this.imgLight = imgLight;
    this.lightSlider = lightSlider;
    this.llSystemBrightness = llSystemBrightness;
    this.settingLightLine = settingLightLine;
    this.tvBrightness = tvBrightness;
    this.whiteTheme = whiteTheme;
    this.yellowTheme = yellowTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater only uses the parent to build layout params;
    // adding the view is done separately below.
    View root = inflater.inflate(R.layout.layout_light_main_panel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightMainPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and lands on
    // the throw below; lookups run in this fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.backdrop;
      // Returns null when no view with this ID is found under rootView, which triggers the break.
      PoppinsRegularTextView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.backdrop_fl;
      FrameLayout backdropFl = ViewBindings.findChildViewById(rootView, id);
      if (backdropFl == null) {
        break missingId;
      }

      id = R.id.backdrop_more;
      ImageView backdropMore = ViewBindings.findChildViewById(rootView, id);
      if (backdropMore == null) {
        break missingId;
      }

      id = R.id.background_ll;
      LinearLayout backgroundLl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLl == null) {
        break missingId;
      }

      id = R.id.dark_theme;
      SelectableImageView darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.green_theme;
      SelectableImageView greenTheme = ViewBindings.findChildViewById(rootView, id);
      if (greenTheme == null) {
        break missingId;
      }

      id = R.id.img_light;
      AppCompatImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.light_slider;
      NiftySlider lightSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightSlider == null) {
        break missingId;
      }

      id = R.id.ll_system_brightness;
      LinearLayout llSystemBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llSystemBrightness == null) {
        break missingId;
      }

      id = R.id.setting_light_line;
      // Looked up as a plain View, so any view type with this ID satisfies the check.
      View settingLightLine = ViewBindings.findChildViewById(rootView, id);
      if (settingLightLine == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      PoppinsRegularTextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.white_theme;
      SelectableImageView whiteTheme = ViewBindings.findChildViewById(rootView, id);
      if (whiteTheme == null) {
        break missingId;
      }

      id = R.id.yellow_theme;
      SelectableImageView yellowTheme = ViewBindings.findChildViewById(rootView, id);
      if (yellowTheme == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even if all children were found.
      return new LayoutLightMainPanelBinding((ConstraintLayout) rootView, backdrop, backdropFl,
          backdropMore, backgroundLl, darkTheme, greenTheme, imgLight, lightSlider, llSystemBrightness,
          settingLightLine, tvBrightness, whiteTheme, yellowTheme);
    }
    // Reached only through a break, so id is never unset here. If backdrop_more was the first
    // missing ID, getResourceName yields a name such as package:id/backdrop_more, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
