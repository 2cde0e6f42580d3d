/*
 * Backs the launch screen: it exposes cold flows for login and app-update data, runs GDPR,
 * FCM-token, A/B and points work on coroutines, and picks which cached splash to show. The splash
 * choice reads the splash rows from the Room database and keeps its place in the rotation in MMKV
 * keys: LAST_SPLASH_SORT_DATABASE_ID holds the row id last chosen, LAST_SPLASH_DATABASE_BOOK_ID
 * holds that row's book id or image URL, and PRE_LAST_SPLASH_SORT_DATABASE_ID, when present,
 * overrides the next step once. Results go to LiveData through postValue from background work, so
 * the screen must observe splashNullLiveData and splashRecLiveData before calling
 * applySplashRecInfo.
 */
package com.quadetor.novel.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.database.entity.SplashClearShowHistory
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.commercialize.ump.couldShowPrivacyOptionsForm
import com.quadetor.business.commercialize.ump.gdprPrivacyOptions
import com.quadetor.business.component.ui.vip.isConvertPointsSuccess
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.google.uploadServerFcmToken
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.keepdata.AppUpdateInfoResult
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.repo.BusinessRepository
import com.quadetor.business.network.request.parseUserConvertPoints
import com.quadetor.business.network.request.requestLogin
import com.quadetor.business.user.randomAbReduceConfig
import com.quadetor.business.user.uploadUserPointsTotalGet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class LauncherViewModel @Inject constructor(private val businessRepo: BusinessRepository) : ViewModel() {

    /**
     * Cold flow that uses the cached login info if there is one and only calls requestLogin when
     * it is null; flowOn moves the work to IO, and each new collector runs it again.
     */
    val anonymousLoginResult: Flow<AnonymousLoginBean?> = flow {
        emit(userLoginInfo ?: requestLogin())
    }.flowOn(Dispatchers.IO)

    //获取app升级信息
    val appUpdateInfoResult: Flow<AppUpdateInfoResult?> = flow {
        // This flow has no flowOn, so the repository call runs on the collector's dispatcher, once
        // per collection.
        emit(businessRepo.requestAppUpdateInfo())
    }

    /**
     * Receives the result of the privacy-options check made in applyGDPRPrivacy.
     */
    val gdprResultLiveData = MutableLiveData<Boolean>()

    fun applyGDPRPrivacy(context: Activity) {
        viewModelScope.launch2Io {
            // Both shared properties are assigned before the post, so code reacting to the
            // LiveData reads the same result from them.
            couldShowPrivacyOptionsForm = GoogleGDPR.couldShowPrivacyOptionsForm(context)
            gdprPrivacyOptions = couldShowPrivacyOptionsForm
            gdprResultLiveData.postValue(couldShowPrivacyOptionsForm)
        }
    }

    /**
     * 上传服务器fcm token
     */
    fun startUploadServerFcmToken() {
        viewModelScope.launch2Io {
            // Runs on the IO scope, so the caller never waits for the upload.
            uploadServerFcmToken()
        }
    }

    fun randomAdTestSchemeInOpen() {
        // Unlike its neighbours this runs right away on the caller's thread.
        randomAbReduceConfig()
    }

    /**
     * 服务器是否返回启动页的数据
     */
    val splashNullLiveData = MutableLiveData<Boolean>()

    /**
     * Can be posted null when the row chosen by applySplashRecInfo does not exist, so observers
     * need a null check.
     */
    val splashRecLiveData = MutableLiveData<BookSplashHistory>()

    /**
     * 获取推荐书籍启动页
     */
    fun applySplashRecInfo() {
        // All branches below run on IO and end in a post to exactly one of the two splash LiveData
        // fields.
        viewModelScope.launch2Io {
            //服务器返回的启动页为空
            val splashList = AppDatabase.db.splashHistoryDao().getBookSplashHistoryList()
            // With no cached splashes only splashNullLiveData fires; splashRecLiveData gets
            // nothing on this launch.
            if (SecurityUtils.isEmpty(splashList)) {
                splashNullLiveData.postValue(true)
                return@launch2Io
            }
            //不包含LAST_SPLASH_SORT_DATABASE_ID对应的entity
            if (!MMKVs.contains("LAST_SPLASH_SORT_DATABASE_ID")) {
                // First run: the rotation starts at row id 1, and the key is written only if that
                // row exists, so a missing row 1 sends the next launch down this branch again.
                val bookSplashHistory = AppDatabase.db.splashHistoryDao().getEntity(1)
                var lastDatabaseId = 1
                //并添加LAST_SPLASH_SORT_DATABASE_ID对应的数据1;数据
                if (bookSplashHistory != null) {
                    MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", lastDatabaseId)
                    //并添加SPLASH_DATABASE_BOOK_ID对应的数据bookId;书籍id
                    MMKVs.putString(
                        "LAST_SPLASH_DATABASE_BOOK_ID", bookSplashHistory.run {
                            // Photo-only splashes are recorded by their URL, all others by their
                            // book id as a string; every branch below uses the same rule.
                            if (isOnlyPhoto()) splashUrl else bookId.toString()
                        }
                    )
                }
                //返回最新修改的battSplashHistory
                splashRecLiveData.postValue(bookSplashHistory)
            }
            //已经包含LAST_SPLASH_SORT_DATABASE_ID对应的Entity
            else {
                //获取最近一个显示启动页数据（修改showTimes之前的对象）
                var lastDatabaseId = MMKVs.getInt("LAST_SPLASH_SORT_DATABASE_ID")
                //最近一个显示启动页数据（已经修改showTimes后的对象）
                val lastShowSplashTimes = AppDatabase.db.splashHistoryDao().getEntity(lastDatabaseId)
                //最近一个显示启动页的展示次数如果小于最大值，则返回最新数据
                if (lastShowSplashTimes != null && lastShowSplashTimes.showTimes < lastShowSplashTimes.showCount) {
                    //返回最新修改的battSplashHistory
                    splashRecLiveData.postValue(lastShowSplashTimes)
                }
                //最近一个启动页对象的times已经大于等于count，不可重复显示
                else {
                    //数据库启动页列表的总数，可能发生了变化
                    val totalSplashCount = AppDatabase.db.splashHistoryDao().getTotalCount()
                    //是否存在PRE_LAST_SPLASH_SORT_DATABASE_ID记录
                    if (MMKVs.contains("PRE_LAST_SPLASH_SORT_DATABASE_ID")) {
                        // This method only reads and removes this key, and the step after the
                        // override starts from it and not from LAST_SPLASH_SORT_DATABASE_ID.
                        var preLastDatabaseId = MMKVs.getInt("PRE_LAST_SPLASH_SORT_DATABASE_ID")
                        preLastDatabaseId++
                        //查询数据库id+1对应的entity是否可用，可用则显示
                        var nextEntity = AppDatabase.db.splashHistoryDao()
                            .getEntity(preLastDatabaseId)
                        // The next row is taken only if it exists, is within the current row count
                        // and still has shows left; e.g. override 3, total 5, row 4 with showTimes
                        // 1 and showCount 2 selects row 4.
                        if (nextEntity != null && preLastDatabaseId <= totalSplashCount
                            && nextEntity.showTimes < nextEntity.showCount
                        ) {
                            lastDatabaseId = preLastDatabaseId
                            //可用并显示+1后的启动页，更新LAST_SPLASH_SORT_DATABASE_ID和LAST_SPLASH_DATABASE_BOOK_ID
                            MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", lastDatabaseId)
                            MMKVs.putString(
                                "LAST_SPLASH_DATABASE_BOOK_ID", nextEntity.run {
                                    if (isOnlyPhoto()) splashUrl else bookId.toString()
                                }
                            )
                        }
                        //不可用未显示的启动页，重新初始化Entity
                        else {
                            // Otherwise the rotation goes back to row 1 and every cached splash is
                            // rewritten with 0L as a new cycle.
                            lastDatabaseId = 1
                            // Row 1 is read before the batch update below, so this object still
                            // holds its old showTimes.
                            nextEntity = AppDatabase.db.splashHistoryDao().getEntity(1)
                            val lastShowSplashArrayList = ArrayList<SplashClearShowHistory>()
                            splashList.forEach {
                                lastShowSplashArrayList.add(
                                    SplashClearShowHistory(
                                        it.splashId,
                                        it.bookId,
                                        it.splashUrl,
                                        0L
                                    )
                                )
                            }
                            if (lastShowSplashArrayList.isNotEmpty()) {
                                AppDatabase.db.splashHistoryDao().updateBookChapter(lastShowSplashArrayList)
                            }
                            //返回一个用户第一本未显示完全的启动页
                            if (nextEntity != null) {
                                // Zeroes the in-memory copy read before the batch update, so the
                                // posted object matches the fresh cycle.
                                nextEntity.showTimes = 0
                                //重新初始化
                                //重新初始化id
                                MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", lastDatabaseId)
                                //并添加SPLASH_DATABASE_BOOK_ID对应的数据bookId;书籍id
                                MMKVs.putString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID", nextEntity.run {
                                        if (isOnlyPhoto()) splashUrl else bookId.toString()
                                    }
                                )
                            }
                        }
                        // Removed on both outcomes, so the override affects one selection only.
                        MMKVs.remove("PRE_LAST_SPLASH_SORT_DATABASE_ID")
                        //返回
                        splashRecLiveData.postValue(nextEntity)
                    }
                    //正常显示启动页
                    else {
                        // Plain round-robin step: last 3 with 5 rows gives 4; last 5 gives 6,
                        // which wraps below.
                        lastDatabaseId++
                        //lastDatabaseID + 1操作完后超过了最大的量，说明需要轮询了
                        if (lastDatabaseId > totalSplashCount) {
                            // Wrapping restarts at row 1 and clears all rows as in the override
                            // branch.
                            lastDatabaseId = 1
                            val nextEntity = AppDatabase.db.splashHistoryDao()
                                .getEntity(1)
                            val lastShowSplashArrayList = ArrayList<SplashClearShowHistory>()
                            splashList.forEach {
                                lastShowSplashArrayList.add(
                                    SplashClearShowHistory(
                                        it.splashId,
                                        it.bookId,
                                        it.splashUrl,
                                        0L
                                    )
                                )
                            }
                            if (lastShowSplashArrayList.isNotEmpty()) {
                                AppDatabase.db.splashHistoryDao().updateBookChapter(lastShowSplashArrayList)
                            }
                            //返回一个用户第一本未显示完全的启动页
                            if (nextEntity != null) {
                                // Same in-memory reset as above, since row 1 was loaded before the
                                // update.
                                nextEntity.showTimes = 0
                                //重新初始化
                                //重新初始化id
                                MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", lastDatabaseId)
                                //并添加SPLASH_DATABASE_BOOK_ID对应的数据bookId;书籍id
                                MMKVs.putString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID", nextEntity.run {
                                        if (isOnlyPhoto()) splashUrl else bookId.toString()
                                    }
                                )
                            }
                            // If row 1 is missing the stored ids stay as they were and null is
                            // posted.
                            splashRecLiveData.postValue(nextEntity)
                        } else {
                            // Assumes row ids run without gaps up to the total count; a missing id
                            // leaves the MMKV keys untouched and posts null.
                            val nextEntity = AppDatabase.db.splashHistoryDao()
                                .getEntity(lastDatabaseId)
                            if (nextEntity != null) {
                                MMKVs.putInt("LAST_SPLASH_SORT_DATABASE_ID", lastDatabaseId)
                                MMKVs.putString(
                                    "LAST_SPLASH_DATABASE_BOOK_ID", nextEntity.run {
                                        if (isOnlyPhoto()) splashUrl else bookId.toString()
                                    }
                                )
                            }
                            splashRecLiveData.postValue(nextEntity)
                        }
                    }
                }
            }


        }
    }

    /**
     * 获取用户最新积分信息，上传积分
     */
    fun updateUserNewVersionPoints() {
        viewModelScope.launch2Io {
            // A null result skips everything, leaving the point flags as they were.
            val userConverted = parseUserConvertPoints()
            userConverted?.run {
                //更新当前积分的逻辑，上传总积分给服务器
                isConvertPointsSuccess = true
                // Set whenever a result exists, even if pointsIncome is null.
                currentPoints = this.pointsIncome
                this.pointsIncome?.let {
                    // Only a positive total is uploaded; zero or negative totals are kept locally
                    // but not sent.
                    if (it > 0) {
                        uploadUserPointsTotalGet(it)
                    }
                }
            }
        }
    }
}
