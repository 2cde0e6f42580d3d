/*
 * Splash view that plays a Lottie intro or loop animation, with asset folders chosen by language,
 * and drives a staged progress bar. Call setLifecycleOwner before enableAnim, because the
 * coroutine paths do nothing without an owner. On first play, enableAnim starts the intro and the
 * progress together, then switches to the loop when the intro ends. Otherwise it waits one second
 * before startPermanentAnim, which starts the progress itself. Progress runs on a main-looper
 * Handler that adds 40 ms per tick and maps elapsed time to 0–95, 95–99 and 99–100 over three
 * segments, and destroy tears all of this down on detach.
 */
package com.quadetor.business.widget.splash

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.RenderMode
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.databinding.LayoutLauncherLanguageViewBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.app.isFirstPlayAnim
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LauncherLanguageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Created in startProgress on the main looper; null before that and again after destroy.
     */
    @JvmField var progressTicker: Handler? = null
    private var progressHandler: ((Float) -> Unit)?  = null
    @JvmField val progressStepDelay: Long = 40L
    private var initialDelay = 15000L

    /**
     * Message code the ticker checks, so unrelated messages on the same Handler are ignored.
     */
    @JvmField val MSG_PROGRESS = 1

    private var listenerRef: WeakReference<ILauncherLanguageListener>? = null

    @JvmField var started = false

    /**
     * Grows by progressStepDelay on every tick and is never reset in this class.
     */
    private var elapsedTime = 0L  // 记录真实经过的时间

    private var isFirstLauncher = false

    @JvmField var counter = 0
    /**
     * The three segment durations are overwritten by startProgress before any tick reads them.
     */
    private var segment1Duration = 5000L
    private var segment2Duration = 4000L
    private var segment3Duration = 6000L
    @JvmField val binding =
        LayoutLauncherLanguageViewBinding.inflate(LayoutInflater.from(context), this)
    private var lifecycleOwner: LifecycleOwner? = null


    /**
     * Without an owner, the delayed start and startPermanentAnim skip their launch blocks
     * entirely.
     */
    fun setLifecycleOwner(life: LifecycleOwner) {
        lifecycleOwner = life
    }

    /**
     * The listener is held weakly so this view does not keep it alive, and isFirstLauncher gates
     * the one-time loop callback.
     */
    fun setListener(listener: ILauncherLanguageListener, isFirstLauncher: Boolean) {
        this.isFirstLauncher = isFirstLauncher
        listenerRef = WeakReference(listener)
    }

    /**
     * Tears down before super, so no tick or animator callback reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    /**
     * Resets the shared isFirstPlayAnim flag, so a later enableAnim takes the delayed,
     * non-first-play path.
     */
    fun destroy() {
        isFirstPlayAnim = false
        binding.lavStart.apply {
            cancelAnimation()
            clearAnimation()
        }
        binding.lavLoop.apply {
            cancelAnimation()
            clearAnimation()
        }

        progressHandler = null
        // removeCallbacksAndMessages(null) drops both pending ticks and the delayed runnable
        // posted in startProgress.
        progressTicker?.removeCallbacksAndMessages(null)
        progressTicker = null

        listenerRef?.clear()
        lifecycleOwner = null
    }

    private fun startPermanentAnim() {
        lifecycleOwner?.lifecycleScope?.launch {
            withContext(Dispatchers.Main) {
                binding.lavStart.gone()
                // On first play, enableAnim has already shown and started the progress, so it is
                // only started here on the other path.
                if (!isFirstPlayAnim) {
                    binding.rlLayoutProgress.visible()
                    binding.tvBottomTip.visible()
                    startProgress()
                }
                binding.lavLoop.apply {
                    visible(!isFirstPlayAnim)
                    playAnimation()
                    // A new listener is added on each call, and firstLoopPending keeps the
                    // callback to one delivery per view.
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {
                            // Fires on the loop's first repeat, which is the end of its first
                            // pass, and only for a first launcher.
                            if (firstLoopPending && isFirstLauncher) {
                                listenerRef?.get()?.onLoopAnimRepeatEnd()
                                firstLoopPending = false
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                    })
                }
            }
        }
    }

    fun enableAnim() {
        // Only the exact code "es" selects the _es asset folders; every other language uses the
        // default ones.
        val isSpanishLauncher = getCurrentLocalLanguageOrSystem() == "es"

        binding.lavStart.apply {
            setImageAssetsFolder(if (isSpanishLauncher) "launcher_language_start_anim_es/images" else "launcher_language_start_anim/images")
            setAnimation(if (isSpanishLauncher) "launcher_language_start_anim_es/data.json" else "launcher_language_start_anim/data.json")
            setRenderMode(RenderMode.HARDWARE)
        }

        binding.lavLoop.apply {
            setImageAssetsFolder(if (isSpanishLauncher) "launcher_language_loop_anim_es/images" else "launcher_language_loop_anim/images")
            setAnimation(if (isSpanishLauncher) "launcher_language_loop_anim_es/data.json" else "launcher_language_loop_anim/data.json")
            setRenderMode(RenderMode.HARDWARE)
        }
        // The progress runs alongside the intro, and the loop starts only from the intro's
        // onAnimationEnd.
        if (isFirstPlayAnim) {
            binding.lavStart.playAnimation()
            binding.lavStart.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    startPermanentAnim()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            binding.tvBottomTip.visible(true)
            binding.rlLayoutProgress.visible(true)
            // 这里 启动进度动画
            startProgress()
        } else {
            // Skipped entirely when no lifecycle owner was set.
            lifecycleOwner?.lifecycleScope?.launch {
                delay(1000)
                startPermanentAnim()
            }
        }
    }

    private var firstLoopPending = true // 只在第一次loop结束时回调
    fun startProgress() {
        // Without first play: 8000 ms initial delay and segments of 2000/2000/3000, so 100 is
        // reached after 7000 ms of ticks (175 ticks). First play uses 3000 ms and 1000/1000/1000.
        initialDelay = if (isFirstPlayAnim) 3000L else 8000L
        segment1Duration = if (isFirstPlayAnim) 1000L else 2000L
        segment2Duration = if (isFirstPlayAnim) 1000L else 2000L
        segment3Duration = if (isFirstPlayAnim) 1000L else 3000L
        progressHandler = { p ->
            binding.launcherProgress.setProgress(p.toInt(), false)
        }

        // Bound to the main looper so setProgress runs on the UI thread.
        progressTicker = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_PROGRESS) {
                    // Incremented before computing, so the first tick already reflects 40 ms.
                    elapsedTime += progressStepDelay

                    val progressValue: Float = when {
                        elapsedTime <= segment1Duration -> {
                            val progressRatio = elapsedTime.toFloat() / segment1Duration
                            progressRatio * 95f
                        }
                        // Example with segments of 2000: at 3000 ms, t=1000, 1000*4/2000=2, giving
                        // 97.
                        elapsedTime <= segment1Duration + segment2Duration -> {
                            val t = elapsedTime - segment1Duration
                            val progressRatio = t * 4f / segment2Duration
                            95f + progressRatio  // 95 -> 99
                        }
                        else -> {
                            val t = elapsedTime - (segment1Duration + segment2Duration)
                            val progressRatio = t.toFloat() / segment3Duration
                            99f + progressRatio  // 99 -> 100
                        }
                    }

                    // Clamped at 100, and reaching it is the only case that stops rescheduling.
                    val finalProgress = if (progressValue > 100f) 100f else progressValue
                    progressHandler?.invoke(finalProgress)
                    if (finalProgress < 100f) {
                        sendEmptyMessageDelayed(MSG_PROGRESS, progressStepDelay)
                    }
                }
            }
        }

        binding.launcherProgress.post(LauncherProgressRunnable(this, 0))

        // Posted on the ticker rather than the view, so destroy or setProgressTo100 cancels it if
        // it is still pending.
        progressTicker?.postDelayed(LauncherProgressRunnable(this, 1), initialDelay)
    }


    /**
     * Drops every pending tick and the delayed runnable, so the bar keeps its last set value.
     */
    fun setProgressTo100() {
        progressTicker?.removeCallbacksAndMessages(null)
    }
}
