/*
 * Computes the longest run of consecutive rewarded entries and marks each continuous-sign
 * milestone whose numeric target fits within that run. Null entries are skipped without breaking a
 * run. Null or empty input, or any non-numeric target, yields null.
 */
package com.quadetor.business.component.dialog.sign

import com.quadetor.business.keepdata.gifts.StraightBean
import com.quadetor.business.keepdata.gifts.TaskRewardBean

/**
 * 获取连续登陆数据
 */
fun getContinuousCheckInInfo(data: List<TaskRewardBean?>?): List<StraightBean>? {
    if (data == null || data.isEmpty()) return null
    var maxStraight = 0
    var calculateStraight = 0
    // 取出已登陆的天数
    for (bean in data) {
        if (bean != null) {
            // 是已登陆，且为连续登陆中
            if (bean.isHasGetReward()) calculateStraight++ else {
                // 中间断签点重置，最大连续计算
                if (calculateStraight > maxStraight) maxStraight = calculateStraight
                calculateStraight = 0
            }
        }
    }
    // 结尾再判断一次最大连续
    if (calculateStraight > maxStraight) maxStraight = calculateStraight
    // 最终返回数据
    val list: MutableList<StraightBean> = mutableListOf()
    // 塞入进去
    for (b in data) {
        if (b != null && b.continuousSign) {
            try {
                // Example: reward flags true, true, false, true give a longest run of 2, so target
                // "2" is reached and "3" is not.
                list.add(StraightBean(b.target, b.extraRewardsNumber, b.target.toInt() <= maxStraight))
            } catch (e: NumberFormatException) {
                return null
            }
        }
    }
    return list
}
