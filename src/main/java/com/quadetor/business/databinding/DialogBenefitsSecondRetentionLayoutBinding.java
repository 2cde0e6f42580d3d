/*
 * Binds the dialog_benefits_second_retention_layout views, a ConstraintLayout root with one image
 * and three text views, to typed final fields. Both inflate overloads end in bind, which finds the
 * four children by id in order. bind throws naming the first id it cannot find, and otherwise
 * casts the root and builds the binding.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogBenefitsSecondRetentionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRetentionDetainment;

  /**
   * Shares its type with tvReleaseTheGift, so only the id decides which field each view lands in.
   */
  @NonNull
  public final PoppinsSemiBoldTextView tvFreeReadPass;

  @NonNull
  public final PoppinsSemiBoldTextView tvReleaseTheGift;

  @NonNull
  public final PoppinsRegularTextView tvTitleRetention;

  /**
   * Reached only from bind once all four lookups returned views.
   */
  private DialogBenefitsSecondRetentionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRetentionDetainment,
      @NonNull PoppinsSemiBoldTextView tvFreeReadPass,
      @NonNull PoppinsSemiBoldTextView tvReleaseTheGift,
      @NonNull PoppinsRegularTextView tvTitleRetention) {
    this.rootView = rootView;
    this.imgRetentionDetainment = imgRetentionDetainment;
    this.tvFreeReadPass = tvFreeReadPass;
    this.tvReleaseTheGift = tvReleaseTheGift;
    this.tvTitleRetention = tvTitleRetention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenefitsSecondRetentionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenefitsSecondRetentionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters; the add is done below.
    View root = inflater.inflate(R.layout.dialog_benefits_second_retention_layout, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast runs only after all four children are found and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static DialogBenefitsSecondRetentionLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if tv_release_the_gift is missing, the break leaves id at R.id.tv_release_the_gift,
    // the message names it, and tv_title_retention is never searched.
    missingId: {
      id = R.id.img_retention_detainment;
      AppCompatImageView imgRetentionDetainment = ViewBindings.findChildViewById(rootView, id);
      if (imgRetentionDetainment == null) {
        break missingId;
      }

      id = R.id.tv_free_read_pass;
      PoppinsSemiBoldTextView tvFreeReadPass = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeReadPass == null) {
        break missingId;
      }

      id = R.id.tv_release_the_gift;
      PoppinsSemiBoldTextView tvReleaseTheGift = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTheGift == null) {
        break missingId;
      }

      id = R.id.tv_title_retention;
      PoppinsRegularTextView tvTitleRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRetention == null) {
        break missingId;
      }

      return new DialogBenefitsSecondRetentionLayoutBinding((ConstraintLayout) rootView,
          imgRetentionDetainment, tvFreeReadPass, tvReleaseTheGift, tvTitleRetention);
    }
    // Looks up the resource name of the id held at the break so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
