/*
 * Shows GM test entries from DebugItemProvider in a list and runs the test named by each tapped
 * entry's gm code. initRecycler builds the adapter, registers this activity as its click listener
 * and loads the entries, so onItemClick looks up the tapped entry by position. Each matched code
 * either writes values through MMKVs or opens ReaderActivity, and codes without a branch do
 * nothing.
 */
package com.quadetor.novel.gm

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quadetor.base.app.BaseAdapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.utils.ToastUtils2
import com.quadetor.novel.databinding.ActivityDebugGmBinding
import com.quadetor.read.components.read.ReaderActivity

/**
 * gm测试入口界面
 */
class DebugActivity : BaseBindingActivity(), BaseAdapter.OnItemClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null until initRecycler runs, so the safe calls in onItemClick ignore any tap that
     * arrives earlier.
     */
    private var adapter: DebugAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityDebugGmBinding.inflate(inflater)
    }

    override fun initRecycler() {
        adapter = DebugAdapter(this)
        // The listener is registered before the data is set, so every row is clickable as soon as
        // it is shown.
        adapter?.setOnItemClickListener(this)
        (mBinding as ActivityDebugGmBinding).rvGmTest.adapter = adapter
        adapter?.run {
            setData(DebugItemProvider.getItems())
        }
    }

    override fun initTitleBar() {
        // Shows the welcome toast each time the title bar is set up.
        ToastUtils2.show("欢迎\uD83D\uDC4F进入「BookTok_1.2.0」版本 \n GM测试环境")
        (mBinding as ActivityDebugGmBinding).gmTitleBar.getLeftView().setOnClickListener(
            BackClickListener(this)
        )
    }

    override fun onItemClick(view: RecyclerView?, position: Int) {
        // Reads from the same list that was passed to setData, so the row position and the list
        // index match.
        val dao = adapter?.getData()?.get(position)
        dao?.let {
            val gm = it.gm
            // Matches the exact code string; a code with different case or spacing falls through
            // to else.
            when (gm) {
                "GM_SET_READ_TIME" -> {
                    // Adds five minutes to today's total reading time
                    MMKVs.putLong(
                        MMKVs.getLong(0L, "READ_TIME_TOTAL_TODAY", null) + 5 * 60,
                        "READ_TIME_TOTAL_TODAY",
                        null
                    )
                }
                "GM_INTERSTITIAL_TIME" -> {
                    MMKVs.putBoolean("OPEN_DEBUG_INTERSTITIAL", true)
                    // Sets the value together with the flag above, so both entries are written on
                    // the same tap.
                    MMKVs.putInt("TEST_INTERSTITIAL_TIME", 2)
                }
                "GM_AD_TEST" -> {

                }
                "GM_IN_ATTR_READ_ACTIVITY_STYLE1" -> {
                    // The two reader entries differ only in the third argument, 6 here and 0
                    // below, and both pass an empty string and false.
                    ReaderActivity.start(
                        this,
                        "",
                        6,
                        false
                    )
                }
                "GM_IN_ATTR_READ_ACTIVITY_STYLE2" -> {
                    ReaderActivity.start(
                        this,
                        "",
                        0,
                        false
                    )
                }
                else -> {}
            }
        }
    }
}
