/*
 * Lists the home-screen dialog types, each with a numeric priority from 0 to 5 and a Chinese
 * description.
 */
package com.quadetor.business.component.tasks

/**
 * describe：首页弹窗类型及优先级
 */
enum class HomeTaskType(val priority: Int, val explain: String) {
    OLD_USER_CURRENCY_UPDATE(0, "移除金币新增积分体系，老用户升级提示弹窗"),
    PROMOTE_GUIDE(1, "推广阅读引导弹窗"),
    CHECK_IN(2, "签到"),
    INTERSTITIAL(3, "插屏推荐"),
    UPDATE_DIALOG(4, "非强更弹窗"),
    BUYER_GUESS_READ(5, "引流书籍弹窗")
}
