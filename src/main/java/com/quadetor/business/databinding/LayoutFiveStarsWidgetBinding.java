/*
 * Binds five star ImageViews that a layout inflates directly into a caller's parent. inflate
 * attaches the layout's views to parent and binds parent itself as the root, so getRoot returns
 * the caller's container rather than a new view. bind checks the five ids and throws, naming the
 * first one not found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class LayoutFiveStarsWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final ImageView fourStar;

  @NonNull
  public final ImageView oneStar;

  @NonNull
  public final ImageView threeStar;

  @NonNull
  public final ImageView twoStar;

  private LayoutFiveStarsWidgetBinding(@NonNull View rootView, @NonNull ImageView fiveStar,
      @NonNull ImageView fourStar, @NonNull ImageView oneStar, @NonNull ImageView threeStar,
      @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.threeStar = threeStar;
    this.twoStar = twoStar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiveStarsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: the two-argument inflate below attaches the views to it, and it is then
    // the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_five_stars_widget, parent);
    // The lookups in bind run over parent's children, which now include the inflated star views.
    return bind(parent);
  }

  @NonNull
  public static LayoutFiveStarsWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Checks run in the order five, four, one, three, two rather than by star count, and this
    // order decides the message when several are missing. With one_star and two_star both absent,
    // the break after one_star fires first and the message names one_star.
    missingId: {
      id = R.id.five_star;
      ImageView fiveStar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.four_star;
      ImageView fourStar = ViewBindings.findChildViewById(rootView, id);
      if (fourStar == null) {
        break missingId;
      }

      id = R.id.one_star;
      ImageView oneStar = ViewBindings.findChildViewById(rootView, id);
      if (oneStar == null) {
        break missingId;
      }

      id = R.id.three_star;
      ImageView threeStar = ViewBindings.findChildViewById(rootView, id);
      if (threeStar == null) {
        break missingId;
      }

      id = R.id.two_star;
      ImageView twoStar = ViewBindings.findChildViewById(rootView, id);
      if (twoStar == null) {
        break missingId;
      }

      return new LayoutFiveStarsWidgetBinding(rootView, fiveStar, fourStar, oneStar,
          threeStar, twoStar);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
