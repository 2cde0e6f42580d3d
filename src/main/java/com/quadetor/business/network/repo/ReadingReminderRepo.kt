/*
 * Wraps the reading-reminder endpoints for adding a reminder for a book, listing reminders and
 * deleting one by id. Each method creates a ReadingReminderService from the shared RetrofitNetwork
 * Retrofit instance, awaits the Response, and returns the ApiResponse data payload. A null body or
 * null data raises an exception inside the try. Every exception is then caught and turned into
 * null, so callers cannot tell a network failure from a server error code.
 */
package com.quadetor.business.network.repo

import com.quadetor.business.keepdata.read.BookRemind
import com.quadetor.business.network.ApiResponse
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.ReadingReminderService
import java.net.UnknownServiceException
import javax.inject.Inject
import retrofit2.Response

class ReadingReminderRepo @Inject constructor() {
    //增加阅读提醒
    suspend fun requestAddBookRemind(
        bookId: Long?,
        remindTime: String? = "20:00:00",
        remindType: String? = "read"
    ): Any? {
        // When the caller omits time and type, the defaults schedule a read reminder at 20:00:00.
        // An explicit null is passed through unchanged.
        val readingReminderService =
            RetrofitNetwork.instance.retrofit.create(ReadingReminderService::class.java)
        try {
            val response: Response<*> =
                readingReminderService.addBookRemind(bookId, remindTime, remindType)
            val apiResponse = response.body() as ApiResponse<*>?
            return if (apiResponse == null) {
                // Throwing here only routes control to the catch below, so the method still
                // returns null.
                throw UnknownServiceException()
            } else {
                if (apiResponse.data != null) {
                    apiResponse.data
                } else {
                    throw ApiServiceException(apiResponse.code)
                }
            }
        } catch (e: Exception) {
            return null
        }
    }


    //获取提醒列表数据。
    suspend fun requestBookRemindList(): List<BookRemind>? {
        val readingReminderService =
            RetrofitNetwork.instance.retrofit.create(ReadingReminderService::class.java)
        try {
            val response: Response<*> =
                readingReminderService.requestBookRemindList()

            val apiResponse = response.body() as ApiResponse<*>?

            return if (apiResponse == null) {
                throw UnknownServiceException()
            } else {
                if (apiResponse.data != null) {
                    // An empty list from the server stays an empty list, which differs from the
                    // null that signals failure.
                    apiResponse.data as List<BookRemind>?
                } else {
                    throw ApiServiceException(apiResponse.code)
                }
            }
        } catch (e: Exception) {
            return null
        }
    }

    //取消提醒。
    suspend fun requestDeleteBookRemind(id: Int? = 0): Any? {
        // When omitted, id defaults to 0. Any value, null included, is sent to deleteBookRemind as
        // is.
        val readingReminderService =
            RetrofitNetwork.instance.retrofit.create(ReadingReminderService::class.java)
        try {
            val response: Response<*> =
                readingReminderService.deleteBookRemind(id)

            val apiResponse = response.body() as ApiResponse<*>?

            return if (apiResponse == null) {
                throw UnknownServiceException()
            } else {
                if (apiResponse.data != null) {
                    apiResponse.data
                } else {
                    throw ApiServiceException(apiResponse.code)
                }
            }
        } catch (e: Exception) {
            // On success the caller gets the data payload uninspected, so null alone means the
            // request failed.
            return null
        }
    }

}
