/*
 * Shows text capped at three lines; when it overflows, the last line ends with dots, a colored
 * clickable label and an icon. Each setText call records the raw text and hands the work to a
 * one-shot pre-draw listener. That listener waits for a real width, measures the text with an
 * ellipsizing StaticLayout, and passes either a rebuilt spannable or the original text to
 * TextView's own setText. Taps on the label reach the listener set through setOnMoreClickListener.
 */
package com.quadetor.read.widgets

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.quadetor.business.R
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.appString
import kotlin.jvm.JvmOverloads

// View and Content Layout: This custom TextView is used to display text content with ellipsis (...) and a clickable "more" label.
// It extends AppCompatTextView and provides custom text layout logic.
class EllipsizeMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val moreLabel = appString(R.string.read_default_introduction_unfold)
    private val moreColor = appColor(com.quadetor.read.R.color.color_4DC9FB)
    /**
     * Dereferenced with !! whenever the text overflows, so this drawable must resolve to non-null.
     */
    private val moreIcon = appDrawable(R.drawable.ic_read_default_introduction_unfold_more)
    /**
     * Listeners read this field when they run, so they lay out the latest text, not the text that
     * was current when they were added.
     */
    private var originalText: CharSequence = ""
    private var moreClickListener: OnMoreClickListener? = null

    init {
        // Custom layout: Sets the maximum lines and ellipsize behavior for the text.
        maxLines = 3
        ellipsize = TextUtils.TruncateAt.END
        // Without this movement method, taps would not reach the ClickableSpan on the label.
        movementMethod = LinkMovementMethod.getInstance()
        // Custom font: Uses a custom font for the text.
        val customFont = Typeface.createFromAsset(context.assets, appString(com.quadetor.base.R.string.poppins_regular))
        this.paint.typeface = customFont
    }

    fun setOnMoreClickListener(listener: OnMoreClickListener) {
        this.moreClickListener = listener
    }

    /**
     * Each call adds its own listener. The calls made from onPreDraw go straight to TextView, so
     * they do not come back into this override.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        this.originalText = text ?: ""
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onPreDraw(): Boolean {
                // Width is zero before the first layout; returning true keeps the listener
                // registered and lets the frame draw until a width exists.
                if (width == 0) return true
                viewTreeObserver.removeOnPreDrawListener(this)
                val availableWidth = width - paddingLeft - paddingRight
                // Custom layout: Creates a StaticLayout to calculate the layout of the text.
                val paint = paint
                val builder = StaticLayout
                    .Builder
                    .obtain(originalText, 0, originalText.length, paint, availableWidth)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END)
                val textLayout = builder.build()
                // Only a cut last line gets the label; shorter text, or text that fits exactly, is
                // shown unchanged.
                if (textLayout.lineCount >= maxLines && textLayout.getEllipsisCount(maxLines - 1) > 0) {
                    // End of the text that fits before the ellipsis, e.g. a last line ending at
                    // 120 with 8 ellipsized characters gives 112, pulled back further so the dots,
                    // the label and the icon still fit on the last line.
                    val reservedWidth = paint.measureText("..." + moreLabel + " ") + moreIcon!!.intrinsicWidth
                    val visibleTextEnd = minOf(
                        textLayout.getLineEnd(maxLines - 1) - textLayout.getEllipsisCount(maxLines - 1),
                        textLayout.getOffsetForHorizontal(maxLines - 1, availableWidth - reservedWidth)
                    )
                    val displayText = SpannableStringBuilder()
                    displayText.append(originalText.subSequence(0, visibleTextEnd))
                    // Overwrites the last three kept characters with dots, so the length stays
                    // visibleTextEnd; this needs visibleTextEnd to be at least 3.
                    displayText.replace(visibleTextEnd - 3, visibleTextEnd, "...")
                    // append returns the same builder, so the span range counts back from the end
                    // and covers only the label.
                    val more = displayText.append(moreLabel)
                    more.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                moreClickListener?.onMoreClicked()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Replaces the link color with moreColor and drops the default
                                // underline.
                                ds.color = moreColor
                                ds.isUnderlineText = false
                            }
                        },
                        more.length - moreLabel.length,
                        more.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This space is the character that the ImageSpan draws the icon over.
                    val icon = displayText.append(" ")
                    // Bounds must be set before ImageSpan draws, because a drawable with no bounds
                    // has zero size.
                    moreIcon!!.setBounds(0, 0, moreIcon.intrinsicWidth, moreIcon.intrinsicHeight)
                    icon.setSpan(
                        ImageSpan(moreIcon),
                        icon.length - 1,
                        icon.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    super@EllipsizeMoreTextView.setText(displayText, BufferType.SPANNABLE)
                } else {
                    super@EllipsizeMoreTextView.setText(originalText, BufferType.SPANNABLE)
                }
                return true
            }
        })
    }

    interface OnMoreClickListener {
        fun onMoreClicked()
    }
}
