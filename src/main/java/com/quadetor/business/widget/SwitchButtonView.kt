/*
 * Draws a pill-shaped toggle: a rounded track in the on or off colour, a white circular thumb at
 * the right end when on or the left end when off, and the status label on the opposite side. A
 * touch release or changeSwitchStatus flips the state, notifies the listener, updates the label
 * text and its measured width, and then redraws. Setting switchStatus changes the state and label
 * without notifying anyone. All geometry is computed in onSizeChanged, so drawing depends on the
 * view having been given a size.
 */
package com.quadetor.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.quadetor.business.R
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.px

/**
 * Description 自定义开关样式控件
 */
class SwitchButtonView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /*开关状态*/
    private var isOn = false

    /*按钮开关的颜色*/
    private var onColor = appColor(R.color.switch_on)
    private var offColor = appColor(R.color.switch_off)
    /*文字画笔*/
    private val textPaint: Paint
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var radius = 0f
    private var textBaseline = 0f
    private var textWidth = 0f
    private lateinit var fontMetrics: Paint.FontMetrics
    private val trackPaint: Paint
    private val bounds = RectF()
    private var statusText = ""
    /**
     * The thumb radius is the track's half-height minus this inset; a 40 px tall view gives a
     * thumb radius of 20 - 8 = 12.
     */
    private var thumbInset = 8f
    /**
     * This is the label's gap from the left edge when on and from the right edge when off. Only
     * the switchStatus setter changes it, to 15 or 10.
     */
    private var textPaddingX = 10f
    /*监听器*/
    private var listener: SwitchOnClickListener? = null

    /*切换开关状态*/
    fun changeSwitchStatus(){
        invokeChange()
    }

    /**
     * Unlike a touch or changeSwitchStatus, the setter never calls the listener, so programmatic
     * updates are silent.
     */
    var switchStatus : Boolean
            get() = isOn
            set(value) {
                isOn = value
                statusText = if (isOn) {
                    appString(R.string.switch_on)
                } else {
                    appString(R.string.switch_off)
                }
                textPaddingX = if (isOn) 15f else 10f
                textWidth = textPaint.measureText(statusText)
                invalidate()
            }

    init {
        /*文字画笔*/
        textPaint = Paint().apply {
            style = Paint.Style.FILL
            color = appColor(com.quadetor.base.R.color.white)
            isAntiAlias = true
            textSize = 10.px
            val typeface =
                Typeface.createFromAsset(
                    context.assets,
                    resources.getString(com.quadetor.base.R.string.poppins_medium)
                )
            setTypeface(typeface)
        }
        /*背景和按钮圆画笔*/
        trackPaint = Paint().apply {
            style = Paint.Style.FILL
            color = appColor(R.color.switch_off)
            strokeCap = Paint.Cap.BUTT
            isAntiAlias = true
            isDither = true
        }

        // XML attributes replace the default colours and the starting state. textWidth is not
        // measured here; onSizeChanged measures it once the view is sized.
        context.obtainStyledAttributes(attributeSet, R.styleable.SwitchButtonView).apply {
            onColor = getColor(R.styleable.SwitchButtonView_switch_on_color,
                appColor(R.color.switch_on)
            )
            offColor = getColor(R.styleable.SwitchButtonView_switch_off_color,
                appColor(R.color.switch_off)
            )
            isOn = getBoolean(R.styleable.SwitchButtonView_status, false)
            statusText = if (isOn) {
                appString(R.string.switch_on)
            } else {
                appString(R.string.switch_off)
            }
            // The TypedArray must be recycled after use so the framework can reuse it.
            recycle()
        }
    }

    /*通知刷新UI*/
    private fun invokeChange(){
        // The listener is called from notifySwitchState with the new state.
        isOn = !isOn
        notifySwitchState()
        invalidate()
    }

    /*通知外部并更新文字*/
    private fun notifySwitchState(){
        // isOn has already been flipped when the listener runs, and the label text and width are
        // refreshed only afterwards.
        listener?.onSwitchState(isOn)
        statusText = if (isOn) {
            appString(R.string.switch_on)
        } else {
            appString(R.string.switch_off)
        }
        textWidth = textPaint.measureText(statusText)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isOn){
            /*画背景*/
            trackPaint.color = onColor
            canvas.drawRoundRect(bounds, radius, radius, trackPaint)
            trackPaint.color = appColor(com.quadetor.base.R.color.white)
            /*画按钮圆*/
            canvas.drawCircle(viewWidth - radius, viewHeight / 2, radius - thumbInset, trackPaint)
            /*画文字*/
            canvas.drawText(statusText,textPaddingX, textBaseline, textPaint)
        }else{
            /*画背景*/
            trackPaint.color = offColor
            canvas.drawRoundRect(bounds, radius, radius, trackPaint)
            /*画按钮圆*/
            trackPaint.color = appColor(com.quadetor.base.R.color.white)
            // Off: the thumb is at the left end and the label is right-aligned. With width 100,
            // padding 10 and text width 20, the text starts at x = 70.
            canvas.drawCircle(radius, viewHeight / 2, radius - thumbInset, trackPaint)
            /*画文字*/
            canvas.drawText(statusText,viewWidth-textPaddingX-textWidth, textBaseline, textPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        bounds.left = 0f
        bounds.top = 0f
        bounds.right = viewWidth
        // The track covers the whole view. The radius, set next, is half the shorter side, so a
        // view wider than tall gets semicircular ends.
        bounds.bottom = viewHeight
        /*畫圓的大小*/
        radius = (viewWidth.coerceAtMost(viewHeight)) / 2f
        /*計算字的寬度和字體度量*/
        textWidth = textPaint.measureText(statusText)
        fontMetrics = textPaint.fontMetrics
        //文字高度的一半
        val dy = (Math.abs(fontMetrics.descent) + Math.abs(fontMetrics.ascent)) / 2
        // Ascent is negative, so this equals h/2 + (|ascent| - descent)/2. For h = 40, ascent -10
        // and descent 3, dy is 6.5 and the baseline is 23.5, which centres the glyphs from 13.5 to
        // 26.5 on y = 20.
        val drawY = viewHeight / 2 - (Math.abs(fontMetrics.descent) - dy)
        textBaseline = drawY//文字在垂直方向居中时的基线位置
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The toggle happens only on release. Returning true for every event, including
        // ACTION_DOWN, is what keeps the rest of the gesture, and so ACTION_UP, coming to this
        // view.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                isOn = !isOn
                notifySwitchState()
                invalidate()
            }
        }
        return true
    }
    /**
     * 设置开关点击监听
     *
     * @param l 监听器
     */
    fun setSwitchOnClickListener(l: SwitchOnClickListener) {
        listener = l
    }
    /**
     * Receives the new state after each touch release or changeSwitchStatus call.
     */
    interface SwitchOnClickListener{
        fun onSwitchState(state: Boolean)
    }
}
