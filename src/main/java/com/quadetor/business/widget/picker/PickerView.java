/*
 * Vertical wheel picker. It draws the current item centred with up to five neighbours above and
 * below, shrinking and fading rows by their distance from the centre. Dragging adds to moveOffset;
 * each full row height (2.8 × minTextSize) the drag covers shifts scrollIndex, so items wrap
 * around the list. On release, a Timer posts to handler every 10 ms, and each message moves
 * moveOffset two pixels toward zero. When the offset settles, the listener receives the item under
 * the centre. onMeasure derives the text sizes from the view height and sets ready, which drawing
 * waits for.
 */
package com.quadetor.business.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quadetor.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    // max text size
    public float maxTextSize = 80;
    // min text size
    public float minTextSize = 40;
    // text alpha
    public final float maxAlpha = 255;
    public final float minAlpha = 120;
    /**
     * 0x333333 carries a zero alpha byte. Paint alpha is set again before every drawText, so only
     * the RGB part counts.
     */
    public final int textColor = 0x333333;
    public Paint paint;
    // item offset
    public float moveOffset = 0;
    // last touch y
    public float lastTouchY;
    // scroll
    public MyTimerTask timerTask;
    public boolean ready = false;
    /**
     * Raw list that is read by casting each element to String; setData replaces it.
     */
    public List data;
    public Timer timer;
    /**
     * Fixed by setData and setSelected, while dragging changes scrollIndex. The item at the centre
     * is selectedIndex + scrollIndex, wrapped into the list's range.
     */
    public int selectedIndex;
    public int scrollIndex = 0;
    // 回调
    public onSelectListener selectListener;
    // View宽高
    public int viewHeight, viewWidth;
    /**
     * Created without a Looper, this Handler binds to the creating thread's looper. Timer messages
     * are therefore handled on the UI thread, where moveOffset and invalidate may be touched.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            if (Math.abs(moveOffset) < 2f) {
                moveOffset = 0;
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                    if (selectListener != null) {
                        // Fires only at the end of a timer-driven settle. A release with almost no
                        // offset schedules no task and never reaches here.
                        selectListener.onSelect((String) data.get(getItemIndex(selectedIndex)));
                    }
                }
            } else {
                // Steps two pixels toward zero: 7 becomes 5, then 3, then 1, and 1 is under 2, so
                // it snaps to 0.
                moveOffset = moveOffset - moveOffset / Math.abs(moveOffset) * 2;
            }
            invalidate();
        }
    };

    public PickerView(final Context context) {
        super(context);
        init();
    }

    public PickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void drawItem(Canvas canvas, int position, int direction, int value) {
        // Rows are 2.8 × minTextSize apart. A 400 px tall view has minTextSize 50, so rows sit 140
        // px apart.
        float len = 2.8f * minTextSize;
        // The ratio is the row's distance from the centre over a quarter of the height. 1 − ratio²
        // is 1 at the centre and clamps to 0 a quarter-height away, and it scales size and alpha
        // between min and max. Example (400 px, no drag, first row): 140/100 = 1.4, giving 0, so
        // the row gets size 50 and alpha 120.
        float offsetRatio = (position * len + direction * moveOffset) / (viewHeight / 4f);
        float smoothRatio = (float) (1 - Math.pow(offsetRatio, 2));
        if (smoothRatio < 0) {
            smoothRatio = 0;
        }
        float currentTextSize = (maxTextSize - minTextSize) * smoothRatio + minTextSize;
        paint.setTextSize(currentTextSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * smoothRatio + minAlpha));
        // Because direction² is 1, this equals centre + direction·position·len + moveOffset. Rows
        // above (−1) and below (+1) all slide with the drag.
        float tempY = (float) (viewHeight / 2.0 + direction * (position * len + direction * moveOffset));
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on
        // tempY.
        float baseline = (float) (tempY - (fmi.bottom / 2.0 + fmi.top / 2.0));
        String text = getItem(value);
        canvas.drawText(text, (float) (viewWidth / 2.0), baseline, paint);
    }

    public final String getItem(int index) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        int size = data.size();
        // Java's % keeps the dividend's sign, so a negative result is wrapped by adding size:
        // index −1 with 10 items gives 9.
        int itemIndex = (index + scrollIndex) % size;
        if (itemIndex < 0) {
            itemIndex = size + itemIndex;
        }
        return (String) data.get(itemIndex);
    }

    /**
     * Same wrap as getItem, returning the position instead of the string, for the selection
     * callback.
     */
    private int getItemIndex(int index) {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        int size = data.size();
        int itemIndex = (index + scrollIndex) % size;
        if (itemIndex < 0) {
            itemIndex = size + itemIndex;
        }
        return itemIndex;
    }

    public final void init() {
        timer = new Timer();
        data = new ArrayList<>();
        // text
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        // 设置为Poppins-SemiBold字体
        try {
            // The font path comes from a string resource. Any failure to load it keeps the default
            // typeface.
            String poppinsSemiBoldPath = getContext().getString(R.string.poppins_semi_bold);
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), poppinsSemiBoldPath);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onMeasure has run, or while the list is empty.
        if (!ready || data.isEmpty()) {
            return;
        }

        float offsetRatio = (float) (moveOffset / (viewHeight / 4.0));
        float smoothRatio = (float) (1 - Math.pow(offsetRatio, 2));
        if (smoothRatio < 0) {
            smoothRatio = 0;
        }

        // Same size and alpha curve as drawItem, using the raw drag offset for the centre row.
        float currentTextSize = (maxTextSize - minTextSize) * smoothRatio + minTextSize;
        paint.setTextSize(currentTextSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * smoothRatio + minAlpha));
        float translateY = (float) (viewHeight / 2.0 + moveOffset);

        float baseline = (float) (translateY - ((paint.getFontMetricsInt().bottom / 2.0 + paint.getFontMetricsInt().top / 2.0)));
        // content
        String selectedItemText = getItem(selectedIndex);
        canvas.drawText(selectedItemText, (float) (viewWidth / 2.0), baseline, paint);
        // up items
        int minValue = Math.min(5, data.size());
        for (int i = 1; i <= minValue; i++) {
            drawItem(canvas, i, -1, selectedIndex - i);
        }
        // down items
        for (int i = 1; i <= minValue; i++) {
            drawItem(canvas, i, 1, selectedIndex + i);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // The measured height overrides the field defaults of 80 and 40: a 400 px view uses 100
        // and 50.
        maxTextSize = viewHeight / 4f;
        minTextSize = maxTextSize / 2f;
        ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // A new touch stops any running settle, so the wheel stays where the finger catches
            // it.
            case MotionEvent.ACTION_DOWN: {
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                lastTouchY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float move = event.getY() - lastTouchY;
                moveOffset += move;
                float unit = 2.8f * minTextSize;
                // Whole rows crossed become scrollIndex steps, and only the remainder stays in
                // moveOffset. Dragging down 300 px with 140 px rows lowers scrollIndex by 2 and
                // leaves 20 px, showing earlier items.
                if (moveOffset > unit) {
                    int position = (int) (moveOffset / unit);
                    scrollIndex = (scrollIndex - position) % data.size();
                    if (scrollIndex < 0) {
                        scrollIndex = data.size() + scrollIndex;
                    }
                    moveOffset %= 2.8f * minTextSize;
                } else if (moveOffset < -unit) {
                    // Upward drags raise scrollIndex. From a non-negative start this stays
                    // non-negative, and % keeps moveOffset's sign: −300 leaves −20.
                    int position = (int) (-moveOffset / unit);
                    scrollIndex = (scrollIndex + position) % data.size();
                    moveOffset %= 2.8f * minTextSize;
                }
                lastTouchY = event.getY();
                this.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with practically no offset ends without animating or notifying the
                // listener.
                if (Math.abs(moveOffset) < 0.0001) {
                    moveOffset = 0;
                    break;
                }
                // Any earlier settle task is cancelled so only one task drives moveOffset.
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                timerTask = new MyTimerTask(handler);
                timer.schedule(timerTask, 0, 10);
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after a detach. Reattaching builds a new Timer and resumes settling
        // if an offset was left.
        if (timer == null) {
            timer = new Timer();
            if (moveOffset != 0) {
                timerTask = new MyTimerTask(handler);
                timer.schedule(timerTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, which is why onAttachedToWindow creates a
            // new one.
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }

    /**
     * The list is kept by reference. scrollIndex is reset so the given index sits at the centre.
     */
    public void setData(List<String> data, int selected) {
        this.data = data;
        this.selectedIndex = selected;
        this.scrollIndex = 0;
        invalidate();
    }

    public void setOnSelectListener(final onSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Resetting scrollIndex discards any dragged position, so the centre shows exactly the given
     * index.
     */
    public void setSelected(final int selected) {
        selectedIndex = selected;
        this.scrollIndex = 0;
        this.invalidate();
    }

    public interface onSelectListener {
        void onSelect(String data);
    }

    /**
     * Runs on the Timer's thread and only posts an empty message; every state change happens in
     * handler on the UI thread.
     */
    public class MyTimerTask extends TimerTask {
        public final Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }
}
