/*
 * Binds the activity_language_change layout, exposing a RecyclerView, a submit text view, a
 * LinearLayout and a title bar in final fields under a ConstraintLayout root. Inflation always
 * ends in bind, which resolves the four views in a fixed order among the root's descendants. The
 * binding is created only when none of them is missing. A missing view stops the bind with a
 * NullPointerException carrying that view's resource name, so a partly filled binding is never
 * returned.
 */
package com.quadetor.business.databinding;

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

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final PoppinsSemiBoldTextView languageSubmit;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityLanguageChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRv, @NonNull PoppinsSemiBoldTextView languageSubmit,
      @NonNull LinearLayout llLanguage, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.languageRv = languageRv;
    this.languageSubmit = languageSubmit;
    this.llLanguage = llLanguage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with a null parent and no attaching; the caller must add
    // getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.language_rv;
      // findChildViewById returns null rather than throwing when no descendant has the id, and the
      // null check below relies on that.
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.language_submit;
      PoppinsSemiBoldTextView languageSubmit = ViewBindings.findChildViewById(rootView, id);
      if (languageSubmit == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // fails here even after all lookups succeed.
      return new ActivityLanguageChangeBinding((ConstraintLayout) rootView, languageRv,
          languageSubmit, llLanguage, titleBar);
    }
    // id still holds the lookup that failed, for example ll_language if only that view is absent,
    // so the message points at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
