/*
 * Binds the layout_new_friend_sex_tag_item view tree, which has one required text view, to a typed
 * field. inflate builds the tree from the layout resource and passes it to bind. bind finds the
 * text view below the root and throws if it is absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutNewFriendSexTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tagSex;

  private LayoutNewFriendSexTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView tagSex) {
    this.rootView = rootView;
    this.tagSex = tagSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFriendSexTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendSexTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent size the root. Adding to the parent happens only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_new_friend_sex_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendSexTagItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to R.id.tag_sex. The exception
    // therefore names tag_sex whenever this binding fails.
    missingId: {
      id = R.id.tag_sex;
      PoppinsRegularTextView tagSex = ViewBindings.findChildViewById(rootView, id);
      if (tagSex == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutNewFriendSexTagItemBinding((ConstraintLayout) rootView, tagSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
