/*
 * Wraps the R.layout.dialog_rated_layout tree in an object that exposes its ConstraintLayout root
 * and three text views as fields. inflate builds the tree and calls bind, which finds the three
 * children by id and throws if any is absent, so a returned instance always has every field
 * non-null.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogRatedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView tvOk;

  @NonNull
  public final PoppinsSemiBoldTextView tvThinks;

  @NonNull
  public final PoppinsRegularTextView tvTip;

  private DialogRatedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView tvOk, @NonNull PoppinsSemiBoldTextView tvThinks,
      @NonNull PoppinsRegularTextView tvTip) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvThinks = tvThinks;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false borrows the parent's layout parameters while still
    // returning the layout root that bind casts. Attaching happens separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_rated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatedLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_ok;
      PoppinsSemiBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_thinks;
      PoppinsSemiBoldTextView tvThinks = ViewBindings.findChildViewById(rootView, id);
      if (tvThinks == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PoppinsRegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself must also be a
      // ConstraintLayout or the cast throws.
      return new DialogRatedLayoutBinding((ConstraintLayout) rootView, tvOk, tvThinks, tvTip);
    }
    // For example, if tv_ok and tv_thinks exist but tv_tip does not, id equals R.id.tv_tip here
    // and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
