/*
 * Shows a full-screen, dimmed points-reward dialog that animates a points total from a start value
 * to that value plus an award. It reads both numbers from its arguments, shows them, waits 800 ms,
 * and then hides the summary row. After that it counts the total up, flies five drawables from a
 * start marker to the points text, and plays an asset sound twice, closing itself when the sound
 * finishes. The companion shows it under the tag "PointsAnimDialog", the same tag its hide and
 * visibility checks look up. Exceptions in setup or in the delayed block are printed and end in
 * dismissSafely.
 */
package com.quadetor.business.widget.gifts

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.R
import com.quadetor.business.component.dialog.sign.track208Activity
import com.quadetor.business.databinding.DialogPointsAnimBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.utils.AssetsMusicPlayer
import com.quadetor.business.utils.BezierFlightAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PointsAnimDialog : BaseDialogFragmentVB<DialogPointsAnimBinding>() {

    private lateinit var musicPlayer: AssetsMusicPlayer
    private var fromPoints: Int = 0

    companion object {
        /**
         * Puts both values under the keys that initData reads back, so the key strings here and
         * there must stay identical.
         */
        fun showPointsAnimDialog(
            activity: Activity,
            fromPoint: Int,
            taskPoint: Int,
        ) {
            PointsAnimDialog().apply {
                arguments = Bundle().apply {
                    putInt("FROM_TASK_POINTS", fromPoint)
                    putInt("TASK_POINTS", taskPoint)
                }
            }.simpleShow(activity, "PointsAnimDialog")
        }

        @JvmStatic
        fun hidePointsAnimDialog(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag("PointsAnimDialog") as? PointsAnimDialog)?.dismiss()
        }

        @JvmStatic
        fun isPointsAnimDialog(activity: FragmentActivity): Boolean {
            val fg = activity.supportFragmentManager.findFragmentByTag("PointsAnimDialog") as? PointsAnimDialog
            // Gives false when no fragment carries the tag, and also when one is attached but not
            // currently visible.
            return fg?.isVisible == true
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        track208Activity("get_points_act", "display")
    }

    override fun initData() {
        try {
            // The fallback to 0 covers null arguments; a missing key also yields 0 from getInt.
            fromPoints = arguments?.getInt("FROM_TASK_POINTS") ?: 0
            val data = arguments?.getInt("TASK_POINTS") ?: 0
            // With fromPoint 120 and taskPoint 30, the counter runs from 120 to 150.
            val toPoints = fromPoints + data
            binding.tvPoints.text = fromPoints.toString()
            binding.tvPointsValue.text = data.toString()
            musicPlayer = AssetsMusicPlayer(requireContext(), this)

            // The coroutine belongs to the fragment's lifecycleScope and is cancelled when the
            // fragment is destroyed; the view work is switched to Dispatchers.Main because it
            // touches views.
            lifecycleScope.launch2Io {
                try {
                    delay(800)
                    withContext(Dispatchers.Main) {
                        binding.llPoints.gone()
                        binding.startLocation.gone()
                        animatePointsChange(fromPoints, toPoints)
                        BezierFlightAnimation.startFlightAnimation(
                            startView = binding.startLocation,
                            endView = binding.tvPoints,
                            drawableRes = R.drawable.ic_bezier_animation,
                            imageCount = 5,
                            duration = 1000L,
                            delayBetweenImages = 160L
                        )
                        // The dialog closes from the sound's completion callback after two plays,
                        // not when the 1600 ms counter or the 1000 ms flight ends.
                        musicPlayer.playMusicFromAssets(
                            assetsFileName = "music_gifts_points.mp3",
                            playCount = 2
                        ) {
                            dismissSafely()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissSafely()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dismissSafely()
        }
    }

    override fun animationRes() = AnimAction.ANIM_IOS

    override fun isFullScreen() = true

    override fun dimAmount() = 0.8f

    private fun animatePointsChange(
        fromValue: Int,
        toValue: Int
    ) {
        try {
            // Interpolates integers over 1600 ms; the update listener is given this dialog
            // instance.
            val animator = ValueAnimator.ofInt(fromValue, toValue).apply {
                duration = 1600
                addUpdateListener(PointsAnimUpdateListener(this@PointsAnimDialog))
            }
            animator.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // If the animator cannot start, the final total is shown at once.
            binding.tvPoints.text = toValue.toString()
        }
    }

    fun dismissSafely() {
        try {
            // Dismisses only while the fragment is attached to an activity and not already being
            // removed, since the callback paths may fire after that point; any exception is still
            // caught and printed.
            if (isAdded && !isRemoving && activity != null) {
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
