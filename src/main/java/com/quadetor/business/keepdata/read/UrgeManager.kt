/*
 * Keeps a list of book entries, at most one per bookId, loaded lazily from a JSON string in MMKV
 * and held in memory until saveUrgeData writes it back. cleanUrgeData, only when hasNewToday
 * reports a new day, drops both copies and resets hotInterShowNumber to 3 and finishAdCount to 0.
 */
package com.quadetor.business.keepdata.read

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.logD
import com.quadetor.business.user.hotInterShowNumber
import com.quadetor.business.widget.gifts.finishAdCount

object UrgeManager {

    @Volatile
    private var urgeList: MutableList<UrgeEntity?>? = null

    fun addUrgeData(urgeEntity: UrgeEntity) {
        if (urgeList == null) {
            parseUrgeData()
        }
        // Parsing leaves the list null when nothing is cached, so start empty.
        if (urgeList == null) {
            urgeList = mutableListOf()
        }
        if (urgeList?.any { it?.bookId == urgeEntity.bookId } == true) {
            return
        }
        urgeList?.add(urgeEntity)
    }

    fun cleanUrgeData() {
        // hasNewToday saves the current time when it returns true, so later calls that day skip
        // the clear.
        if (hasNewToday()) {
            urgeList = null
            MMKVs.remove("CACHE_READ_BOOK_END_URGE_KEY")
            hotInterShowNumber = 3
            finishAdCount = 0
            logD("[催更] 清空记录", "客户端业务日志")
        }
    }

    fun isRecordUrge(bookId: Long): Boolean {
        if (urgeList == null) {
            parseUrgeData()
        }
        val result = urgeList?.any { it?.bookId == bookId } == true

        logD(
            "[催更] 判断某本书是否已经被催更过：$result",
            "客户端业务日志"
        )

        return result
    }

    fun parseUrgeData() {
        // Only a non-empty list counts as loaded; an empty one re-reads the cache.
        if (urgeList?.isNotEmpty() == true) {
            return
        }

        val urgeDataCache = MMKVs.getString("CACHE_READ_BOOK_END_URGE_KEY") ?: return

        val type = object : TypeToken<List<UrgeEntity?>>() {}.type
        urgeList = GsonUtils.fromJson<List<UrgeEntity?>>(urgeDataCache, type)?.toMutableList() ?: mutableListOf()

        logD(
            "[催更] 解析本地缓存中的催更数据：$urgeList",
            "客户端业务日志"
        )
    }

    fun saveUrgeData() {
        // Null or empty lists are not written.
        if (urgeList?.isNotEmpty() == true) {

            try {
                MMKVs.putString(
                    "CACHE_READ_BOOK_END_URGE_KEY",
                    GsonUtils.toJson(urgeList)
                )
                logD(
                    "[催更] 触发催更数据保存",
                    "客户端业务日志"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
