/*
 * Shows and hides a loading animation dialog through static methods that share one static
 * reference to the current instance. The dialog cannot be cancelled by the user and does not dim
 * the screen, so it goes away only when dismissLoading is called.
 */
package com.quadetor.business.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieDrawable;
import com.quadetor.base.base.BaseDialogFragment;
import com.quadetor.base.base.WindowParam;
import com.quadetor.base.tool.thread.ThreadUtils;
import com.quadetor.business.databinding.LayoutLoadingLoginBinding;

@WindowParam(outSideCanceled = false, canceled = false, dimAmount = 0.0F) public class LoadingDialog
    extends BaseDialogFragment<LayoutLoadingLoginBinding> {

  /**
   * Null when no dialog is tracked; each showLoading call replaces it with the new instance.
   */
  public static LoadingDialog current;

  public static void dismissLoading() {
    ThreadUtils.runInUIThread(() -> {
      try {
        if (current != null) {
          // Clearing the reference afterwards makes isLoading return false and turns a second
          // dismiss into a no-op.
          current.dismissAllowingStateLoss();
          current = null;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  public static boolean isLoading() {
    // A dialog that was just shown but is not yet resumed still reads as not loading.
    return null != current && current.isResumed();
  }

  public static void showLoading(Context context) {
    ThreadUtils.runInUIThread(() -> {
      try {
        current = new LoadingDialog();
        // The context must be a FragmentActivity; otherwise the cast throws, the exception is
        // printed and no dialog is shown.
        current.show(((FragmentActivity) context).getSupportFragmentManager(), "LoadingDialog");
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  @Override public final LayoutLoadingLoginBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return LayoutLoadingLoginBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override public void initView(@Nullable Bundle bundle) {
    // Loops the animation without end, so it keeps playing until the dialog is dismissed.
    binding.loadingView.setRepeatCount(LottieDrawable.INFINITE);
    binding.loadingView.setAnimation("global_loading.json");
    binding.loadingView.playAnimation();
  }
}
