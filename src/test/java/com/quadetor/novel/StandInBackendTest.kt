/*
 * Runs the app's own login, reading and task-reward network calls against a stub backend under
 * Robolectric, and checks the results those calls return. Before each test the backend is started,
 * and each test logs in anonymously before any call that needs a user. The unlock test depends on
 * the order of its three calls, because each one reads the balance the previous one left.
 */
package com.quadetor.novel

import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestLogin
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.retrofit.ReadingService
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.blankj.utilcode.util.GsonUtils
import com.brinelin.util.AESUtil
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.network.exception.BookDetailResult
import com.quadetor.business.network.exception.TaskResult
import com.quadetor.business.network.repo.HomeTaskRepo
import com.quadetor.business.network.service.HomeTaskService
import com.quadetor.read.repo.ReadingRepository
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** The app's own Retrofit services and interceptors against the stand-in backend (host and keys from the shared setting). */
@RunWith(RobolectricTestRunner::class)
class StandInBackendTest {

    @Before
    fun backend() {
        StubBackend.startIfNeeded()
    }

    @Test
    fun anonymousLoginThenUserInfoWithThatToken() = runBlocking {
        val login = requestLogin(resignInAble = true)
        assertNotNull(login)
        // The uuid from the login must match the one the user-info call reports.
        assertEquals(login!!.uuid, UserRepository().requestUserInfo()!!.uuid)
    }

    @Test
    fun unlockWithCoinsSpendsTheBalanceAndIsRefusedWhenShort() = runBlocking {
        requestLogin(resignInAble = true)
        val reading = RetrofitNetwork.retrofit.create(ReadingService::class.java)
        // The starting bonus is read after login, and the asserts below are relative to it.
        val bonus = UserRepository().requestUserInfo()!!.bonus
        val first = reading.requestUnlockChapterService(ChapterUnlockRequest(1001, 100103, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        // Chapter 100103 costs 20 bonus: for example, a bonus of 100 becomes 80.
        assertEquals(bonus - 20, first.data!!.bonus)
        val second = reading.requestUnlockChapterService(ChapterUnlockRequest(1001, 100104, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        // The second chapter costs 25 more, 45 in all, and may draw on bonus and coins, so the
        // check adds both.
        assertEquals(bonus - 45, second.data!!.bonus + second.data!!.coins)
        val short = reading.requestUnlockChapterService(ChapterUnlockRequest(1002, 100203, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        assertNull(short.data)
        // The book 1002 chapter is refused, so data is null and the body's code is 300.
        assertEquals(300, short.code)
    }

    @Test
    fun removedBookAndSecondCheckInReachTheRepositoriesResults() = runBlocking {
        requestLogin(resignInAble = true)
        assertEquals(BookDetailResult.REMOVED, ReadingRepository().requestBookDetails(1012))
        val tasks = HomeTaskRepo(RetrofitNetwork.retrofit.create(HomeTaskService::class.java))
        // The check-in id is 100 plus the ISO weekday (Monday is 1, Sunday is 7), so a Wednesday
        // gives 103.
        val today = JSONArray().put(100 + java.time.LocalDate.now().dayOfWeek.value)
        assertTrue(tasks.finishTaskRewards(ids = today) is TaskResult.SUCCESS)
        // A second check-in with the same id maps to SIGNIN_DATE_INVALID.
        assertEquals(TaskResult.SIGNIN_DATE_INVALID, tasks.finishTaskRewards(ids = today))
    }

    @Test
    fun loginIsKeptInMmkvsAndReadBack() = runBlocking {
        val login = requestLogin(resignInAble = true)!!
        // The login is stored as JSON under ANONYMOUS_LOGIN_INFO, and parsing it back must give
        // the same token.
        assertEquals(login.token, GsonUtils.fromJson(MMKVs.getString("ANONYMOUS_LOGIN_INFO"), AnonymousLoginBean::class.java).token)
    }

    @Test
    fun theCodecsOneArgumentFormsHaveNoBuiltInKey() {
        assertNull(AESUtil.decrypt(ByteArray(16)))
    }
}
