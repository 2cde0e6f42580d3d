package com.quadetor.business.listener

/**
 * price defaults to an empty string but can also be null, so handle both.
 */
interface ITipsListener {
    /**
     * 更新书币改变数量
     * @param price 书币改变数量
     */
    fun updatePrice(price: String? = "")
}
