/*
 * Loading indicator that loads and plays a book animation each time it becomes visible. The night
 * flag, set through setNight, chooses between the day and night asset folders and data files.
 */
package com.quadetor.business.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadetor.business.databinding.LayoutLoadingViewBinding;

public class LoadingView extends FrameLayout {

    public final LayoutLoadingViewBinding binding;
    /**
     * Read only when the view turns visible, so a change made while it is shown takes effect the
     * next time it is shown.
     */
    public boolean night = false;
    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLoadingViewBinding.inflate(LayoutInflater.from(context), this);
    }


    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            String imageAssetsFolder;
            String animation;
            // Each variant pairs its data file with its own images folder, so the two settings
            // must change together.
            if(night){
                imageAssetsFolder = "book_loading_night/images";
                animation = "book_loading_night/data.json";
            }else{
                imageAssetsFolder = "book_loading/images";
                animation = "book_loading/data.json";
            }
            binding.loadingView.setImageAssetsFolder(imageAssetsFolder);
            binding.loadingView.setAnimation(animation);
            binding.loadingView.playAnimation();
        }
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
