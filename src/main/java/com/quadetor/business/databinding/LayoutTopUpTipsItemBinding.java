/*
 * Binds layout_top_up_tips_item, a LinearLayout holding one Poppins text view exposed as tips.
 * Both inflate overloads end in bind, which either finds that view and builds the binding or
 * throws naming its ID.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutTopUpTipsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tips;

  private LayoutTopUpTipsItemBinding(@NonNull LinearLayout rootView,
      @NonNull PoppinsRegularTextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopUpTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopUpTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_up_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopUpTipsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // With a single lookup, a failed search always reports tips, since id is never reassigned
      // before the break.
      id = R.id.tips;
      PoppinsRegularTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutTopUpTipsItemBinding((LinearLayout) rootView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
