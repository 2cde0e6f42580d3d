/*
 * Hosts an AdMob native ad template. The constructor picks a layout from the TemplateView
 * styleable attribute, falling back to the medium template, and inflates it as this frame's child.
 * After XML inflation, onFinishInflate finds the template's ad views by id; this works only
 * because the constructor has already inflated the template that holds those ids.
 */
package com.quadetor.business.ad.platform.admob.native_.official;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadetor.business.R;

public class TemplateView extends FrameLayout {

    private int templateLayoutRes;

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes =
                context
                        .getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);

        try {
            templateLayoutRes =
                    styledAttributes.getResourceId(
                            R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        } finally {
            // Recycled in finally so the TypedArray goes back even if the lookup throws.
            styledAttributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the template as a child, so later findViewById calls
        // can reach its views.
        inflater.inflate(templateLayoutRes, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        NativeAdView nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        TextView primaryView = findViewById(R.id.primary);
        TextView secondaryView = findViewById(R.id.secondary);
        TextView bodyView = findViewById(R.id.body);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        // The rating bar only displays a value; disabling it blocks user input.
        ratingBar.setEnabled(false);
        Button cta = findViewById(R.id.cta);
        ImageView iconView = findViewById(R.id.icon);
        MediaView mediaView = findViewById(R.id.media_view);
        ConstraintLayout backgroundLayout = findViewById(R.id.background);
    }
}
