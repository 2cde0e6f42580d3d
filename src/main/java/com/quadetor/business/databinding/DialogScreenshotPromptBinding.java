/*
 * Binds the views of the dialog_screenshot_prompt layout, whose root is a CardView, to typed
 * public fields. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * three child views by id and throws naming the first one missing. Otherwise it builds the object
 * through the private constructor.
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

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogScreenshotPromptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final View lineV;

  @NonNull
  public final LinearLayout llUiPrompt;

  @NonNull
  public final PoppinsMediumTextView tvOk;

  @NonNull
  public final PoppinsRegularTextView tvPromptTip;

  private DialogScreenshotPromptBinding(@NonNull CardView rootView, @NonNull CardView cvParent,
      @NonNull View lineV, @NonNull LinearLayout llUiPrompt, @NonNull PoppinsMediumTextView tvOk,
      @NonNull PoppinsRegularTextView tvPromptTip) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.lineV = lineV;
    this.llUiPrompt = llUiPrompt;
    this.tvOk = tvOk;
    this.tvPromptTip = tvPromptTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenshotPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenshotPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching happens
    // afterwards and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_screenshot_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenshotPromptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root itself means no null check applies here; a root of another type throws
      // ClassCastException before any lookup runs.
      CardView cvParent = (CardView) rootView;

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.ll_ui_prompt;
      LinearLayout llUiPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llUiPrompt == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      PoppinsMediumTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_prompt_tip;
      PoppinsRegularTextView tvPromptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTip == null) {
        break missingId;
      }

      return new DialogScreenshotPromptBinding((CardView) rootView, cvParent, lineV, llUiPrompt,
          tvOk, tvPromptTip);
    }
    // Example: if tv_ok is missing, line_v and ll_ui_prompt were already found, id holds
    // R.id.tv_ok, and the message ends in <package>:id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
