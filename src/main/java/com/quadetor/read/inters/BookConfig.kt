/*
 * Holds reading-module values as mutable companion fields of an interface, shared process-wide
 * without synchronization and reassignable by any caller.
 */
package com.quadetor.read.inters

import android.text.TextPaint
import android.util.SparseArray
import android.util.SparseLongArray
import com.quadetor.business.keepdata.UserAllInfo

interface BookConfig {
	companion object {
		//阅读模块需要的数据,多方面接口返回的，逻辑处理的参数传递
		var userInfo: UserAllInfo? = null
		var couponBonus: SparseArray<Float>? = null   //优惠券id加成
		var couponExpireTime: SparseLongArray? = null   //优惠券id过期时间
		var isHasBookCouponDiscount=false  //小说是否有书券折扣

		//阅读模块的阅读区高度和宽度（可读区）
		var novelWidth = 0
		/**
		 * Both dimensions stay 0 until some caller assigns them.
		 */
		var novelHeight = 0

		//阅读模块全局字体参数，实际会受到行距影响显示看起有些区别
		var novelTextPaint = TextPaint()
		//行距扩展参数
		var novelLineSpacingMultiplier = 1.0f

	}

}
