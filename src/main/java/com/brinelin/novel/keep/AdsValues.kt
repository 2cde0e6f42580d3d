package com.brinelin.novel.keep

/**
 * One revenue record: amount in the given currency, with channel, time and ad-slot fields.
 */
data class AdsValues(
    val amount: Double,//收益金额
    val billChannel: BillChannel,//结算渠道
    val billTime: String,//结算时间
    val currency: String,//货币类型
    val extJson: String,//扩展json字符串
    val objId: String,//广告位ID
    val objType: Int,//广告位类型
    val type: IaaType//广告类型
)
