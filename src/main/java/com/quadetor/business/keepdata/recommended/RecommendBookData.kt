/*
 * Holds one recommended book as an immutable value, plus helpers that read its completion flag and
 * content type.
 */
package com.quadetor.business.keepdata.recommended

data class RecommendBookData(
    val authorName: String,
    val bookId:Long?,
    val bookName: String,
    val bookSource: String,
    val contentType: String,
    val description: String,
    val endTime:Long,
    val follow:Int,
    val followNumber:Long,
    val genre: String,
    val icon1: String,
    val icon2: String,
    val icon3: String,
    val imageUrl: String,
    val intervalTime: Int,
    val isComplete: Int,
    val jumpPage: String,
    val jumpUrl:String?,
    val packageName: String,
    val readNumber:Long,
    val showCount: Long,
    val skuId:String?,
    val skuPlanId: Long,
    val sort:Int,
    val startTime:Long,
    val targetAgeMsg: String,
    val type: String
){
    /**
     * Only the value 1 counts as finished, so 0, 2 or any other number yields "Ongoing".
     */
    fun completeType():String{
        return if (isComplete == 1) "Completed" else "Ongoing"
    }

    /**
     * The match is exact and case-sensitive, so "picture" or a padded value returns false.
     */
    fun isPhotoType():Boolean{
        return  ("PICTURE"== contentType)
    }
}
