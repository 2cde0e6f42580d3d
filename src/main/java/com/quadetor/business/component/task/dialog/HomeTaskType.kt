/*
 * Lists home dialog task kinds, each tagged with an integer priority, one through four.
 */
package com.quadetor.business.component.task.dialog

enum class HomeTaskType(val priority: Int) {

    //前往推广说明页
    PROMOTE_GUIDE(1),

    //签到提醒
    CHECK_IN(2),

    //插屏广告
    INTERSTITIAL(3),

    //更新提示
    UPDATE_DIALOG(4),



}
