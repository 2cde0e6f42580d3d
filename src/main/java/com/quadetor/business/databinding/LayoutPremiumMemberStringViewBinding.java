/*
 * Binds the layout_premium_member_string_view layout, whose content is inflated straight into a
 * caller-supplied parent, so the parent itself serves as root. inflate needs a parent and then
 * binds it; bind finds tvMember under whatever view it is given.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.quadetor.business.R;

public final class LayoutPremiumMemberStringViewBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is the caller's parent rather than a root from
   * this layout; bind does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeTextView tvMember;

  private LayoutPremiumMemberStringViewBinding(@NonNull View rootView,
      @NonNull ShapeTextView tvMember) {
    this.rootView = rootView;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumMemberStringViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // parent for tv_member.
    inflater.inflate(R.layout.layout_premium_member_string_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPremiumMemberStringViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and its
    // resource name is reported.
    int id;
    missingId: {
      id = R.id.tv_member;
      ShapeTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      return new LayoutPremiumMemberStringViewBinding(rootView, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
