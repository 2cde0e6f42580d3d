/*
 * Parcelable holder that groups a nullable, mutable list of nullable task rewards under one task
 * type.
 */
package com.quadetor.business.keepdata.gifts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskRewardListBean(
    var taskRewardList: MutableList<TaskRewardBean?>? = null,
    var taskType: String? = "",
) : Parcelable
