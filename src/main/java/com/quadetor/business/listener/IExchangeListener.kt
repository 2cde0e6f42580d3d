/*
 * Exchange callback where cancelling defaults to a no-op and redeeming must be implemented.
 */
package com.quadetor.business.listener

interface IExchangeListener {
        fun onCancel() {}

        fun onRedeem()
    }
