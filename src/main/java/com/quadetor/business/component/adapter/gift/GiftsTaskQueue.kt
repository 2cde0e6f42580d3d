/*
 * Names the three reward task chains, each with a display label.
 */
package com.quadetor.business.component.adapter.gift

/**
 * 任务奖励链：签到、任务奖励、任务观看视频
 */
enum class GiftsTaskQueue constructor(val queue: String) {

    SIGN_IN_QUEUE("签到任务链"),
    TASK_QUEUE("任务奖励链"),
    TASK_WATCH_VIDEO_QUEUE("任务观看视频链"),
}
