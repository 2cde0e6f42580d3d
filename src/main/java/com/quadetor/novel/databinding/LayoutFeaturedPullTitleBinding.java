/*
 * Inflates or wraps the layout_featured_pull_title layout and binds its title text, the "more"
 * LinearLayout and the text inside it, with a ConstraintLayout root. Both inflate overloads end in
 * bind, which checks the three child ids one after another. An instance is returned only when all
 * three are found and the root cast succeeds; otherwise bind throws.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutFeaturedPullTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * moreLl and moreTv are bound separately, so the row and its text are both required, and callers
   * can act on either one.
   */
  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final PoppinsRegularTextView moreTv;

  @NonNull
  public final MontserratBlackTextView pullTitle;

  /**
   * Private, so an instance comes only from bind, after every lookup has passed.
   */
  private LayoutFeaturedPullTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout moreLl, @NonNull PoppinsRegularTextView moreTv,
      @NonNull MontserratBlackTextView pullTitle) {
    this.rootView = rootView;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.pullTitle = pullTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturedPullTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps only the layout params declared in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturedPullTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching means that, when attachToParent is false,
    // the returned root is left for the caller to place.
    View root = inflater.inflate(R.layout.layout_featured_pull_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturedPullTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      // Order is more_ll, more_tv, pull_title; the first one missing is the only one reported,
      // even if later ones are missing too.
      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.more_tv;
      PoppinsRegularTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.pull_title;
      MontserratBlackTextView pullTitle = ViewBindings.findChildViewById(rootView, id);
      if (pullTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // the three children were already found.
      return new LayoutFeaturedPullTitleBinding((ConstraintLayout) rootView, moreLl, moreTv,
          pullTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
