/*
 * Resolves one view of the exit-recommendation dialog per instance. Invoke switches on the index
 * fixed at construction and returns what the builder's findViewById gives for the matching id,
 * typed as Object for Function0 callers. Indexes 0 to 17 map to specific ids, and every other
 * value goes to the fallback.
 */
package com.quadetor.read.components.dialog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.widget.bannerview.BannerViewPager;

import kotlin.jvm.functions.Function0;

public final class ExitRecommendationViewFinder implements Function0 {
    /**
     * Selects which view invoke returns; it is final, so each instance always resolves the same
     * id.
     */
    public final int index;
    /**
     * Every lookup goes through the builder's findViewById on each call, so no view is cached here
     * and repeated invokes search again.
     */
    public final ExitRecommendationDialog.Builder builder;

    public ExitRecommendationViewFinder(ExitRecommendationDialog.Builder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Cases 0 to 2 return the found view uncast, so any view type is accepted for the
                // line views. Later cases cast, and a view of another type there throws
                // ClassCastException, while null passes through.
                return builder.findViewById(com.quadetor.business.R.id.line_start);
            case 1:
                return builder.findViewById(com.quadetor.business.R.id.line_end);
            case 2:
                return builder.findViewById(com.quadetor.business.R.id.line_bottom);
            case 3:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.ic_rm_decoration_1);
            case 4:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.ic_rm_decoration_2);
            case 5:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.ic_rm_decoration_3);
            case 6:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.ic_rm_decoration_4);
            case 7:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.close_btn);
            case 8:
                return (ConstraintLayout) builder.findViewById(com.quadetor.business.R.id.cl_exit_layout);
            case 9:
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.book_bg);
            case 10:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.recommendation_title);
            case 11:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.recommendation_title_sub);
            case 12:
                return (BannerViewPager) builder.findViewById(com.quadetor.business.R.id.banner_view);
            case 13:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.tv_book_name);
            case 14:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.comment_title);
            case 15:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.tv_book_description);
            case 16:
                return (RelativeLayout) builder.findViewById(com.quadetor.business.R.id.cl_read_now);
            case 17:
                return (TextView) builder.findViewById(com.quadetor.business.R.id.tv_read_now);
            default:
                // Index 18 and any value outside 0 to 17, negative included, reach this default
                // and return the img_in view.
                return (ImageView) builder.findViewById(com.quadetor.business.R.id.img_in);
        }
    }
}
