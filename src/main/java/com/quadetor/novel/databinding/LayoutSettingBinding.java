/*
 * Binds the settings screen layout: a ConstraintLayout root holding a title bar, an options
 * LinearLayout, a RecyclerView and a logout text view. inflate creates the view tree detached,
 * adds it to the parent when asked, and hands the new root to bind. bind resolves the four
 * children by ID and only then casts the root.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.novel.R;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSettingOptions;

  @NonNull
  public final PoppinsMediumTextView logoutBtn;

  @NonNull
  public final RecyclerView settingRv;

  @NonNull
  public final CustomTitleBar titleBar;

  private LayoutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSettingOptions, @NonNull PoppinsMediumTextView logoutBtn,
      @NonNull RecyclerView settingRv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.llSettingOptions = llSettingOptions;
    this.logoutBtn = logoutBtn;
    this.settingRv = settingRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_setting_options;
      LinearLayout llSettingOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSettingOptions == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      PoppinsMediumTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.setting_rv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a non-ConstraintLayout root would raise ClassCastException.
      return new LayoutSettingBinding((ConstraintLayout) rootView, llSettingOptions, logoutBtn,
          settingRv, titleBar);
    }
    // Reached only through a break. id still holds the failing lookup's ID, for example
    // R.id.setting_rv when the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
