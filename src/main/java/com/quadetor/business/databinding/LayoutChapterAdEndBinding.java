/*
 * Binds R.layout.layout_chapter_ad_end. inflate builds the tree and bind looks up headlineView,
 * iv_close and template_container, creating the binding only when all three are present. The
 * TemplateView field gives callers typed access to that container without a further lookup.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;
import com.quadetor.business.ad.platform.admob.native_.official.TemplateView;

public final class LayoutChapterAdEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsMediumTextView headlineView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TemplateView templateContainer;

  /**
   * Only bind calls this private constructor, after every lookup succeeded, so none of the three
   * public fields holds null.
   */
  private LayoutChapterAdEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsMediumTextView headlineView, @NonNull ImageView ivClose,
      @NonNull TemplateView templateContainer) {
    this.rootView = rootView;
    this.headlineView = headlineView;
    this.ivClose = ivClose;
    this.templateContainer = templateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterAdEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterAdEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used for layout params only; the explicit addView
    // below does the attaching, and a null parent with true would fail there.
    View root = inflater.inflate(R.layout.layout_chapter_ad_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterAdEndBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // This is the first of three lookups, and their order decides which id the error reports
      // when several are absent, e.g. headlineView before iv_close.
      id = R.id.headlineView;
      PoppinsMediumTextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.template_container;
      TemplateView templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after all children were found.
      return new LayoutChapterAdEndBinding((ConstraintLayout) rootView, headlineView, ivClose,
          templateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
