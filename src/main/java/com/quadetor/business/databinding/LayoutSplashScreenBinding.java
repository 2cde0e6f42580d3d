/*
 * Binds the splash screen layout, whose ConstraintLayout root holds a count text, two ViewStubs
 * and a spacer. Either inflate overload builds the tree without attaching it during inflation and
 * passes the root to bind. bind resolves the four required children in a fixed order and stops at
 * the first one that is absent. The stubs are held as they are; this binding never inflates them.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView countText;

  /**
   * After a ViewStub is inflated it removes itself from the hierarchy, so this reference then
   * points at a detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub layoutSplashMain;

  @NonNull
  public final ViewStub layoutSplashPhoto;

  @NonNull
  public final Space topSpace;

  private LayoutSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView countText, @NonNull ViewStub layoutSplashMain,
      @NonNull ViewStub layoutSplashPhoto, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.countText = countText;
    this.layoutSplashMain = layoutSplashMain;
    this.layoutSplashPhoto = layoutSplashPhoto;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while the tree is inflated; a null parent with
   * attachToParent true makes the addView call below throw.
   */
  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashScreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. For example, if count_text and layout_splash_main are found but layout_splash_photo
    // is not, the message names layout_splash_photo and top_space is never looked up.
    int id;
    missingId: {
      id = R.id.count_text;
      PoppinsRegularTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.layout_splash_main;
      ViewStub layoutSplashMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashMain == null) {
        break missingId;
      }

      id = R.id.layout_splash_photo;
      ViewStub layoutSplashPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashPhoto == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other class throws ClassCastException
      // at this cast.
      return new LayoutSplashScreenBinding((ConstraintLayout) rootView, countText,
          layoutSplashMain, layoutSplashPhoto, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
