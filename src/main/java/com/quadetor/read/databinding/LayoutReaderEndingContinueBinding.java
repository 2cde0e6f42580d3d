/*
 * Binds the layout_reader_ending_continue layout, a RelativeLayout root with four required
 * children, to final typed fields. inflate creates the view tree, optionally adds it to a parent,
 * and passes it to bind. bind checks fl_collect, img_collect, tv_next_chapter and view_line in
 * that order and constructs the binding only when all four are present. The first absent child
 * ends binding with a NullPointerException naming its resource.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;

public final class LayoutReaderEndingContinueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final PoppinsSemiBoldTextView tvNextChapter;

  /**
   * Typed only as View, so nothing beyond View methods is available without a cast.
   */
  @NonNull
  public final View viewLine;

  private LayoutReaderEndingContinueBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCollect, @NonNull AppCompatImageView imgCollect,
      @NonNull PoppinsSemiBoldTextView tvNextChapter, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCollect = flCollect;
    this.imgCollect = imgCollect;
    this.tvNextChapter = tvNextChapter;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderEndingContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so supply a parent whenever
   * attaching.
   */
  @NonNull
  public static LayoutReaderEndingContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reader_ending_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderEndingContinueBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // With fl_collect missing, id still holds R.id.fl_collect, so the message names it even if
      // later views are also missing.
      id = R.id.fl_collect;
      FrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.img_collect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      PoppinsSemiBoldTextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a RelativeLayout or
      // the cast throws.
      return new LayoutReaderEndingContinueBinding((RelativeLayout) rootView, flCollect, imgCollect,
          tvNextChapter, viewLine);
    }
    // getResourceName expands the numeric ID into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
