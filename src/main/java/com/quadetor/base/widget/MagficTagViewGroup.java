/*
 * Lays out a row or column of tag TextViews inflated from a layout, adding tags only while their
 * summed widths and right margins fit the available width, whatever the orientation. setTagInfo
 * skips the rebuild when the shown tags already match the list, and defers itself with a one-shot
 * pre-draw listener until a width is known. The addView override keeps tagViews in step with the
 * children. The available width is cached in a static field shared by every instance.
 */
package com.quadetor.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.view.OneShotPreDrawListener;

import com.blankj.utilcode.util.SizeUtils;
import com.quadetor.base.utils.SecurityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MagficTagViewGroup extends LinearLayout {
	@IntDef({LinearLayout.VERTICAL, LinearLayout.HORIZONTAL})
	@Retention(RetentionPolicy.SOURCE)
	public @interface TagOrientation {

	}

	/**
	 * Static: the first nonzero width read by any instance is kept for all instances from then on,
	 * and nothing here resets it.
	 */
	public static int cachedWidth;
	/**
	 * Tracks only children added through addView(View); children added by other addView overloads
	 * are not recorded here.
	 */
	public final ArrayList<TextView> tagViews = new ArrayList<>();
	/**
	 * Enables the unchanged-content shortcut in setTagInfo; it starts true, and both setTagInfo
	 * variants with a different signature set it to false, with nothing here setting it back.
	 */
	public boolean checkChanged = true;

	public MagficTagViewGroup(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child) {
		// The cast throws ClassCastException for any child that is not a TextView.
		tagViews.add((TextView) child);
		super.addView(child);
	}

	/**
	 * Adds ms placeholder tags at least 50 dp wide and 16 dp tall; a count of zero or less adds
	 * nothing.
	 */
	public void preDefaultHolder(@LayoutRes int tagId, int m, int ms) {
		if (ms <= 0) {
			return;
		}
		for (int i = 0; i < ms; i++) {
			TextView placeholder = (TextView) LayoutInflater.from(getContext()).inflate(tagId, this, false);
			placeholder.setMinHeight(SizeUtils.dp2px(16f));
			placeholder.setMinWidth(SizeUtils.dp2px(50f));
			addView(placeholder);
		}
	}

	public void setTagInfo(@LayoutRes int tagId, @DrawableRes int tagBackgroundId, @TagOrientation int orientation, List<String> tagList) {
		// Turning the check off makes every later setTagInfo call rebuild the tags.
		checkChanged = false;
		setTagInfo(tagId, orientation, tagList);
	}

	public void setTagInfoWithoutMark(@LayoutRes int tagId, @TagOrientation int orientation, List<String> tagList) {
		checkChanged = false;
		setTagInfo(tagId, orientation, tagList);
	}

	public void setTagStyle() {

	}

	public void setTagInfo(@LayoutRes int tagId, @TagOrientation int orientation, List<String> tagList) {
		if (SecurityUtils.isEmpty(tagList)) {
			return;
		}
		setOrientation(orientation);
		// 标签内容未变化时不重新创建
		if (checkChanged && tagViews.size() > 0) {
			// Returns early only when every shown tag either equals the list entry at the same
			// index or reads "...", and the list is at least as long as the shown tags; extra list
			// entries are never compared. E.g. shown [a, ...] with list [a, b, c] returns without
			// a refresh.
			for (int i = 0; i < tagViews.size(); i++) {
				if (i >= tagList.size()
						|| (!tagViews.get(i).getText().equals("...")
						&& !tagViews.get(i).getText().equals(tagList.get(i)))) {
					break;
				} else if (i >= tagViews.size() - 1) {
					Log.e("MagficTagViewGroup", "data not refresh！");
					return;
				}
			}
		}
		Log.e("MagficTagViewGroup", "data refresh！");

		// Children and the tracking list are cleared together so that tagViews keeps matching the
		// children.
		if (getChildCount() > 0) {
			removeAllViews();
			tagViews.clear();
		}
		// While getWidth is still 0 (not laid out yet), the tags are set again before the next draw.
		if (MagficTagViewGroup.cachedWidth == 0) {
			MagficTagViewGroup.cachedWidth = getWidth();
		}
		if (MagficTagViewGroup.cachedWidth == 0) {
			// The listener re-runs this call with the same arguments before the next draw; if the
			// width is still 0 then, it registers itself again.
			OneShotPreDrawListener.add(this, () -> setTagInfo(tagId, orientation, tagList));
			return;
		}

		final int w = MagficTagViewGroup.cachedWidth;
		int width = 0;
		TextView temp;
		for (String s : tagList) {
			temp = (TextView) LayoutInflater.from(getContext()).inflate(tagId, this, false);
			temp.setText(s);
			temp.setMaxLines(1);
			temp.setEllipsize(TextUtils.TruncateAt.END);
			// measure(0, 0) uses UNSPECIFIED specs, so each tag is measured at its natural
			// single-line width.
			temp.measure(0, 0);
			// Inflating with this view as parent gives the tag LinearLayout params, which is what
			// makes this cast to MarginLayoutParams succeed.
			MarginLayoutParams layoutParams = (MarginLayoutParams) temp.getLayoutParams();
			// The running total counts each tag's right margin but not its left margin.
			width += (temp.getMeasuredWidth() + layoutParams.rightMargin);

			// E.g. tags 60 wide with a right margin of 10 and w = 200 give totals 70, 140, 210;
			// 210 - 10 = 200 is not below 200, so the third tag is dropped, while with w = 205 it
			// is added without its margin. The loop then stops, so later tags never show even if
			// they are shorter.
			if (width >= w) {
				// 去掉右边距后仍能放下时添加最后一个标签
				if (layoutParams.rightMargin > 0 && (width - layoutParams.getMarginEnd()) < w) {
					layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 0, layoutParams.bottomMargin);
					temp.setLayoutParams(layoutParams);

					temp.setGravity(Gravity.CENTER);
					addView(temp);
				}
				break;
			}
			temp.setGravity(Gravity.CENTER);
			addView(temp);
		}
	}
}
