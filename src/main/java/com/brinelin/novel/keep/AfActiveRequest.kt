/*
 * Carries advertising and app AF IDs; the optional c defaults to null.
 */
package com.brinelin.novel.keep

data class AfActiveRequest(val advertising_id:String?, val appAfId:String?,val c:String?=null)
