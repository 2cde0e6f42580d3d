/*
 * Exception for reading requests whose message is the server error code as text; it sorts the code
 * into a generic failure or a missing or no-permission book.
 */
package com.quadetor.business.network.exception

class ReadApiServiceException(errorCode: Int) : Exception(errorCode.toString()) {
    companion object {
        const val API_SUCCESS = "0"
        const val CONVERSION_FAILURE = "804"

        //书籍不存在
        const val BOOK_REMOVE = "108"

        //无权限获取(已下架)
        const val BOOK_NO_PERMISSION = "118"
    }

    /**
     * 数据转换异常或者请求异常
     */
    fun isConversionFailure(): Boolean {
        // True for every message except "0"; "804" is one of those.
        return message == CONVERSION_FAILURE || message != API_SUCCESS
    }

    /**
     * 书籍不存在或者无权限获取
     */
    fun isBookRemovedOrNoPermission(): Boolean {
        return message == BOOK_NO_PERMISSION || message == BOOK_REMOVE
    }
}
