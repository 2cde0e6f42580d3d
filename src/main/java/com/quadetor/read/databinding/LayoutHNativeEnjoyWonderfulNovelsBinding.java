/*
 * Binds the layout_h_native_enjoy_wonderful_novels resource, a ConstraintLayout root with two
 * ViewStub children, cl_more_sku_layout and cl_single_sku_layout. bind requires both stubs to be
 * present and builds the instance only then. Binding does not inflate either stub.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;

public final class LayoutHNativeEnjoyWonderfulNovelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself. ViewStub.inflate replaces the stub in its parent with the inflated
   * layout and returns that layout's root. After inflation this field still points to the detached
   * stub, so keep the returned view instead.
   */
  @NonNull
  public final ViewStub clMoreSkuLayout;

  @NonNull
  public final ViewStub clSingleSkuLayout;

  private LayoutHNativeEnjoyWonderfulNovelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub clMoreSkuLayout, @NonNull ViewStub clSingleSkuLayout) {
    this.rootView = rootView;
    this.clMoreSkuLayout = clMoreSkuLayout;
    this.clSingleSkuLayout = clSingleSkuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHNativeEnjoyWonderfulNovelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHNativeEnjoyWonderfulNovelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_h_native_enjoy_wonderful_novels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHNativeEnjoyWonderfulNovelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both stubs must be found under the root. cl_more_sku_layout is checked first, so if both are
    // absent only it is named in the exception.
    missingId: {
      id = R.id.cl_more_sku_layout;
      ViewStub clMoreSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSkuLayout == null) {
        break missingId;
      }

      id = R.id.cl_single_sku_layout;
      ViewStub clSingleSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSingleSkuLayout == null) {
        break missingId;
      }

      return new LayoutHNativeEnjoyWonderfulNovelsBinding((ConstraintLayout) rootView,
          clMoreSkuLayout, clSingleSkuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
