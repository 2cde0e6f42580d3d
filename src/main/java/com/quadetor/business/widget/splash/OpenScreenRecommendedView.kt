/*
 * Splash view that shows either a recommended book or a full-screen picture from a
 * BookSplashHistory, plus a skip countdown. showSplash picks the layout, fills it and starts a
 * SplashCountDownTimer bound to this view. Taps on the content go to the SplashListener given to
 * setListener, while a tap on the countdown cancels the timer and posts OPEN_RECOMMENDED_SKIP. The
 * timer is also cancelled by cancelCountDown and on detach, and the finished flag is set only
 * through markFinished.
 */
package com.quadetor.business.widget.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.R
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.business.databinding.LayoutSplashMainBinding
import com.quadetor.business.databinding.LayoutSplashPhotoBinding
import com.quadetor.business.databinding.LayoutSplashScreenBinding
import com.quadetor.business.tools.ImageLoader
import com.quadetor.business.tools.NumberFormatter
import com.quadetor.business.tools.ViewUtils

class OpenScreenRecommendedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = LayoutSplashScreenBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created by each showSplash call and null until then, so the cancel calls do nothing before a
     * splash is shown.
     */
    private var countDownTimer: SplashCountDownTimer? = null

    /**
     * Both kinds of content tap report onSplashClick; with no listener set, taps do nothing.
     */
    private var listener: SplashListener? = null

    fun isFinished() = finished

    fun setListener(listener: SplashListener) {
        this.listener = listener
    }


    private var finished = false

    private fun onRecommendClicked() {
        listener?.onSplashClick()
    }

    private fun onCoverClicked() {
        listener?.onSplashClick()
    }

    private fun onCountTextClicked() {
        countDownTimer?.cancel()
        // Skip goes out on LiveDataBus as OPEN_RECOMMENDED_SKIP, not through SplashListener.
        LiveDataBus.postBoolean("OPEN_RECOMMENDED_SKIP", true)
    }

    fun hideCountText() {
        ViewUtils.hide(binding.countText, false)
    }

    fun markFinished() {
        finished = true
    }

    fun showSplash(data: BookSplashHistory) {
        // Picture-only entries inflate just the cover layout; all others inflate the book-detail
        // layout with title, author, stats and description.
        if (data.isOnlyPhoto()) {
            val bindings = LayoutSplashPhotoBinding.bind(binding.layoutSplashPhoto.inflate())
            ImageLoader.load(bindings.splashCover, data.getSplashUrl(), null, null)
            bindings.root.setOnClickListener {
                onCoverClicked()
            }
        } else {
            val bindings = LayoutSplashMainBinding.bind(binding.layoutSplashMain.inflate())
            ImageLoader.load(
                bindings.smallerCover, data.getSplashUrl(), null, R.drawable
                    .photo_place_holder
            )
            bindings.splashBookTitle.text = data.getBookName()
            bindings.tvSplashAuthor.text = data.getAuthorName()
            bindings.tvChapter.text = data.getBookSource()
            bindings.picksImg.apply {
                isEnabled = false
                // The star rating is derived from the read count through NumberFormatter.toRating,
                // the same number shown as the reader count below.
                setRating(NumberFormatter.toRating(data.getReadNumber()))
            }

            val i = data.getChapterNumber()
            // A positive chapter count replaces the source text set above, so 12 gives "12
            // Chapter"; zero or less hides both the dot and the chapter label.
            if (i > 0) {
                ViewUtils.show(bindings.tvDian, false)
                ViewUtils.show(bindings.tvChapter, false)
                bindings.tvChapter.text = "$i Chapter"
            } else {
                ViewUtils.hide(bindings.tvDian, false)
                ViewUtils.hide(bindings.tvChapter, false)
            }

            bindings.fansNum.text = NumberFormatter.format(data.getFollowNumber())
            bindings.readerNum.text = NumberFormatter.format(data.getReadNumber())
            bindings.bookDesc.text = data.getDescription()

            bindings.rlViewMoreLayout.setOnClickListener {
                onRecommendClicked()
            }
            bindings.root.setOnClickListener {
                onCoverClicked()
            }
        }

        ViewUtils.show(binding.countText, false)
        binding.countText.setOnClickListener {
            onCountTextClicked()
        }
        // The countdown starts only after the content is bound and the skip label is visible and
        // clickable.
        countDownTimer = SplashCountDownTimer(this)
        countDownTimer?.start()
    }


    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }



}
