/*
 * Groups checks used at purchase time: it reads the cached reading-engine settings, reports the
 * new-user welfare flag, and keeps a persisted flag for the post-purchase dialog.
 */
package com.quadetor.business.manager.read

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.cache.getAttrReadingEngineInfo
import com.quadetor.business.keepdata.read.AttrReadingEngine

/**
 *  购买时候的逻辑
 */
object BuyerManager {

    /** Callers reach the object as BuyerManager.instance. */
    val instance: BuyerManager get() = this

   //检查游览模式是否打开
    fun checkAttrBook(): AttrReadingEngine {
        // Falls back to a default-constructed AttrReadingEngine when nothing is cached, so callers
        // never receive null.
        val bean: AttrReadingEngine = getAttrReadingEngineInfo() ?: AttrReadingEngine()
        return bean

    }

    //检查弹框是否弹出
    fun checkShowPopularize() : Boolean{
        // Delegates to NewUserWealManager, whose setter for this flag also sets showBuyerDialog to
        // true.
        return NewUserWealManager.isEnterWelfareProcess
    }

    //购买后 判断是否需要弹出支付成功补全弹框 （false 后面才可以弹）
    var showBuyerDialog: Boolean
        get() {
            // Stored in MMKV, so it survives restarts; it reads false until something writes it.
            return MMKVs.getBoolean("SHOW_BUYER_DIALOG", false)
        }
        set(value) {
            MMKVs.putBoolean("SHOW_BUYER_DIALOG", value)
        }
}
