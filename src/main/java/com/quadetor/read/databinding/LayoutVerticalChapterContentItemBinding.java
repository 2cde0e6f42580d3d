/*
 * Wraps an inflated R.layout.layout_vertical_chapter_content_item tree, whose ConstraintLayout
 * root holds the single chapterContent text view. inflate creates the tree, optionally adds it to
 * parent, and passes it to bind. bind finds chapterContent by id or throws a NullPointerException
 * naming the missing id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;

public final class LayoutVerticalChapterContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chapterContent;

  private LayoutVerticalChapterContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chapterContent) {
    this.rootView = rootView;
    this.chapterContent = chapterContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalChapterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalChapterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, parent must be non-null, or
    // addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_vertical_chapter_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalChapterContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a failure here always reports chapter_content.
    missingId: {
      id = R.id.chapter_content;
      AppCompatTextView chapterContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutVerticalChapterContentItemBinding((ConstraintLayout) rootView, chapterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
