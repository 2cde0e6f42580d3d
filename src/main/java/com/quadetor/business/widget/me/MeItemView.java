/*
 * Personal-centre menu row. The constructor reads an icon, an optional end icon, a title and a
 * badge background from XML attributes into fields, and onFinishInflate applies them to the
 * inflated layout. After that, callers update the badge through showNotification (numeric, capped
 * at 99+), showNotificationString (any text), hideNotification or setIndicatorBackground. The side
 * text is set through showExtraIno.
 */
package com.quadetor.business.widget.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.quadetor.base.utils.SecurityUtils;
import com.quadetor.business.R;
import com.quadetor.business.databinding.LayoutItemMeBinding;

import java.util.Objects;

/**
 * 我的模块 - （个人中心）
 */
public class MeItemView extends ConstraintLayout {

    public final LayoutItemMeBinding binding;
    /**
     * These values are held only until onFinishInflate applies them. That callback runs for XML
     * inflation, so a row built in code never shows them.
     */
    public final Drawable icon, endIcon;
    public final String title;
    public final int indicatorBackground;

    public MeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemMeBinding.inflate(LayoutInflater.from(context), this);

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeItemView);
        // 获取Drawable
        icon = typedArray.getDrawable(R.styleable.MeItemView_column_icon);
        endIcon = typedArray.getDrawable(R.styleable.MeItemView_ic_end);
        title = typedArray.getString(R.styleable.MeItemView_me_column_title);
        // May name either a drawable or a color resource; onFinishInflate tells the two apart.
        // Defaults to bg_ff5ea9_crn7.
        indicatorBackground = typedArray.getResourceId(R.styleable.MeItemView_indicator_background, R.drawable.bg_ff5ea9_crn7);
        typedArray.recycle();
    }

    public void hideNotification() {
        // 隐藏消息
        binding.notificationNum.setVisibility(GONE);
    }

    /**
     * A null endIcon hides the end icon view instead of leaving it empty.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        binding.itemIcon.setImageDrawable(icon);
        binding.itemTitle.setText(title);

        if (endIcon != null) {
            binding.meEndIc.setVisibility(VISIBLE);
            binding.meEndIc.setImageDrawable(endIcon);
        } else {
            binding.meEndIc.setVisibility(GONE);
        }
        // 设置小红点 颜色
        Context context = getContext();
        // A resource of type "color" is applied as a plain background color. Any other type is set
        // as a background resource.
        if (Objects.equals(context.getResources().getResourceTypeName(indicatorBackground), "color")) {
            binding.notificationNum.setBackgroundColor(ColorUtils.getColor(indicatorBackground));
        } else {
            binding.notificationNum.setBackgroundResource(indicatorBackground);
        }
    }

    /// 公开设置函数，用于更新小红点背景
    public void setIndicatorBackground(@DrawableRes int indicatorBackground) {
        // Always applied as a background resource, without the color check that onFinishInflate
        // makes.
        binding.notificationNum.setBackgroundResource(indicatorBackground);
    }

    /// 公开设置函数，用于更新显示要显示的消息数量
    public void showNotification(long count) {
        // Zero or negative counts hide the badge. Counts above 99 are capped: 150 shows "99+", 42
        // shows "42".
        if (count <= 0) {
            binding.notificationNum.setVisibility(GONE);
        } else {
            binding.notificationNum.setVisibility(VISIBLE);
            if (count > 99) {
                binding.notificationNum.setText("99+");
            } else {
                binding.notificationNum.setText(String.valueOf(count));
            }
        }
    }

    public void showNotificationString(String notification) {
        // Only null hides the badge; an empty string still shows it, with no text.
        if (notification == null) {
            binding.notificationNum.setVisibility(GONE);
        } else {
            binding.notificationNum.setVisibility(VISIBLE);
            binding.notificationNum.setText(notification);
        }
    }

    public void showExtraIno(String extraNum) {
        // When SecurityUtils.isEmpty reports the value as empty, the previous side text is kept.
        if (SecurityUtils.isEmpty(extraNum)) {
            return;
        }
        binding.extraInfo.setText(extraNum);
    }

}
