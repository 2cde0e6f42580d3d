/*
 * Stores the top-up and login task reward beans as JSON under two separate MMKV keys and reads
 * each back through Gson. Each save replaces the previous bean for that task.
 */
package com.quadetor.business.cache

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.gifts.TaskRewardBean

/**
 * 保存充值任务
 * @param bean TaskRewardBean
 */
fun saveTaskTopUp(bean: TaskRewardBean?) {
    MMKVs.putString(GIFTS_TASK_TOP_UP, GsonUtils.toJson(bean))
}

/**
 * 保存登录任务
 * @param bean TaskRewardBean
 */
fun saveTaskLoginBean(bean: TaskRewardBean?) {
    MMKVs.putString(GIFTS_TASK_LOGIN, GsonUtils.toJson(bean))
}

/**
 * 充值任务
 * @return TaskRewardBean?
 */
fun getTaskTopUpBean(): TaskRewardBean? {
    val string = MMKVs.getString(GIFTS_TASK_TOP_UP)
    // Returns the bean from the latest saveTaskTopUp call, parsed as the nullable bean type.
    return GsonUtils.fromJson(string, object : TypeToken<TaskRewardBean?>() {}.type)
}

/**
 * 登录任务
 * @return TaskRewardBean?
 */
fun getTaskLoginBean(): TaskRewardBean? {
    val string = MMKVs.getString(GIFTS_TASK_LOGIN)
    // Reads only the login key, so it never sees the top-up bean.
    return GsonUtils.fromJson(string, object : TypeToken<TaskRewardBean?>() {}.type)
}
