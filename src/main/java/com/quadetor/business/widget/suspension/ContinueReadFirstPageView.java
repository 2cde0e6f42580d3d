/*
 * Continue-reading view that lazily adds a floating recommendation from a ViewStub.
 * saveLibraryFlow and registerFlowClickListener supply the data and listener that show reads. show
 * inflates the flow on first use, or slides it back in after that, and loads its icon.
 * flowExpanded tracks the slide position so that repeated slide calls are ignored, and
 * flowDismissed keeps the flow hidden once the user closes it.
 */
package com.quadetor.business.widget.suspension;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadetor.business.databinding.LayoutContinueReadFirstpageBinding;
import com.quadetor.business.databinding.LayoutLibraryRecommendFlowBinding;
import com.quadetor.business.keepdata.recommended.RecommendPlaceData;
import com.quadetor.business.tools.ImageExtKt;
import com.quadetor.business.tools.ViewExtensionsKt;

public class ContinueReadFirstPageView extends ConstraintLayout {
    public final LayoutContinueReadFirstpageBinding binding;
    public LayoutLibraryRecommendFlowBinding flowBinding;
    public MainPagerFlowClickListener flowListener;
    public boolean flowExpanded = false;
    public boolean flowDismissed = false;

    public RecommendPlaceData flowPlace;

    public ContinueReadFirstPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutContinueReadFirstpageBinding.inflate(LayoutInflater.from(context), this);
        setClipChildren(false);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The continue-read block is hidden as soon as inflation finishes.
        ViewExtensionsKt.gone(binding.mainContinueRead, true);
    }

    // Slides the floating recommendation in or out by two thirds of its width.
    public final void slideFlow(boolean isOpen) {
        // Returning when the requested state equals flowExpanded stops a second animation from
        // starting out of the wrong position. Returning when flowBinding is null covers the case
        // where the stub was never inflated.
        if (flowBinding == null || flowExpanded == isOpen) {
            return;
        }
        flowExpanded = isOpen;
        float[] intValues;
        int width = flowBinding.getRoot().getWidth();
        // The multiplication happens before the integer division. For example, a width of 300
        // gives 200, and a width of 301 gives 602 / 3 = 200. Opening animates translationX from
        // 200 to 0, and closing animates it from 0 to 200.
        int dp = width * 2/3;
        if (isOpen) {
            intValues = new float[]{dp, 0};
        } else {
            intValues = new float[]{0, dp};
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(flowBinding.getRoot(), "translationX", intValues);
        animator.setDuration(300);
        animator.start();
    }

    public void show(boolean containRecommend, boolean isShow) {
        ViewExtensionsKt.visible(this);
        if (flowDismissed || flowPlace == null) {
            if (flowBinding != null) {
                flowBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            if (flowBinding == null) {
                // The ViewStub is inflated only once, and its root becomes the binding kept for
                // all later calls.
                flowBinding = LayoutLibraryRecommendFlowBinding.bind((LinearLayout) binding.libraryRecommendFlowVs.inflate());
                flowBinding.icPageClose.setOnClickListener(new ContinueReadClickListener(this, 0));
                flowBinding.recommendIcon.setOnClickListener(new ContinueReadClickListener(this, 1));
                // A freshly inflated flow already sits in place, so it is marked as expanded
                // without animating. Because of that, a later slideFlow(true) does nothing unless
                // hide ran in between.
                flowExpanded = true;
            } else {
                slideFlow(true);
            }
            ImageExtKt.loadPhotoOrGif(flowBinding.recommendIcon, flowPlace.getImageUrl(), null, ImageExtKt.getSMALL_PLACEHOLDER());
            // The show event reaches the listener only when isShow is false. The icon, however, is
            // reloaded on every call.
            if (!isShow) {
                flowListener.onFlowRecommendShow(flowPlace);
            }
        }
    }

    public void hide() {
        slideFlow(false);
    }

    public void hideFlowRec() {
        if (flowBinding != null) {
            ViewExtensionsKt.gone(flowBinding.getRoot());
        }
    }

    public boolean isVisibility() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void registerFlowClickListener(MainPagerFlowClickListener listener) {
        this.flowListener = listener;
    }

    public void saveLibraryFlow(RecommendPlaceData recommend) {
        this.flowPlace = recommend;
    }
}
