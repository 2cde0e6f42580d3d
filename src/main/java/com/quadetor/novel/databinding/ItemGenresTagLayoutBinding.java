/*
 * Builds a typed holder for the item_genres_tag_layout layout, whose root is a ConstraintLayout.
 * Inflation goes through bind. bind looks up the two child views in order and passes them with the
 * root to the private constructor. If either id is absent, bind throws a NullPointerException
 * naming it.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.novel.R;

public final class ItemGenresTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsMediumTextView genresTagName;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View indicator;

  /**
   * Called only from bind once both lookups have succeeded.
   */
  private ItemGenresTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsMediumTextView genresTagName, @NonNull View indicator) {
    this.rootView = rootView;
    this.genresTagName = genresTagName;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenresTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenresTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_genres_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenresTagLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If genres_tag_name is found but indicator is not, the break fires with id equal to
    // R.id.indicator and skips the constructor.
    missingId: {
      id = R.id.genres_tag_name;
      PoppinsMediumTextView genresTagName = ViewBindings.findChildViewById(rootView, id);
      if (genresTagName == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGenresTagLayoutBinding((ConstraintLayout) rootView, genresTagName, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
