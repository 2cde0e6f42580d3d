/*
 * Click listener that drops taps arriving within mDelayTime milliseconds of the last accepted tap.
 */
package com.quadetor.business.listener

import android.view.View

class OnSingleClickListener(
    private val mDelayTime: Int = 500,
    private val mListener: (v: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // With the default of 500, taps at 1000 and 1300 ms let only the first through, and a
        // third tap at 1500 passes because 500 >= 500.
        if (nowTime - lastClickTime >= mDelayTime) {
            lastClickTime = nowTime
            mListener(v)
        }
    }
}
