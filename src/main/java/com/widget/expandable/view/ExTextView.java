// Stands in for the missing ExTextView of the vendored expandable-text library, written from the app's callers;
// its attributes are the ep_* styleables of the shipped com.quadetor.expandable.R.
package com.widget.expandable.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.quadetor.expandable.R;

/**
 * A TextView that shows at most ep_max_line lines of its content followed by "... " and a clickable expand
 * text; once expanded it shows all of it, followed by a contract text when ep_need_contract is set.
 */
public class ExTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "... ";

    private final int maxLine;
    private final boolean needExpand;
    private final boolean needContract;
    private final String expandText;
    private final String contractText;
    private int expandTextColor;
    private int contractTextColor;
    private String content;
    private boolean expanded;
    private OnExpandOrContractClickListener listener;
    private boolean needRealExpandOrContract = true;

    public interface OnExpandOrContractClickListener {
        /**
         * @param expanded true when the expand text was clicked, false for the contract text
         */
        void onClick(boolean expanded);
    }

    public ExTextView(Context context) {
        this(context, null);
    }

    public ExTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExTextView, defStyleAttr, 0);
        maxLine = ta.getInt(R.styleable.ExTextView_ep_max_line, 4);
        needExpand = ta.getBoolean(R.styleable.ExTextView_ep_need_expand, true);
        needContract = ta.getBoolean(R.styleable.ExTextView_ep_need_contract, false);
        String expand = ta.getString(R.styleable.ExTextView_ep_expand_text);
        String contract = ta.getString(R.styleable.ExTextView_ep_contract_text);
        expandText = expand == null ? "Expand" : expand;
        contractText = contract == null ? "Collapse" : contract;
        expandTextColor = ta.getColor(R.styleable.ExTextView_ep_expand_color, Color.parseColor("#999999"));
        contractTextColor = ta.getColor(R.styleable.ExTextView_ep_contract_color, Color.parseColor("#999999"));
        ta.recycle();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows content, collapsed.
     */
    public void setContent(String content) {
        this.content = content;
        expanded = false;
        render();
    }

    public void setExpandTextColor(int color) {
        expandTextColor = color;
        render();
    }

    /**
     * @param needRealExpandOrContract false: a click only tells the listener, the text stays as it is
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The lines can only be counted once the width is known.
            post(this::render);
        }
    }

    @SuppressWarnings("deprecation")
    private void render() {
        if (content == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || !needExpand) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxLine) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content);
            if (needContract) {
                text.append(" ");
                appendLink(text, contractText, contractTextColor, false);
            }
        } else {
            // Cut the last shown line until it also holds "... " and the expand text.
            int lineStart = layout.getLineStart(maxLine - 1);
            int end = layout.getLineEnd(maxLine - 1);
            float room = width - paint.measureText(ELLIPSIS + expandText);
            while (end > lineStart && paint.measureText(content, lineStart, end) > room) {
                end--;
            }
            text.append(TextUtils.substring(content, 0, end).replaceAll("\\s+$", "")).append(ELLIPSIS);
            appendLink(text, expandText, expandTextColor, true);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String link, int color, boolean expand) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(expand);
                }
                if (needRealExpandOrContract) {
                    expanded = expand;
                    render();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
