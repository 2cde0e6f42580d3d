/*
 * Picks which stored splash entry to show at launch and pre-fetches server data into local caches,
 * each in a coroutine started on viewModelScope through launchTask. checkSplashShow walks the
 * splash rows of the app database by sort id, keeps its place in MMKV under
 * LAST_SPLASH_SORT_DATABASE_ID, and posts the chosen row to currentSplash. The other three methods
 * each fetch one kind of data and pass it on: the pay AB config goes to UserAbStyleConfig,
 * check-in rewards go to WelfareFlow, and home tabs plus the first tab's classifications go to
 * MMKV as JSON. Apart from MMKV, the methods share no fields.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.SplashClearShowHistory
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.LogUtils
import com.quadetor.base.tool.launchTask
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.network.request.fetchClassifications
import com.quadetor.business.network.request.fetchHomeTabs
import com.quadetor.business.network.request.fetchTaskRewardList
import com.quadetor.business.server_config.UserAbStyleConfig
import engine.ReadingEngineHolder
import com.blankj.utilcode.util.CollectionUtils
import welfare.WelfareFlow

class OtherViewModel : ViewModel() {

    /**
     * Set to null only when the splash table is empty; no other path here writes it, so observers
     * see it only as an empty-table signal.
     */
    val splashHistoryList = MutableLiveData<List<BookSplashHistory>?>()
    /**
     * Receives the splash row to show. It may be posted as null when the row for the chosen sort
     * id is missing, and it is left unchanged when the table is empty.
     */
    val currentSplash = MutableLiveData<BookSplashHistory?>()

    /**
     * 展示次数达到上限的闪屏，不再进行展示，切换到下一个闪屏
     * 然后将展示记录全部清零，从闪屏1重新展示到闪屏n，所有闪屏展示记录都会被清零
     */
    fun checkSplashShow() {
        viewModelScope.launchTask {
            // The full list is read up front, both to detect an empty table and, on wrap-around,
            // to build reset records for every row.
            val splashHistories = AppDatabase.db.splashHistoryDao().bookSplashHistoryList
            if (CollectionUtils.isEmpty(splashHistories)) {
                splashHistoryList.value = null
                return@launchTask
            }
            // The key is absent only before any splash position has been saved, including when row
            // 1 was missing on earlier calls.
            val lastShowDatabaseSplashId = MMKVs.containsKey("LAST_SPLASH_SORT_DATABASE_ID")
            if (!lastShowDatabaseSplashId) {
                //尚无展示记录，从编号为1的闪屏开始展示
                val currentBookSplashHistory = AppDatabase.db
                    .splashHistoryDao()
                    .getSplashHistory(1)
                // The sort id is saved only when row 1 exists, so a missing row 1 leaves the key
                // absent and the next call starts from 1 again.
                if (currentBookSplashHistory != null) {
                    MMKVs.encodeInt("LAST_SPLASH_SORT_DATABASE_ID", 1)
                    // LAST_SPLASH_DATABASE_BOOK_ID holds the splash URL for photo-only entries and
                    // the book id as text otherwise. Every branch that saves a sort id also saves
                    // this value, so both keys stay in step.
                    MMKVs.encodeString(
                        "LAST_SPLASH_DATABASE_BOOK_ID",
                        if (currentBookSplashHistory.isOnlyPhoto) currentBookSplashHistory.splashUrl else currentBookSplashHistory.bookId.toString()
                    )
                }
                currentSplash.value = currentBookSplashHistory
            } else {
                val currentLastShowSplashDatabaseId =
                    MMKVs.decodeInt("LAST_SPLASH_SORT_DATABASE_ID")
                var currentBookSplashHistory = AppDatabase.db
                    .splashHistoryDao()
                    .getSplashHistory(currentLastShowSplashDatabaseId)
                // A row is used up once showTimes reaches showCount, for example showCount 3 and
                // showTimes 3. A deleted row is treated the same way and also forces a move on.
                if (currentBookSplashHistory == null || currentBookSplashHistory.showTimes >= currentBookSplashHistory.showCount) {
                    //当前闪屏广告以展示完毕，
                    val count = AppDatabase.db.splashHistoryDao().count()
                    // When PRE_LAST_SPLASH_SORT_DATABASE_ID exists, it replaces the saved position
                    // as the base to advance from; this method only reads and removes it.
                    val preDatabaseId = MMKVs.containsKey("PRE_LAST_SPLASH_SORT_DATABASE_ID")
                    if (!preDatabaseId) {
                        // Example: with count 3, saved id 2 gives 3, which is loaded; saved id 3
                        // gives 4, which exceeds count and wraps to 1.
                        val lastDatabaseId = currentLastShowSplashDatabaseId + 1
                        if (lastDatabaseId > count) {
                            currentBookSplashHistory =
                                AppDatabase.db.splashHistoryDao().getSplashHistory(1)
                            //需要将所有的splash的请求记录都给clear掉
                            val clearShowHistories = ArrayList<SplashClearShowHistory>()
                            // Each row gets a reset record with the same splashId, bookId and
                            // splashUrl and 0 as its last value, and clearShowHistory applies them
                            // all in one call.
                            for (history in splashHistories) {
                                clearShowHistories.add(
                                    SplashClearShowHistory(history.splashId, history.bookId, history.splashUrl, 0L)
                                )
                            }
                            if (clearShowHistories.isNotEmpty()) {
                                AppDatabase.db.splashHistoryDao().clearShowHistory(clearShowHistories)
                            }
                            if (currentBookSplashHistory != null) {
                                // The row for id 1 was read before the reset, so its in-memory
                                // showTimes is zeroed by hand to match the database.
                                currentBookSplashHistory.showTimes = 0
                                MMKVs.encodeInt("LAST_SPLASH_SORT_DATABASE_ID", 1)
                                MMKVs.encodeString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID",
                                    if (currentBookSplashHistory.isOnlyPhoto) currentBookSplashHistory.splashUrl else currentBookSplashHistory.bookId.toString()
                                )
                            }
                        } else {
                            // The next row is taken as is, even if it is already used up; it is
                            // only checked against showCount on the following call.
                            currentBookSplashHistory = AppDatabase.db.splashHistoryDao()
                                .getSplashHistory(lastDatabaseId)
                            if (currentBookSplashHistory != null) {
                                MMKVs.encodeInt(
                                    "LAST_SPLASH_SORT_DATABASE_ID",
                                    lastDatabaseId
                                )
                                MMKVs.encodeString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID",
                                    if (currentBookSplashHistory.isOnlyPhoto) currentBookSplashHistory.splashUrl else currentBookSplashHistory.bookId.toString()
                                )
                            }
                        }
                        // Posted even when null, so a missing next row leaves observers with no
                        // splash while the saved id keeps its old value.
                        currentSplash.value = currentBookSplashHistory
                    } else {
                        //从PRE记录的下一个闪屏继续展示，用完后移除PRE记录
                        val lastPreSplashDatabaseId =
                            MMKVs.decodeInt("PRE_LAST_SPLASH_SORT_DATABASE_ID") + 1
                        // Example: PRE 2 loads sort id 3, and the position saved under
                        // LAST_SPLASH_SORT_DATABASE_ID is ignored.
                        currentBookSplashHistory =
                            AppDatabase.db.splashHistoryDao()
                                .getSplashHistory(lastPreSplashDatabaseId)
                        // Unlike the branch without PRE, a next row that is used up or beyond
                        // count also triggers the wrap to 1 with a full reset here.
                        if (currentBookSplashHistory == null || lastPreSplashDatabaseId > count || currentBookSplashHistory.showTimes >= currentBookSplashHistory.showCount) {
                            //下一个闪屏不可用，从编号为1的闪屏重新开始
                            currentBookSplashHistory =
                                AppDatabase.db.splashHistoryDao().getSplashHistory(1)
                            //需要将所有的splash的请求记录都给clear掉
                            val clearShowHistories = ArrayList<SplashClearShowHistory>()
                            for (history in splashHistories) {
                                clearShowHistories.add(
                                    SplashClearShowHistory(history.splashId, history.bookId, history.splashUrl, 0L)
                                )
                            }
                            if (clearShowHistories.isNotEmpty()) {
                                AppDatabase.db.splashHistoryDao().clearShowHistory(clearShowHistories)
                            }
                            if (currentBookSplashHistory != null) {
                                currentBookSplashHistory.showTimes = 0
                                MMKVs.encodeInt(
                                    "LAST_SPLASH_SORT_DATABASE_ID",
                                    1
                                )
                                MMKVs.encodeString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID",
                                    if (currentBookSplashHistory.isOnlyPhoto) currentBookSplashHistory.splashUrl else currentBookSplashHistory.bookId.toString()
                                )
                            }
                        } else {
                            if (currentBookSplashHistory != null) {
                                MMKVs.encodeInt(
                                    "LAST_SPLASH_SORT_DATABASE_ID",
                                    lastPreSplashDatabaseId
                                )
                                MMKVs.encodeString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID",
                                    if (currentBookSplashHistory.isOnlyPhoto) currentBookSplashHistory.splashUrl else currentBookSplashHistory.bookId.toString()
                                )
                            }
                        }
                        // Removal happens whether or not the wrap to 1 was taken, so the PRE value
                        // steers exactly one advance.
                        MMKVs.removeKey("PRE_LAST_SPLASH_SORT_DATABASE_ID")
                        currentSplash.value = currentBookSplashHistory
                    }
                } else {
                    //当前展示的闪屏尚未展示完毕
                    currentSplash.value = currentBookSplashHistory
                }
            }
        }
    }

    /**
     * 请求用户的付费类型配置方案
     */
    fun requestPayServerConfig() {
        viewModelScope.launchTask {
            LogUtils.i("用户账户创建完成，开始请求付费服务端AB方案配置", "用户类型配置")
            // A null result is the only failure checked. In that case the existing config is left
            // as it is and nothing is retried.
            val config = UserAbStyleConfig.fetchServerConfig()
            if (config != null) {
                LogUtils.i("付费服务端AB方案配置获取成功，config = $config", "用户类型配置")
                UserAbStyleConfig.setConfigJson(config)
            } else {
                LogUtils.i("付费服务端AB方案配置获取失败", "用户类型配置")
            }
        }
    }

    /**
     * retryCount counts failed attempts so far. Starting at 0 allows three fetches: failures at 0,
     * 1 and 2 lead to a call with 3, which returns at once.
     */
    fun preRequestSignInData(retryCount: Int) {
        if (retryCount >= 3) {
            return
        }
        viewModelScope.launchTask {
            val taskRewardListBeans = fetchTaskRewardList()
            if (taskRewardListBeans == null) {
                // Each retry starts a fresh coroutine through the recursive call. An empty list
                // counts as success and is not retried.
                preRequestSignInData(retryCount + 1)
            } else {
                if (taskRewardListBeans.isNotEmpty()) {
                    for (bean in taskRewardListBeans) {
                        // Only entries whose taskType is check_in are saved; if several match,
                        // each is saved in turn, in list order.
                        if ("check_in" == bean.taskType) {
                            WelfareFlow.saveTaskRewards(bean.taskRewardList)
                        }
                    }
                }
            }
        }
    }

    fun requestHomeTabList() {
        // The flag defaults to true and is set to false right after it is read, so only the first
        // call after install sees true.
        val firstLauncher = MMKVs.decodeBool("FIRST_ENTER_LAUNCHER", true)
        MMKVs.encodeBool("FIRST_ENTER_LAUNCHER", false)
        // After the first launch, the fetch is skipped only when ReadingEngineHolder already has
        // both an engine and a config; otherwise the tabs are fetched again.
        if (!firstLauncher && ReadingEngineHolder.getEngine() != null && ReadingEngineHolder.getConfig() != null) {
            return
        }
        viewModelScope.launchTask {
            val tabs = fetchHomeTabs()
            if (tabs != null) {
                // The tab list is cached even when it is empty; a null result leaves the old cache
                // untouched.
                MMKVs.encodeString("HOME_TAB_CACHE", GsonUtils.toJson(tabs))
                if (tabs.isNotEmpty()) {
                    // Classifications are pre-fetched only for the first tab in the list.
                    val defaultTab = tabs[0].tab
                    // The second request runs in its own coroutine, started after the tab cache
                    // has already been written.
                    viewModelScope.launchTask {
                        val classificationsInfoList = fetchClassifications(defaultTab)
                        if (!classificationsInfoList.isNullOrEmpty()) {
                            val resultClassifications: MutableList<ClassificationsInfo> = ArrayList()
                            for (classifications in classificationsInfoList) {
                                // Classifications with neither bookDetails nor topTags are logged
                                // and dropped.
                                if (classifications.bookDetails.isNullOrEmpty() && classifications.topTags.isNullOrEmpty()) {
                                    LogUtils.e("LauncherActivity, 栏目：${classifications.classificationName}未配置书籍")
                                    continue
                                }
                                resultClassifications.add(classifications)
                            }
                            // If every classification was dropped, the previous classification
                            // cache stays in place.
                            if (resultClassifications.isNotEmpty()) {
                                MMKVs.encodeString(
                                    "HOME_CLASSIFICATION_CACHE",
                                    GsonUtils.toJson(resultClassifications)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
