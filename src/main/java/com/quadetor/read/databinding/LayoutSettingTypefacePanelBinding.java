/*
 * Gives typed access to the typeface settings panel: a title text, a back image, a divider and the
 * typeface list. Inflating creates the layout and passes its root to bind. bind requires all four
 * children and throws a NullPointerException naming the first one not found.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;

public final class LayoutSettingTypefacePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View settingTypefaceLine;

  @NonNull
  public final PoppinsSemiBoldTextView typeface;

  @NonNull
  public final ImageView typefaceBack;

  @NonNull
  public final RecyclerView typefaceRv;

  private LayoutSettingTypefacePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingTypefaceLine, @NonNull PoppinsSemiBoldTextView typeface,
      @NonNull ImageView typefaceBack, @NonNull RecyclerView typefaceRv) {
    this.rootView = rootView;
    this.settingTypefaceLine = settingTypefaceLine;
    this.typeface = typeface;
    this.typefaceBack = typefaceBack;
    this.typefaceRv = typefaceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTypefacePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTypefacePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView so bind gets the panel root, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_typeface_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingTypefacePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result. If typeface_back is missing after
    // the first two succeed, the break lands below with id equal to R.id.typeface_back.
    missingId: {
      id = R.id.setting_typeface_line;
      View settingTypefaceLine = ViewBindings.findChildViewById(rootView, id);
      if (settingTypefaceLine == null) {
        break missingId;
      }

      id = R.id.typeface;
      PoppinsSemiBoldTextView typeface = ViewBindings.findChildViewById(rootView, id);
      if (typeface == null) {
        break missingId;
      }

      id = R.id.typeface_back;
      ImageView typefaceBack = ViewBindings.findChildViewById(rootView, id);
      if (typefaceBack == null) {
        break missingId;
      }

      id = R.id.typeface_rv;
      RecyclerView typefaceRv = ViewBindings.findChildViewById(rootView, id);
      if (typefaceRv == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The root must be a ConstraintLayout for
      // the cast to hold.
      return new LayoutSettingTypefacePanelBinding((ConstraintLayout) rootView, settingTypefaceLine,
          typeface, typefaceBack, typefaceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
