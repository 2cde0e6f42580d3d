/*
 * Picks one of five switch background drawables at random, rebuilding the list on every call.
 */
package com.quadetor.novel.data

import com.quadetor.novel.R
import java.util.Random

object SwitchBgData {
    private fun createBgColor(drawableRes: Int): SwitchBgColorBean {
        val bean = SwitchBgColorBean()
        bean.drawableRes = drawableRes
        return bean
    }

    fun getRandomBgColor(): SwitchBgColorBean {
        val list = ArrayList<SwitchBgColorBean>()
        list.add(createBgColor(R.drawable.switch_bg_blue))
        list.add(createBgColor(R.drawable.switch_bg_orange))
        list.add(createBgColor(R.drawable.switch_bg_green))
        list.add(createBgColor(R.drawable.swirch_bg_pink))
        list.add(createBgColor(R.drawable.switch_bg_purple))

        // nextInt(5) returns 0 through 4, so every index is in range and each drawable has a
        // one-in-five chance.
        return list[Random().nextInt(list.size)]
    }
}
