/*
 * Shows text clipped to a set number of lines, with a tip label beside or below it that marks the
 * text as expandable. The constructor reads styled attributes, inflates the content and tip
 * TextViews, styles them and places the tip by tipPosition. applyText stores new text and, until
 * the width is known, defers work to one pre-draw pass that records availableWidth.
 * updateCollapsedText then lays the text out with StaticLayout, builds collapsedText and
 * expandedText, and shows one of them according to expanded, toggleEnabled and expandable. setText
 * and the XML text attribute both go through applyText.
 */
package com.quadetor.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quadetor.base.tool.LogUtils;
import com.quadetor.business.R;
import com.quadetor.business.component.adapter.inbox.InboxClickListener;

public class ExpandableTextView extends RelativeLayout {
    private String logTag = getClass().getSimpleName();
    /**
     * Width for text layout: the view width minus left and right padding. It is set in the first
     * pre-draw pass with a nonzero width and is 0 before that.
     */
    private int availableWidth;
    private String collapseLabel = "MORE";
    private String expandLabel = "MORE";
    /**
     * Last text given to applyText. updateCollapsedText derives collapsedText and expandedText
     * from it, and both stay empty until that method first runs.
     */
    private CharSequence originalText = "";
    private CharSequence expandedText = "";
    private CharSequence collapsedText = "";
    private boolean expandable = true;
    /**
     * False on the XML text path and true after setText. When false, updateCollapsedText ignores
     * expanded and always shows the collapsed form.
     */
    boolean toggleEnabled;
    private int collapseLines = 3;
    /**
     * Tip placement code, read by the constructor's switch and by updateCollapsedText, where only
     * 0 reserves room for the label on the text line.
     */
    private int tipPosition = 2;
    private float lineSpacingExtra;
    private int tipMarginTop;
    private int textColor;
    private int tipsColor;
    /**
     * Text size in pixels, shared by both TextViews and used as the square size of the tip
     * drawables.
     */
    private int textSize;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private final TextView contentView;
    private final TextView tipView;
    protected boolean expanded;
    protected boolean widthReady;

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (typedArray != null) {
            originalText = typedArray.getString(R.styleable.ExpandableTextView_android_text);
            lineSpacingExtra = typedArray.getDimension(R.styleable.ExpandableTextView_android_lineSpacingExtra, 0f);
            // Negative extra spacing is clamped to 0, so the StaticLayout measurements match the
            // content view, which gets spacing only when it is positive.
            if (lineSpacingExtra < 0) {
                lineSpacingExtra = 0;
            }
            expandable = typedArray.getBoolean(R.styleable.ExpandableTextView_expandable, true);
            tipMarginTop = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_tipMarginTop, 0);
            collapseLines = typedArray.getInteger(R.styleable.ExpandableTextView_collapseLines, collapseLines);
            // At least one line is required because updateCollapsedText reads line collapseLines -
            // 1; a value of 0 would give index -1.
            if (collapseLines <= 0) {
                collapseLines = 1;
            }
            textColor = typedArray.getColor(R.styleable.ExpandableTextView_android_textColor, Color.BLACK);
            tipsColor = typedArray.getColor(R.styleable.ExpandableTextView_tipsColor, Color.RED);
            // Default is 14sp converted to pixels and rounded to nearest: with scaledDensity 2.75,
            // 38.5 + 0.5 gives 39 px.
            textSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_android_textSize, (int) (context.getResources().getDisplayMetrics().scaledDensity * 14 + 0.5f));
            tipPosition = typedArray.getInteger(R.styleable.ExpandableTextView_tipPosition, tipPosition);
            expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
            if (expandDrawable != null) {
                // Bounds are a textSize square so the icon matches the tip text height.
                expandDrawable.setBounds(0, 0, textSize, textSize);
            }
            collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
            if (collapseDrawable != null) {
                collapseDrawable.setBounds(0, 0, textSize, textSize);
            }
            String expandTipLabel = typedArray.getString(R.styleable.ExpandableTextView_expandTipLabel);
            // An empty or missing label keeps the default MORE.
            if (!TextUtils.isEmpty(expandTipLabel)) {
                expandLabel = expandTipLabel;
            }
            String collapseTipLabel = typedArray.getString(R.styleable.ExpandableTextView_collapseTipLabel);
            if (!TextUtils.isEmpty(collapseTipLabel)) {
                collapseLabel = collapseTipLabel;
            }
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_view, this, true);
        final int contentId = R.id.tv_content;
        contentView = findViewById(contentId);

        // The line cap is set before any text so the first draw is already clipped.
        contentView.setMaxLines(collapseLines);

        tipView = findViewById(R.id.tv_arrow);

        if (lineSpacingExtra > 0f) {
            contentView.setLineSpacing(lineSpacingExtra, 1f);
        }

        tipView.setTextColor(tipsColor);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tipView.setCompoundDrawablePadding(5);
        if (expandDrawable != null) {
            tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        }

        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tipView.setText(expandLabel);

        if (expandable) {
            tipView.setOnClickListener(new TipClickListener(this));
        }

        if (!TextUtils.isEmpty(originalText)) {
            CharSequence charSequence = originalText;
            if (!TextUtils.isEmpty(charSequence)) {
                // XML text flips expanded to true but disables toggling. With toggleEnabled false,
                // updateCollapsedText shows the collapsed form and sets expanded back to false.
                expanded = !expanded;
                toggleEnabled = false;
                applyText(charSequence);
            }
        }

        int position = tipPosition;
        // Only width and height are copied, since the argument's static type is
        // ViewGroup.LayoutParams. Rules and margins from the layout XML are replaced by those set
        // below.
        RelativeLayout.LayoutParams lp = new LayoutParams(tipView.getLayoutParams());
        switch (position) {
            // Position 0 takes no tipMarginTop because the tip overlaps the content's last line
            // rather than sitting below it.
            case 0: // 0靠右,tips与最后一行底部对齐
                lp.addRule(ALIGN_BOTTOM, contentId);
                lp.addRule(ALIGN_PARENT_RIGHT, TRUE);
                break;
            case 1: // 1左对齐，另起一行
                lp.topMargin = tipMarginTop;
                lp.addRule(BELOW, contentId);
                lp.addRule(ALIGN_PARENT_LEFT, TRUE);
                break;
            case 2: // 2居中,另起一行
                lp.topMargin = tipMarginTop;
                lp.addRule(BELOW, contentId);
                lp.addRule(CENTER_HORIZONTAL, TRUE);
                break;
            case 3: // 3右对齐,另起一行
                lp.topMargin = tipMarginTop;
                lp.addRule(BELOW, contentId);
                lp.addRule(ALIGN_PARENT_RIGHT, TRUE);
                break;
            default:
                lp.addRule(BELOW, contentId);
                break;
        }
        tipView.setLayoutParams(lp);
    }

    private void applyText(CharSequence content) {
        originalText = content;
        contentView.setText(content);

        // Only the first measurement is deferred. Once widthReady is true, no listener is added
        // here and the forms are rebuilt straight away for the new text.
        if (!widthReady && getViewTreeObserver() != null) {
            // The listener removes itself first so it runs once. If the width is still 0 at that
            // pass, widthReady stays false and the next applyText registers a fresh listener.
            getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public final boolean onPreDraw() {
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            if (getWidth() != 0) {
                                // Example: a width of 1080 with 32 px padding on each side gives
                                // 1016 px for text.
                                availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                                LogUtils.d(logTag, "控件宽度：" + availableWidth);
                                widthReady = true;
                                updateCollapsedText();
                            }
                            return true;
                        }
                    });
        } else if (widthReady) {
            updateCollapsedText();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // 不可展开时拦截子控件的触摸事件
        return !expandable;
    }

    public final Boolean isExpanded() {
        return expanded;
    }

    /**
     * Restores the last computed collapsedText without changing expanded or recomputing the
     * layout; it shows empty text if updateCollapsedText has not yet run.
     */
    public final void showCollapsed() {
        contentView.setMaxLines(collapseLines);
        contentView.setText(collapsedText);

        if (expandDrawable != null) {
            tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        } else {
            tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        tipView.setText(expandLabel);
        invalidate();
    }

    /**
     * Null is ignored. The new drawable is only sized here; the tip shows it on the next state
     * change.
     */
    public final void setCollapseDrawable(Drawable drawable) {
        if (drawable != null) {
            collapseDrawable = drawable;
            collapseDrawable.setBounds(0, 0, textSize, textSize);
        }
    }

    public final void setExpandDrawable(Drawable drawable) {
        if (drawable != null) {
            expandDrawable = drawable;
            expandDrawable.setBounds(0, 0, textSize, textSize);
        }
    }

    public final void setContentClickListener(InboxClickListener inboxClickListener) {
        if (contentView != null){
            contentView.setOnClickListener(inboxClickListener);
        }

    }

    /**
     * Enables toggling, so the rebuilt forms follow the current expanded flag instead of forcing
     * the collapsed one.
     */
    public final void setText(String text) {
        toggleEnabled = true;
        applyText(text);
    }

    public final void updateCollapsedText() {
        float textWidth = 0;
        // Local copy shadows the field and turns null into an empty string for the measurements
        // below.
        CharSequence originalText = this.originalText != null ? this.originalText : "";

        TextPaint paint = contentView.getPaint();

        // Spacing multiplier 1 and extra lineSpacingExtra match the content view's setLineSpacing,
        // so line breaks here agree with what it draws.
        StaticLayout staticLayout = new StaticLayout(
                originalText,
                paint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1,
                lineSpacingExtra,
                false
        );

        boolean showMoreTxt;
        // Text that fits in collapseLines needs no tip: for example, 2 lines with collapseLines 3
        // leaves both forms equal to the original.
        if (staticLayout.getLineCount() <= collapseLines) {
            showMoreTxt = false;
            tipView.setVisibility(GONE);
            collapsedText = originalText;
            expandedText = originalText;
        } else {
            showMoreTxt = true;
            int lineEndIndex = 0;
            tipView.setVisibility(VISIBLE);
            int lineStartIndex = staticLayout.getLineStart(collapseLines - 1);
            lineEndIndex = staticLayout.getLineEnd(collapseLines - 1);

            if (lineStartIndex < 0) {
                lineStartIndex = 0;
            }

            if (lineEndIndex > originalText.length()) {
                lineEndIndex = originalText.length();
            }
            if (lineStartIndex > lineEndIndex) {
                lineStartIndex = lineEndIndex;
            }

            CharSequence tipLine = originalText.subSequence(lineStartIndex, lineEndIndex);

            if (tipLine != null) {
                textWidth = paint.measureText(tipLine, 0, tipLine.length());
            } else {
                textWidth = 0;
            }


            // 获取mTips文字的宽度
            int tipsWidth;
            int tipWidth = 0;

            if (expandDrawable != null) {
                tipWidth = expandDrawable.getIntrinsicWidth();
            }

            // The reserve depends on placement. tipPosition 0 puts the tip on the text line, so it
            // keeps room for "...", two spaces, the label and its drawable. Other positions place
            // the tip below and need room only for "...".
            if (tipPosition == 0) {
                tipsWidth = (int) paint.measureText("..." + "  " + expandLabel) + tipWidth;
            } else {
                tipsWidth = (int) paint.measureText("...");
            }

            if (textWidth + tipsWidth >= availableWidth) {
                // breakText with measureForwards false counts how many characters from the end of
                // the line fit in tipsWidth, and that many are cut. Example: a 950 px line, a 120
                // px reserve and a 1000 px width give 1070 >= 1000; if the last 6 characters span
                // 120 px, lineEndIndex moves back 6.
                int breakNum = paint.breakText(this.originalText, lineStartIndex, lineEndIndex, false, tipsWidth, null);
                lineEndIndex -= breakNum; // 为了避免出现文本长度与省略符、tips出现 “碰头” 的现象
            }

            String rlt = originalText.toString().substring(lineStartIndex, lineEndIndex) + "  ..." + "  " + expandLabel;

            textWidth = paint.measureText(rlt);
            // A second check measures the line with "  ...  " and the label; if that plus the
            // drawable is still too wide, one more character is dropped.
            if (textWidth + tipWidth > availableWidth) {
                lineEndIndex--;

                tipWidth = (int) paint.measureText(".");

                float spaceWidth = paint.measureText(originalText.toString().substring(lineStartIndex, lineEndIndex) + "  ..." + "  " + expandLabel);
                float remainWidth;
                if (expandDrawable != null) {
                    remainWidth = availableWidth - spaceWidth - expandDrawable.getIntrinsicWidth();
                } else {
                    remainWidth = availableWidth - spaceWidth;
                }

                int blankCount = (int) (remainWidth / tipWidth);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < blankCount; i++) {
                    sb.append(".");
                }
            }

            // The collapsed form is everything up to lineEndIndex plus "..."; the label is not
            // part of it, because the tip view shows it.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(originalText.subSequence(0, lineEndIndex));
            ssb.append("...");
            collapsedText = ssb;

            StaticLayout newStaticLayout = new StaticLayout(collapsedText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1, lineSpacingExtra, false);
            newStaticLayout.getHeight();

            expandedText = originalText;
            // With the tip on the text line, the expanded form checks its own last line. If that
            // line plus two spaces, the collapse label, 1 px and the drawable exceeds the width, a
            // newline is appended so the tip gets an empty row to sit beside. Example: 900 px of
            // text and a 150 px tip in 1000 px adds the newline.
            if (tipPosition == 0) {
                lineStartIndex = staticLayout.getLineStart(staticLayout.getLineCount() - 1);
                lineEndIndex = staticLayout.getLineEnd(staticLayout.getLineCount() - 1);
                if (lineStartIndex < 0) {
                    lineStartIndex = 0;
                }
                if (lineEndIndex > originalText.length()) {
                    lineEndIndex = originalText.length();
                }
                if (lineStartIndex > lineEndIndex) {
                    lineStartIndex = lineEndIndex;
                }

                tipLine = originalText.subSequence(lineStartIndex, lineEndIndex);
                if (tipLine != null) {
                    textWidth = paint.measureText(tipLine, 0, tipLine.length());
                } else {
                    textWidth = 0;
                }

                tipsWidth = (int) paint.measureText("  " + collapseLabel) + 1;
                tipWidth = 0;
                if (collapseDrawable != null) {
                    tipWidth = collapseDrawable.getIntrinsicWidth();
                }
                tipsWidth += tipWidth;

                if (textWidth + tipsWidth > availableWidth) {
                    expandedText = new SpannableStringBuilder(originalText).append("\n");
                }

            }



            StaticLayout expand_staticLayout = new StaticLayout(expandedText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1, lineSpacingExtra, false);
            expand_staticLayout.getHeight();
        }

        // When the text fits, the original is shown as is and the tip stays hidden.
        if (!showMoreTxt) {
            tipView.setVisibility(GONE);
            contentView.setText(originalText);
        } else {
            tipView.setVisibility(VISIBLE);
            if (toggleEnabled && expandable) {
                // 展开与收起
                if (expanded) {
                    // Integer.MAX_VALUE lifts the line cap so the full expanded text is shown.
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    contentView.setText(expandedText);
                    if (collapseDrawable != null) {
                        tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseDrawable, null);
                    } else {
                        tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    tipView.setText(collapseLabel);
                } else {
                    contentView.setMaxLines(collapseLines);
                    contentView.setText(collapsedText);
                    if (expandDrawable != null) {
                        tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
                    } else {
                        tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    tipView.setText(expandLabel);
                }
                invalidate();
            } else {
                // Without toggling, the collapsed form is always shown and expanded is reset to
                // false.
                contentView.setText(collapsedText);
                expanded = false;
                if (expandDrawable != null) {
                    tipView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
                }
                tipView.setText(expandLabel);
            }
        }
    }

}
