/*
 * Draws up to four drawables around its text itself instead of using compound drawables. The
 * constructor reads each side's drawable and pixel size from XML attributes, and setDrawable,
 * setDrawables and clearDrawables change them at runtime. onDraw shifts the canvas so text and
 * drawables are centred as one group, then places each drawable relative to the measured text. The
 * three arrays are indexed by DrawGravity, and bounds come from the size arrays, not the
 * drawables' intrinsic sizes, so a side whose width or height is 0 gets empty bounds.
 */
package com.quadetor.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.quadetor.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 文本两侧可分别放置Drawable控件
 * 各Drawable间及与文本间默认使用CompoundDrawablePadding间隔
 * 小于文本两侧宽的控件可分别设置其在文本水平垂直居中方向的偏移量
 * <p>
 * 使用方法：
 * 1、使用控件属性定义，并在代码中设置各Drawable样式
 * 2、在代码中调用setDrawable()设置目标侧的Drawable
 */
public class DrawableTextView extends AppCompatTextView {
    /**
     * Index constants for the three arrays; the IntDef limits the side argument to 0..3 only as a
     * lint check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({0, 1, 2, 3})
    public @interface DrawGravity {
        int Left = 0;
        int Top = 1;
        int Right = 2;
        int Bottom = 3;
    }

    /**
     * 控件在文本四边的内容
     */
    public Drawable[] drawables = new Drawable[4];
    /**
     * 各Drawable内容宽度
     * 可用于两侧宽度不同时调整其居中位置
     */
    public int[] drawableWidths = new int[4];
    /**
     * 各Drawable内容高度
     * 可用于两侧高度不同时调整其居中位置
     */
    public int[] drawableHeights = new int[4];

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gravity is forced to center because onDraw places the drawables around the view's
        // centre, and this overrides any gravity given in XML.
        setGravity(Gravity.CENTER);
        // 处理XML属性定义
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        drawables[DrawGravity.Left] = array.getDrawable(R.styleable.DrawableTextView_leftDrawable);
        drawables[DrawGravity.Top] = array.getDrawable(R.styleable.DrawableTextView_topDrawable);
        drawables[DrawGravity.Right] = array.getDrawable(R.styleable.DrawableTextView_rightDrawable);
        drawables[DrawGravity.Bottom] = array.getDrawable(R.styleable.DrawableTextView_bottomDrawable);

        // Missing size attributes default to 0, so a drawable given in XML without width and
        // height is drawn with empty bounds.
        drawableWidths[DrawGravity.Left] = array.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth, 0);
        drawableWidths[DrawGravity.Top] = array.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth, 0);
        drawableWidths[DrawGravity.Right] = array.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth, 0);
        drawableWidths[DrawGravity.Bottom] = array.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth, 0);

        drawableHeights[DrawGravity.Left] = array.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight, 0);
        drawableHeights[DrawGravity.Top] = array.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight, 0);
        drawableHeights[DrawGravity.Right] = array.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight, 0);
        drawableHeights[DrawGravity.Bottom] = array.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight, 0);
        // textTypeFace is read as an asset path and loaded with createFromAsset, the same way
        // FontUtils loads fonts.
        String typeFace = array.getString(R.styleable.DrawableTextView_textTypeFace);
        if (!TextUtils.isEmpty(typeFace)) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), typeFace));
        }
        // recycle must come after the last read from the TypedArray.
        array.recycle();
    }

    /**
     * 清除并隐藏所有Drawable
     */
    public void clearDrawables() {
        // Only the drawable slots are cleared; the widths and heights stay in their arrays until
        // setDrawable or setDrawables replaces them.
        Arrays.fill(drawables, null);
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * Declared final, so subclasses cannot change the order of shifting, drawing text and drawing
     * drawables.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        int offsetX = 0;
        int offsetY = 0;
        // Drawable与文本的间隔
        int gap = getCompoundDrawablePadding();
        // The text is shifted so the text and drawables together sit centred. With both sides set,
        // the gaps cancel and the shift is half the width difference: left 40 and right 20 give
        // offsetX 10, moving the text right. With only a left drawable 40 wide and a gap of 8,
        // offsetX = (40 + 8) / 2 = 24.
        if (drawables[DrawGravity.Left] != null && drawables[DrawGravity.Right] != null) {
            offsetX = (drawableWidths[DrawGravity.Left] - drawableWidths[DrawGravity.Right]) / 2;
        } else if (drawables[DrawGravity.Left] != null) {
            // 自定义平移半宽+间隔距离
            offsetX = (drawableWidths[DrawGravity.Left] + gap) / 2;
        } else if (drawables[DrawGravity.Right] != null) {
            // 自定义平移半宽+间隔距离
            offsetX = -(drawableWidths[DrawGravity.Right] + gap) / 2;
        }
        // Same rule vertically: top 30 and bottom 10 shift the text down by 10, and a lone top
        // drawable 30 high with a gap of 8 shifts it down by 19.
        if (drawables[DrawGravity.Top] != null && drawables[DrawGravity.Bottom] != null) {
            offsetY = (drawableHeights[DrawGravity.Top] - drawableHeights[DrawGravity.Bottom]) / 2;
        } else if (drawables[DrawGravity.Top] != null) {
            // 自定义平移半高+间隔距离
            offsetY = (drawableHeights[DrawGravity.Top] + gap) / 2;
        } else if (drawables[DrawGravity.Bottom] != null) {
            // 自定义平移半高+间隔距离
            offsetY = -(drawableHeights[DrawGravity.Bottom] + gap) / 2;
        }
        // 移动画布至中心
        canvas.translate(offsetX, offsetY);
        // 绘制原内容
        super.onDraw(canvas);

        // The translate is not undone, so the drawables below are placed in the same shifted
        // coordinates as the text. The integer division runs before the float conversion, so an
        // odd sum loses half a pixel.
        final float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        final float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        final Paint p = getPaint();
        // Empty text is measured by its hint, or as a single space when there is no hint.
        String measuredText = (getText() != null ? getText().toString() : "");
        measuredText = measuredText.isEmpty() ? (getHint() != null && getHint().length() > 0 ? getHint().toString() : " ") : measuredText;
        // textWidth holds half the width of the whole string measured as one line, so wrapped or
        // multi-line text still places the side drawables by its full unwrapped width.
        final float textWidth = p.measureText(measuredText) / 2;
        final Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Text height is the font's ascent-to-descent span, independent of the actual characters
        // or the line count.
        final float textHeight = fontMetrics.descent - fontMetrics.ascent;

        // 绘制左侧Drawable
        if (drawables[DrawGravity.Left] != null) {
            // The left drawable's right edge sits gap pixels before the text's left edge; e.g.
            // centre 100, half text width 30, gap 8 and width 20 give x = 42, spanning 42 to 62
            // while the text starts at 70.
            int x = (int) (centerX - gap - textWidth - drawableWidths[DrawGravity.Left]);
            // The drawable is vertically centred on centerY, with its height halved by integer
            // division.
            int y = (int) (centerY - drawableHeights[DrawGravity.Left] / 2);
            drawables[DrawGravity.Left].setBounds(x,
                    y,
                    x + drawableWidths[DrawGravity.Left],
                    y + drawableHeights[DrawGravity.Left]);
            // save and restore keep any canvas change made while drawing from carrying over to the
            // next drawable.
            canvas.save();
            drawables[DrawGravity.Left].draw(canvas);
            canvas.restore();
        }

        // 绘制右侧Drawable
        if (drawables[DrawGravity.Right] != null) {
            // Mirrors the left side: the drawable starts gap pixels after the text's right edge.
            int x = (int) (centerX + textWidth + gap);
            int y = (int) (centerY - drawableHeights[DrawGravity.Right] / 2);
            drawables[DrawGravity.Right].setBounds(x,
                    y,
                    x + drawableWidths[DrawGravity.Right],
                    y + drawableHeights[DrawGravity.Right]);
            canvas.save();
            drawables[DrawGravity.Right].draw(canvas);
            canvas.restore();
        }

        // 绘制顶部Drawable
        if (drawables[DrawGravity.Top] != null) {
            int x = (int) (centerX - drawableWidths[DrawGravity.Top] / 2);
            // y is the top drawable's bottom edge, gap pixels above the text's ascent line, and
            // its bounds extend upward from there by its height.
            int y = (int) (centerY - textHeight / 2 - gap);
            drawables[DrawGravity.Top].setBounds(x,
                    y - drawableHeights[DrawGravity.Top],
                    x + drawableWidths[DrawGravity.Top],
                    y);
            canvas.save();
            drawables[DrawGravity.Top].draw(canvas);
            canvas.restore();
        }

        // 绘制底部Drawable
        if (drawables[DrawGravity.Bottom] != null) {
            int x = (int) (centerX - drawableWidths[DrawGravity.Bottom] / 2);
            // The bottom drawable's top edge sits gap pixels below the text's descent line.
            int y = (int) (centerY + textHeight / 2 + gap);
            drawables[DrawGravity.Bottom].setBounds(x,
                    y,
                    x + drawableWidths[DrawGravity.Bottom],
                    y + drawableHeights[DrawGravity.Bottom]);
            canvas.save();
            drawables[DrawGravity.Bottom].draw(canvas);
            canvas.restore();
        }

    }

    /**
     * 重新设置Drawable
     *
     * @param drawableGravity 放置Drawable的方向
     * @param drawable        指定的内容
     */
    public void setDrawable(@DrawGravity int drawableGravity, Drawable drawable, final int drawableWidth, final int drawableHeight) {
        // There is no range check, so a side outside 0..3 throws ArrayIndexOutOfBoundsException.
        drawables[drawableGravity] = drawable;
        drawableWidths[drawableGravity] = drawableWidth;
        drawableHeights[drawableGravity] = drawableHeight;
        // The view is only redrawn, not re-measured, so its current size must already leave room
        // for the new drawable.
        postInvalidate();
    }

    /**
     * 重新设置全部Drawable
     */
    public void setDrawables(Drawable[] drawables, int[] drawableWidths, int[] drawableHeights) {
        // A null array or one shorter than four is ignored, and the current drawables and sizes
        // stay.
        if (drawables == null || drawables.length < 4) {
            return;
        }
        if (drawableWidths == null || drawableWidths.length < 4 || drawableHeights == null || drawableHeights.length < 4) {
            return;
        }
        // The caller's arrays are stored as given, so later changes the caller makes to them show
        // up at the next redraw; entries past index 3 are never read.
        this.drawables = drawables;
        this.drawableWidths = drawableWidths;
        this.drawableHeights = drawableHeights;
        postInvalidate();
    }
}
