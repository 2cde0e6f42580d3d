/*
 * Enumerates reward task kinds, each paired with the string key stored in explain.
 */
package com.quadetor.business.widget.gifts

enum class TaskType(val explain: String) {

    TASK_UN_KNOWN("task_un_known"),
    TASK_READ_TIME("read_reward"),

    TASK_VIDEO_GIFT("watch_video_daily"),

    TASK_LOGIN("new_user_reward"),

    TASK_TOP_UP("daily_reward"),

    TASK_JOIN_OUR_COMMUNITY("join_our_community"),
}
