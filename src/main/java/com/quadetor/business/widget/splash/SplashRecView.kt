/*
 * Shows a splash screen for one book history entry, with a skip countdown. applySplash inflates
 * one of two stubs: a single image when the entry is photo-only, or a book card. The card shows
 * cover, title, author, rating, chapter, follower and reader counts, and description. In both
 * cases it shows the countdown text and starts a three-second CountDownTimer. When that timer
 * ends, it posts "OPEN_RECOMMENDED_SKIP" with false on LiveDataBus, unless isRecommendedClick has
 * been set. Each tappable area gets a click listener carrying this view and an index, and the
 * timer is cancelled on detach or through stopCountDown.
 */
package com.quadetor.business.widget.splash

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.R
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.databinding.LayoutSplashMainBinding
import com.quadetor.business.databinding.LayoutSplashPhotoBinding
import com.quadetor.business.databinding.LayoutSplashScreenBinding
import com.quadetor.business.listener.ISplashRecListener
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.loadPhotoOrGif
import com.quadetor.business.tools.simplify
import com.quadetor.business.tools.starRating
import com.quadetor.business.tools.visible

class SplashRecView constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs) {

    private val binding = LayoutSplashScreenBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField var listener: ISplashRecListener? = null
    fun setListener(listener: ISplashRecListener) {
        this.listener = listener
    }

    /**
     * Public so other code can cancel it; each applySplash call assigns a new timer.
     */
    @JvmField var countTimer: CountDownTimer? = null
    /**
     * When true, the timer finishes without posting to LiveDataBus.
     */
    var isRecommendedClick = false

    fun applySplash(
        data: BookSplashHistory,
    ) {
        if (data.isOnlyPhoto()) {
            // A ViewStub inflates only once, so applySplash works for a single call per view.
            binding.layoutSplashPhoto.inflate().apply {
                val bind = LayoutSplashPhotoBinding.bind(this)
                with(bind) {
                    splashCover.loadPhotoOrGif(data.splashUrl)
                    // Click indices across both layouts: photo 0, countdown 1, view more 2, card
                    // 3.
                    root.setOnClickListener(SplashRecClickListener(this@SplashRecView, 0))
                }
            }
        } else {
            binding.layoutSplashMain.inflate().apply {
                val bind = LayoutSplashMainBinding.bind(this)
                with(bind) {
                    smallerCover.loadPhotoOrGif(
                        data.splashUrl,
                        null,
                        placeHolderId = R.drawable.photo_place_holder_p
                    )
                    splashBookTitle.text = data.bookName
                    tvSplashAuthor.text = data.authorName

                    tvChapter.text = data.bookSource

                    picksImg.apply {
                        setEnabled(false) //设置RatingBar的星星不可点击
                        grade = data.readNumber.starRating()
                    }

                    val curChapter = data.chapterNumber
                    // For chapter 12 the text becomes "12 " followed by the common_chapter string.
                    // Zero or below hides both the dot and the chapter text.
                    if (curChapter > 0) {
                        tvDian.visible()
                        tvChapter.visible()
                        val chapterStr = appString(com.quadetor.business.R.string.common_chapter)
                        tvChapter.text = "$curChapter $chapterStr"
                    } else {
                        tvDian.gone()
                        tvChapter.gone()
                    }

                    fansNum.text = data.followNumber.simplify()
                    readerNum.text = data.readNumber.simplify()

                    bookDesc.text = data.description

                    rlViewMoreLayout.setOnClickListener(SplashRecClickListener(this@SplashRecView, 2))
                    root.setOnClickListener(SplashRecClickListener(this@SplashRecView, 3))
                }
            }
        }

        with(binding) {
            countText.visible()
            countText.setOnClickListener(SplashRecClickListener(this@SplashRecView, 1))

            countTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so adding one rounds up. With 2999 ms left it
                    // gives 2 + 1, shown as "Skip 3s"; with 999 ms it shows "Skip 1s".
                    val sec = millisUntilFinished.toInt() / 1000 + 1
                    countText.text = "Skip ${sec}s"
                }

                override fun onFinish() {
                    if (isRecommendedClick) return
                    LiveDataBus.postBoolean("OPEN_RECOMMENDED_SKIP", false)
                }
            }
            countTimer?.start()
        }
    }

    fun closeCountView() {
        binding.countText.gone()
    }

    fun stopCountDown() {
        countTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countTimer?.cancel()
    }
}
