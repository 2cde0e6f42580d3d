/*
 * Splash layout that inflates view_launcher_anim_task, paints the hosting Activity's window white
 * and sets up its launcher views once inflation finishes. The path depends on the persisted
 * FIRST_ENTER flag, which counts as true when absent. On a first entry, l() is called on
 * lavFirstBt and a listener swaps icLauncher out for lavPermanentBt. Otherwise the view waits one
 * second, then hides lavFirstBt and shows icLauncher and lavPermanentBt.
 */
package com.quadetor.business.widget.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launchOnMain
import com.quadetor.base.tool.launchTask
import com.quadetor.business.R
import com.quadetor.business.databinding.ViewLauncherAnimTaskBinding
import com.quadetor.business.tools.ViewUtils
import kotlinx.coroutines.delay

class LauncherAnimView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    companion object {
        const val defaultState = 0
    }


    private var binding: ViewLauncherAnimTaskBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_launcher_anim_task, this, true)
        // The layout was attached to this view above, so binding to this finds its children.
        binding = ViewLauncherAnimTaskBinding.bind(this)

        (context as? Activity)?.window?.setBackgroundDrawable(Color.WHITE.toDrawable())
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if (MMKVs.getBoolean("FIRST_ENTER", true)) {
            binding.lavFirstBt.apply {
                l()
                h(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.icLauncher.visibility = View.INVISIBLE
                    }

                    // When the animation ends, lavPermanentBt is made visible and l() is called on
                    // it on the main thread.
                    override fun onAnimationEnd(animation: Animator) {
                        launchOnMain {
                            binding.lavPermanentBt.visibility = View.VISIBLE
                            binding.lavPermanentBt.l()
                        }
                    }

                })
            }
        } else {
            binding.apply {
                launchTask {
                    delay(1000)

                    launchOnMain {
                        ViewUtils.hide(lavFirstBt, false)
                        ViewUtils.show(icLauncher, true)
                        lavPermanentBt.apply {
                            // FIRST_ENTER is read again after the delay, so lavPermanentBt stays
                            // hidden if the flag became true in the meantime.
                            ViewUtils.show(this, !MMKVs.getBoolean("FIRST_ENTER", true))
                            l()
                        }
                    }
                }
            }
        }
    }
}
