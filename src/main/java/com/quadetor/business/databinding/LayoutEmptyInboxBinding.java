/*
 * Holds typed references to the layout_empty_inbox layout: an image view, a text view and
 * layoutEmpty, which is the root view itself. inflate builds the root and hands it to bind; bind
 * looks up the two children, casts the root for both the private root field and layoutEmpty, and
 * throws naming the id of the first child not found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutEmptyInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icIllustrationFeedback;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final PoppinsRegularTextView tvInboxTip;

  private LayoutEmptyInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icIllustrationFeedback, @NonNull ConstraintLayout layoutEmpty,
      @NonNull PoppinsRegularTextView tvInboxTip) {
    this.rootView = rootView;
    this.icIllustrationFeedback = icIllustrationFeedback;
    this.layoutEmpty = layoutEmpty;
    this.tvInboxTip = tvInboxTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_inbox, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyInboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ic_illustration_feedback;
      AppCompatImageView icIllustrationFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icIllustrationFeedback == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is reused, because findChildViewById searches
      // only below rootView and would not match the root's own id. layoutEmpty and getRoot()
      // therefore return the same object.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.tv_inbox_tip;
      PoppinsRegularTextView tvInboxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxTip == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as layoutEmpty, so both references point
      // to one ConstraintLayout.
      return new LayoutEmptyInboxBinding((ConstraintLayout) rootView, icIllustrationFeedback,
          layoutEmpty, tvInboxTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
