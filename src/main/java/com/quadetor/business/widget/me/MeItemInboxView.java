/*
 * Personal-centre row for the inbox. The icon, title and badge background come from XML attributes
 * read in the constructor. showNotification drives the unread-count badge.
 * showInboxNotificationDetail fills a preview panel for a message and shows or hides it. Clicks on
 * the panel and on its details button go to InboxClickListener with codes 0 and 1. A separate
 * OnDetailListener can be stored through setOnDetailListener.
 */
package com.quadetor.business.widget.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadetor.business.R;
import com.quadetor.business.databinding.LayoutItemInboxBinding;
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail;
import com.quadetor.business.utils.CommentUtils;
import com.quadetor.business.utils.ImageUtils;

import com.quadetor.business.component.adapter.inbox.InboxClickListener;

import java.io.UnsupportedEncodingException;

/**
 * 我的模块 - （个人中心）
 */
public class MeItemInboxView extends ConstraintLayout {

    public final LayoutItemInboxBinding binding;
    public MeItemInboxView.OnDetailListener detailListener;

    public MeItemInboxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemInboxBinding.inflate(LayoutInflater.from(context), this);

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeItemInboxView);
        // 获取Drawable
        binding.icMeInbox.setImageDrawable(typedArray.getDrawable(R.styleable.MeItemInboxView_inbox_ic_column));

        binding.tvInbox.setText(typedArray.getString(R.styleable.MeItemInboxView_inbox_me_column_title));
        // Falls back to bg_ff5ea9_crn7 when the XML gives no indicator background.
        binding.tvInboxMessage.setBackgroundResource(typedArray.getResourceId(R.styleable.MeItemInboxView_inbox_indicator_background, R.drawable.bg_ff5ea9_crn7));
        // The TypedArray is recycled only after every attribute has been read; it must not be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * The triangle pointer and the message panel are toggled together so one never shows without
     * the other. A null Boolean throws when it is unboxed.
     */
    public final void setContentVisible(Boolean visible){
        binding.icTriangle.setVisibility(visible?VISIBLE:GONE);
        binding.llNotificationContent.setVisibility(visible?VISIBLE:GONE);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

    }

    public void setOnDetailListener(OnDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public interface OnDetailListener {
        void onDetailClick();
    }

    public void showNotification(long count) {
        // Zero or negative counts hide the badge. Counts above 99 are capped: 150 shows "99+", 7
        // shows "7".
        if (count <= 0) {
            binding.tvInboxMessage.setVisibility(GONE);
        } else {
            binding.tvInboxMessage.setVisibility(VISIBLE);
            if (count > 99) {
                binding.tvInboxMessage.setText("99+");
            } else {
                binding.tvInboxMessage.setText(String.valueOf(count));
            }
        }
    }

    public void showInboxNotificationDetail(InboxNotificationDetail inboxDetail) throws UnsupportedEncodingException {

        String title;
        String content;
        String imageUrl = "";
        String recordTime;

        if (inboxDetail != null) {
            binding.icTriangle.setVisibility(VISIBLE);
            binding.llNotificationContent.setVisibility(VISIBLE);
            setContentVisible(true);

            title = inboxDetail.getTitle();
            content = inboxDetail.getContent();
            // Only the first picture is used. With an empty list, imageUrl stays empty and the
            // cover is hidden below.
            if (inboxDetail.getPicList().size() > 0) {
                imageUrl = ImageUtils.decodeUrl(inboxDetail.getPicList().get(0));
            }
            recordTime = inboxDetail.getRecordTime();

            binding.notificationTitle.setText(title);
            binding.notificationTips.setText(content);
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.notificationCover.setVisibility(VISIBLE);
                ImageUtils.load(binding.notificationCover, imageUrl);
            } else {
                binding.notificationCover.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(recordTime)) {
                // recordTime is parsed as a long number; text that is not a number throws
                // NumberFormatException. An empty time leaves the earlier text in place.
                binding.notificationTime.setText(CommentUtils.adjustTimeString(Long.parseLong(recordTime)));
            }

            // Each listener receives this view and a code: 0 for the content panel, 1 for the
            // details button.
            binding.llNotificationContent.setOnClickListener(new InboxClickListener(this,0));
            binding.notificationDetails.setOnClickListener(new InboxClickListener(this,1));

        } else {
            // A null detail only hides the preview. The title, text, cover and listeners set
            // earlier stay on the hidden views.
            binding.icTriangle.setVisibility(GONE);
            binding.llNotificationContent.setVisibility(GONE);

        }
    }
}
