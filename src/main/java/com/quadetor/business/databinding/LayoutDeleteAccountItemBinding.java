/*
 * Binds R.layout.layout_delete_account_item, whose root is a LinearLayout holding two labels,
 * deleteTitle and deleteContent. inflate builds the tree and passes its root to bind, which
 * requires both children and throws a NullPointerException naming the first missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutDeleteAccountItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so getRoot returns that type and callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PoppinsRegularTextView deleteContent;

  @NonNull
  public final PoppinsMediumTextView deleteTitle;

  private LayoutDeleteAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull PoppinsRegularTextView deleteContent,
      @NonNull PoppinsMediumTextView deleteTitle) {
    this.rootView = rootView;
    this.deleteContent = deleteContent;
    this.deleteTitle = deleteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent still supplies layout params for the root; true
    // requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_delete_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteAccountItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // delete_content is looked up before delete_title, so when both are absent the message names
      // delete_content.
      id = R.id.delete_content;
      PoppinsRegularTextView deleteContent = ViewBindings.findChildViewById(rootView, id);
      if (deleteContent == null) {
        break missingId;
      }

      id = R.id.delete_title;
      PoppinsMediumTextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // children were found.
      return new LayoutDeleteAccountItemBinding((LinearLayout) rootView, deleteContent, deleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
