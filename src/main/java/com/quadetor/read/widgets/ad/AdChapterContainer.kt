/*
 * Turns one chapter's HTML into a vertical stack of text blocks, pictures and fixed-size native-ad
 * placeholder frames. onBindAd does all the work. It stores the chapter and book, collects the img
 * src URLs, strips those tags and cuts the text into chunks of about 3000 characters. It then
 * clears every child and rebuilds the stack as text chunk, then image, then an optional
 * placeholder. The placeholders are kept in pendingNativeViews, and clearNativeView empties them.
 * applyTextColor and applyTextViewStyles restyle the text blocks afterwards, so they only affect
 * views from the latest bind.
 */
package com.quadetor.read.widgets.ad

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quadetor.base.R
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.px
import com.quadetor.read.records.ReaderSettingRecords

/**
 * Every child is thrown away and rebuilt on each onBindAd call, so views or styling added from
 * outside do not survive a rebind.
 */
class AdChapterContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * 10dp in pixels, used as the top and bottom margin of each image block.
     */
    private val imageVerticalMargin: Int
    /**
     * Fixed height of each ad placeholder, e.g. 250dp at density 2.0 gives 500px, with toInt
     * truncating any fraction.
     */
    private val nativeAdHeight: Int
    private val nativeAdMargin: Int
    var currentBook: BookDetail? = null
    var currentChapter: BookChapter? = null
    /**
     * The non-null assertion throws at construction if appDrawable returns null for this resource.
     */
    private val placeholderDrawable: Drawable = appDrawable(R.drawable.ic_read_ad_place_holder_p)!!
    /**
     * Holds only the placeholders created by the latest onBindAd, because each bind clears it
     * first.
     */
    private val pendingNativeViews = ArrayDeque<View>()


    /**
     * The three dimension fields have no initializers, so each must be assigned here before
     * construction ends.
     */
    init {
        orientation = VERTICAL
        clearFocus()
        // 将 dp 转换为 px（使用标准 dp转px 公式）
        imageVerticalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        ).toInt()
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            350f, // 350dp
            context.resources.displayMetrics
        )

        nativeAdHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            250f, // 250dp
            context.resources.displayMetrics
        ).toInt()

        nativeAdMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f, // 20dp
            context.resources.displayMetrics
        ).toInt()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Touches only direct TextView children, so image blocks and placeholders keep their look;
     * TextViews from a later onBindAd start with the default colour again.
     */
    fun applyTextColor(@ColorInt color: Int) {
        children.forEach { child ->
            if (child is TextView) {
                child.setTextColor(color)
            }
        }
    }

    /**
     * textSize is in pixels, the same unit onBindAd uses via setting.frontSize.px. The existing
     * lineSpacingExtra is kept and only the multiplier changes.
     */
    fun applyTextViewStyles(textSize: Float, typeFace: Typeface, lineSpacingMultiplier: Float) {
        children.forEach { child ->
            if (child is TextView) {
                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                child.typeface = typeFace
                child.setLineSpacing(child.lineSpacingExtra, lineSpacingMultiplier)
                child.includeFontPadding = false
            }
        }
    }

    /**
     * Empties each FrameLayout child, which means the ad placeholders, but leaves the frames in
     * place with their height, margins and placeholder background.
     */
    fun clearNativeView() {
        children.forEach { child ->
            if (child is FrameLayout) {
                child.removeAllViews()
            }
        }
    }

    /**
     * currentChapter and currentBook are set before any views are built, so they already hold the
     * new values while the layout is being rebuilt.
     */
    fun onBindAd(
        chapter: BookChapter,
        book: BookDetail?,
        needShowNative: Boolean = true,
        setting: ReaderSettingRecords
    ) {
        currentChapter = chapter
        currentBook = book
        // 在开始新的重排之前，先清空尚未显示的原生广告位
        if (pendingNativeViews.isNotEmpty()) pendingNativeViews.clear()
        val html = chapter.content
        // Group 1 captures the double-quoted value only when src is the first attribute after img;
        // other tag forms yield no URL.
        val imgRegex = """<img\s+src="([^"]+)"""".toRegex()
        val srcList = if (html.contains("<img")) {
            imgRegex.findAll(html).map { it.groupValues[1] }.toList()
        } else {
            emptyList()
        }
        // Removes the same tag form together with any later attributes up to the closing bracket,
        // so the URL list and the removed tags line up.
        val cleaned = """<img\s+src="[^"]+"\s*[^>]*>""".toRegex()
            .replace(html, "")

        // Splitting on newlines keeps empty lines, so blank lines stay inside the chunks.
        val lines = cleaned.split("\n")

        val textChunks = mutableListOf<String>()
        val currentBuilder = StringBuilder()

        for (line in lines) {
            // Starts a new chunk once the next line would push it past 3000 chars. A single longer
            // line is never split.
            if (currentBuilder.isNotEmpty() && currentBuilder.length + line.length + 1 > 3000) {  // +1 for newline
                // Example: lines of 2000 and 1500 characters. After the first line the builder
                // holds 2001, and 2001 + 1500 + 1 > 3000, so the first chunk closes here. trim
                // removes the trailing newline and any edge whitespace.
                textChunks.add(currentBuilder.toString().trim())
                currentBuilder.clear()
            }
            currentBuilder.append(line).append("\n")
        }
        // Empty content still produces one chunk: split gives one empty line, the builder holds
        // just a newline, and trim turns it into an empty string, which becomes an empty TextView.
        if (currentBuilder.isNotEmpty()) {
            textChunks.add(currentBuilder.toString().trim())
        }

        // This also removes the old placeholders, so none can stay on screen after a rebind.
        removeAllViews()

        textChunks.forEachIndexed { index, text ->
            val fontSize = setting.frontSize.px
            val typeFace = setting.getTypeface()
            val lineHeight = setting.lineSpacingMultiplier
            val tv = TextView(context)
            tv.text = text
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            tv.typeface = typeFace
            tv.setLineSpacing(tv.lineSpacingExtra, lineHeight)
            tv.includeFontPadding = false
            addView(tv)

            // Image i is placed right after text chunk i, so URLs beyond the number of chunks get
            // no view.
            if (index < srcList.size) {
                val src: String = srcList[index]
                val outerLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER

                    val layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, imageVerticalMargin, 0, imageVerticalMargin)
                    }

                    setLayoutParams(layoutParams)
                }
                val imageView = ImageView(context).apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    setLayoutParams(layoutParams)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                }
                // Glide's RoundedCorners(16) rounds the loaded image with a 16-pixel corner
                // radius.
                Glide.with(context)
                    .load(src)
                    .transform(
                        RoundedCorners(16)
                    )
                    .into(imageView)
                outerLayout.addView(imageView)
                // The click handler is set on the whole centred block, not just the picture, and
                // receives this container and the image URL.
                outerLayout.setOnClickListener(
                    MultiTypeClickListener(
                        19,
                        this@AdChapterContainer,
                        src
                    )
                )
                addView(outerLayout)
            }
            // Measures the text still to come. Example: chunk lengths 3000, 200 and 50 give 250
            // after chunk 0, which does not pass 266. The last chunk always gives 0, so it never
            // gets a placeholder.
            val followString = textChunks.drop(index + 1).joinToString("") { it }
            // A placeholder also needs needShowNative to be true and Ad.instance.isSubUser to be
            // false.
            val needAutoShow = followString.length > 266 && needShowNative && !Ad.instance.isSubUser
            if (needAutoShow) {

                val placeholder = FrameLayout(context).apply {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        nativeAdHeight
                    ).apply {
                        bottomMargin = nativeAdMargin
                        topMargin = nativeAdMargin
                    }
                    layoutParams = params
                    background = placeholderDrawable
                }
                // Each placeholder is recorded before it is added, so pendingNativeViews keeps the
                // same order as the placeholders in the layout.
                pendingNativeViews.add(placeholder)
                addView(placeholder)

            }
        }
    }

}
