package com.quadetor.business.component.adapter.gift

/**
 * 任务类型
 */
enum class GiftsTaskType constructor(val priority: Int) {
    /**
     * Priorities rise in declaration order, and each double variant sits one above its base.
     */
    SIGN_IN(0),// 签到任务
    SIGN_IN_DOUBLE(1),// 双倍奖励签到任务
    TASK_FINISHED(2),// 任务完成
    TASK_FINISHED_DOUBLE(3),// 任务完成双倍赠送
}
