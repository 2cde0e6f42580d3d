/*
 * String constants naming each place that can trigger a review prompt, plus a source-only
 * StringDef annotation that limits annotated String values to these six.
 */
package com.quadetor.business.tools.google

import androidx.annotation.StringDef

/*****************************评论弹窗类型start*******************************************/

const val RETURN_TO_MAIN_AREA = "PAY_SUCCESS_RETURN_TO_MAIN"
/**
 * This is the only type that checkEvaluateDialog lets bypass the thirty-day limit.
 */
const val BOOK_SHELF = "NEW_USER_TASK"
const val READ_BOOK_TASK = "READ_BOOK_TASK"
const val READ_BOOK_END = "READ_END"
const val BUY_COIN = "PAY"
const val SHARE = "SHARE"
/*****************************评论弹窗类型end**********************************************/
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    RETURN_TO_MAIN_AREA,
    BOOK_SHELF,
    READ_BOOK_TASK,
    READ_BOOK_END,
    BUY_COIN,
    SHARE
)
annotation class ReviewType
