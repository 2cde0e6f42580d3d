/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing an
 * arrow text view and a content text view. inflate adds the layout's views to parent and then
 * calls bind on parent, so getRoot returns the caller's container rather than a new view. bind
 * looks up both views by id and throws if either is absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutExpandableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final PoppinsRegularTextView tvContent;

  private LayoutExpandableViewBinding(@NonNull View rootView, @NonNull TextView tvArrow,
      @NonNull PoppinsRegularTextView tvContent) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it both receives the inflated views and is then handed to bind as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_expandable_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpandableViewBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PoppinsRegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutExpandableViewBinding(rootView, tvArrow, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tv_arrow is found and tv_content is not, the second break fires and the message names
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
