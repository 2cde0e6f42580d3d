/*
 * Optional user phone, user UUID and device UUID; each defaults to null.
 */
package com.brinelin.novel.keep

data class AppExtendInfo(
    val phone:String?=null,//用户手机
    val userId:String?=null,//用户uuid
    val clientUuid:String?=null//设备uuid
)
