/*
 * Shows the user's points history as two pages, income and consumption, in a pager that changes
 * page only when one of the two tab views is tapped. Callers either build an intent or launch the
 * screen directly, and both paths carry a page source extra. initView sets up the pager, the
 * status bar space and back handling. initData wires the tabs to selectPointTab, which keeps the
 * tab highlight and the pager page in step.
 */
package com.quadetor.business.component.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.business.component.ui.vip.detail.DetailPointSections
import com.quadetor.business.component.ui.vip.detail.DetailPointsFgAdapter
import com.quadetor.business.databinding.ActivityDetailBinding
import com.quadetor.business.tools.inflateStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity<ActivityDetailBinding>() {

    companion object {
        /**
         * Returns the intent without starting it, so the caller decides when and how to start it.
         */
        fun buildDetailIntent(context: Activity, pageSource: String = ""): Intent {
            return Intent().apply {
                putExtra("PAGER_SOURCE", pageSource)
                setClass(context, DetailActivity::class.java)
            }
        }

        fun launchDetailActivity(context: Context, pageSource: String = "") {
            val intent = Intent(context, DetailActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires the new-task flag or Android throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("PAGER_SOURCE", pageSource)
            context.startActivity(intent)
        }
    }

    /**
     * This is lazy because pointSections is declared below it. The body runs only when the adapter
     * is first assigned in initView, and by then the list is initialized.
     */
    private val pointsFgAdapter by lazy {
        DetailPointsFgAdapter(this, pointSections)
    }

    /**
     * List order defines the page index: income is page 0 and consumption is page 1, matching the
     * index chosen in selectPointTab.
     */
    private val pointSections = listOf(
        DetailPointSections.INCOME_POINT,
        DetailPointSections.CONSUME_POINT,
    )

    override fun initData() {
        with(binding as ActivityDetailBinding) {

            income.setOnClickListener {
                selectPointTab(true)
            }

            consume.setOnClickListener {
                selectPointTab(false)
            }
        }
    }

    override fun initView() {
        intent.getStringExtra("PAGER_SOURCE")

        with(binding as ActivityDetailBinding) {
            vp2Detail.apply {
                // Swiping is turned off, so pages change only through selectPointTab.
                isUserInputEnabled = false
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                    }
                })

                adapter = pointsFgAdapter
            }

            topSpace.inflateStatusBar()
            titleBar.backBtn.setOnClickListener {
                finish()
            }

            // System back closes the screen the same way as the title bar back button.
            onBackPressedDispatcher.addCallback {
                finish()
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(inflater)
    }

    override fun needSetFitsSystemWindows() = false

    fun selectPointTab(isIncome: Boolean) {
        (binding as ActivityDetailBinding).apply {
            income.selectTab(isIncome)
            consume.selectTab(!isIncome)
            // Passing false skips the scroll animation. For example, selectPointTab(false)
            // highlights consume, clears income and jumps straight to page 1.
            vp2Detail.setCurrentItem( if(isIncome) 0 else 1, false)
        }
    }

}
