package com.quadetor.business.component.dialog.read.task

import com.quadetor.base.storage.MMKVs

// 验证(账号关注)
var followBooksFail: Boolean
	get() = MMKVs.getBoolean("FOLLOW_BOOKS_FAIL", true)
	set(value) = MMKVs.putBoolean("FOLLOW_BOOKS_FAIL", value)

// 奖品
var bookGiftPack: Boolean
	get() = MMKVs.getBoolean("BOOK_GIFT_PACK_SHOW_DIALOG", false)
	set(value) = MMKVs.putBoolean("BOOK_GIFT_PACK_SHOW_DIALOG", value)
