/*
 * Binds the log-out dialog layout, whose root is a CardView, to typed fields for a LinearLayout
 * container, four styled text views and a plain View. inflate creates the tree and passes the root
 * to bind. bind resolves all six ids in order and throws, naming the first missing one, when any
 * lookup comes back null. The constructor is private, so bind is the only way an instance gets
 * made.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogLogOutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final PoppinsRegularTextView tvLogOutTip;

  @NonNull
  public final PoppinsRegularTextView tvUiLeft;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiRight;

  @NonNull
  public final PoppinsSemiBoldTextView tvUiTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for
   * v_ui_line.
   */
  @NonNull
  public final View vUiLine;

  /**
   * tvLogOutTip and tvUiLeft share one class, and tvUiRight and tvUiTitle share another. Mixing up
   * the order within either pair still compiles but binds the wrong views.
   */
  private DialogLogOutBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull PoppinsRegularTextView tvLogOutTip, @NonNull PoppinsRegularTextView tvUiLeft,
      @NonNull PoppinsSemiBoldTextView tvUiRight, @NonNull PoppinsSemiBoldTextView tvUiTitle,
      @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvLogOutTip = tvLogOutTip;
    this.tvUiLeft = tvUiLeft;
    this.tvUiRight = tvUiRight;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself is told not to attach,
    // so addView below is the only attachment.
    View root = inflater.inflate(R.layout.dialog_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogOutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_log_out_tip;
      PoppinsRegularTextView tvLogOutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOutTip == null) {
        break missingId;
      }

      id = R.id.tv_ui_left;
      PoppinsRegularTextView tvUiLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUiLeft == null) {
        break missingId;
      }

      id = R.id.tv_ui_right;
      PoppinsSemiBoldTextView tvUiRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUiRight == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      PoppinsSemiBoldTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; getRoot then returns it with that type.
      return new DialogLogOutBinding((CardView) rootView, llUiContainer, tvLogOutTip, tvUiLeft,
          tvUiRight, tvUiTitle, vUiLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
