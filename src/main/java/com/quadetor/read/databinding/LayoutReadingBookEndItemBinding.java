/*
 * Binds a layout whose root is a ReaderInterceptNestedScrollView wrapping an included section, and
 * exposes that section as a nested LayoutReadingBookEndItemBaseBinding instead of a bare view.
 * Both inflate overloads end in bind. bind finds the include's root by id and hands it to the base
 * binding's bind, so a view missing inside the section is reported by that inner call.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;
import com.quadetor.read.widgets.read.intercept.ReaderInterceptNestedScrollView;

public final class LayoutReadingBookEndItemBinding implements ViewBinding {
  @NonNull
  private final ReaderInterceptNestedScrollView rootView;

  @NonNull
  public final LayoutReadingBookEndItemBaseBinding mainEnding;

  @NonNull
  public final ReaderInterceptNestedScrollView nestedScrollview;

  private LayoutReadingBookEndItemBinding(@NonNull ReaderInterceptNestedScrollView rootView,
      @NonNull LayoutReadingBookEndItemBaseBinding mainEnding,
      @NonNull ReaderInterceptNestedScrollView nestedScrollview) {
    this.rootView = rootView;
    this.mainEnding = mainEnding;
    this.nestedScrollview = nestedScrollview;
  }

  @Override
  @NonNull
  public ReaderInterceptNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingBookEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingBookEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the scroll view root that bind expects, with layout params taken from
    // parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_reading_book_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingBookEndItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      id = R.id.main_ending;
      View mainEnding = ViewBindings.findChildViewById(rootView, id);
      if (mainEnding == null) {
        break missingId;
      }
      // The inner bind runs its own lookups against the included view. If one of them fails, its
      // NullPointerException names the inner id and propagates out of this method unchanged,
      // without reaching the reporting code below.
      LayoutReadingBookEndItemBaseBinding binding_mainEnding = LayoutReadingBookEndItemBaseBinding.bind(mainEnding);

      // This is the same object as rootView; the root is cast directly because findChildViewById
      // does not match the root view, and a root of another class throws ClassCastException here.
      ReaderInterceptNestedScrollView nestedScrollview = (ReaderInterceptNestedScrollView) rootView;

      return new LayoutReadingBookEndItemBinding((ReaderInterceptNestedScrollView) rootView,
          binding_mainEnding, nestedScrollview);
    }
    // Only main_ending can be reported from here; failures inside the included section come from
    // the inner bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
