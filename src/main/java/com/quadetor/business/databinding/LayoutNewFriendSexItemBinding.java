/*
 * Binds the layout_new_friend_sex_item view tree to typed fields. clParent is not a separate child
 * but the root itself, cast to ConstraintLayout, so clParent and getRoot return the same object.
 * The other six fields are found by id below the root. Those include a HorizontalScrollView, a
 * LinearLayout, an image and three text views. inflate builds the tree and forwards it to bind;
 * bind can also wrap a tree the caller already holds.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutNewFriendSexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HorizontalScrollView hvSexTag;

  @NonNull
  public final AppCompatImageView imgSex;

  @NonNull
  public final LinearLayout llSexTag;

  @NonNull
  public final PoppinsRegularTextView tagFirst;

  @NonNull
  public final PoppinsRegularTextView tagSecond;

  @NonNull
  public final PoppinsSemiBoldTextView tvSexName;

  private LayoutNewFriendSexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HorizontalScrollView hvSexTag,
      @NonNull AppCompatImageView imgSex, @NonNull LinearLayout llSexTag,
      @NonNull PoppinsRegularTextView tagFirst, @NonNull PoppinsRegularTextView tagSecond,
      @NonNull PoppinsSemiBoldTextView tvSexName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.hvSexTag = hvSexTag;
    this.imgSex = imgSex;
    this.llSexTag = llSexTag;
    this.tagFirst = tagFirst;
    this.tagSecond = tagSecond;
    this.tvSexName = tvSexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFriendSexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendSexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout parameters. Attaching is left to the
    // check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_friend_sex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendSexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, never reaching the missing-view path.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break reports the exact view absent. For
      // example, if img_sex is missing, the message names img_sex and ll_sex_tag onward are not
      // searched.
      id = R.id.hv_sex_tag;
      HorizontalScrollView hvSexTag = ViewBindings.findChildViewById(rootView, id);
      if (hvSexTag == null) {
        break missingId;
      }

      id = R.id.img_sex;
      AppCompatImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ll_sex_tag;
      // llSexTag, tagFirst and tagSecond are each resolved from the root, not from inside the
      // scroll view, so nesting in the layout does not change how they are found.
      LinearLayout llSexTag = ViewBindings.findChildViewById(rootView, id);
      if (llSexTag == null) {
        break missingId;
      }

      id = R.id.tag_first;
      PoppinsRegularTextView tagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = R.id.tag_second;
      PoppinsRegularTextView tagSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagSecond == null) {
        break missingId;
      }

      id = R.id.tv_sex_name;
      PoppinsSemiBoldTextView tvSexName = ViewBindings.findChildViewById(rootView, id);
      if (tvSexName == null) {
        break missingId;
      }

      // rootView and clParent are passed as the same view, cast twice.
      return new LayoutNewFriendSexItemBinding((ConstraintLayout) rootView, clParent, hvSexTag,
          imgSex, llSexTag, tagFirst, tagSecond, tvSexName);
    }
    // Only the child lookups can reach this line, so id always holds one of the six child ids
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
