package com.quadetor.novel

import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.request.requestLogin
import com.quadetor.business.network.service.GiftsTaskService
import com.quadetor.read.keepdata.ChapterUnlockRequest
import com.quadetor.read.retrofit.ReadingService
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        assertEquals(login!!.uuid, UserRepository().requestUserInfo()!!.uuid)
    }

    @Test
    fun unlockWithCoinsSpendsTheBalanceAndIsRefusedWhenShort() = runBlocking {
        requestLogin(resignInAble = true)
        val reading = RetrofitNetwork.retrofit.create(ReadingService::class.java)
        val bonus = UserRepository().requestUserInfo()!!.bonus
        val first = reading.requestUnlockChapterService(ChapterUnlockRequest(1001, 100103, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        assertEquals(bonus - 20, first.data!!.bonus)
        val second = reading.requestUnlockChapterService(ChapterUnlockRequest(1001, 100104, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        assertEquals(bonus - 45, second.data!!.bonus + second.data!!.coins)
        val short = reading.requestUnlockChapterService(ChapterUnlockRequest(1002, 100203, eventDto = com.alibaba.fastjson.JSONObject())).body()!!
        assertNull(short.data)
        assertEquals(300, short.code)
    }

    @Test
    fun secondCheckInOnTheSameDayAnswers201() = runBlocking {
        requestLogin(resignInAble = true)
        val tasks = RetrofitNetwork.retrofit.create(GiftsTaskService::class.java)
        val today = 100 + java.time.LocalDate.now().dayOfWeek.value
        assertEquals(0, tasks.fishishCheckInTask(ids = JSONArray().put(today)).body()!!.code)
        assertEquals(201, tasks.fishishCheckInTask(ids = JSONArray().put(today)).body()!!.code)
    }
}
