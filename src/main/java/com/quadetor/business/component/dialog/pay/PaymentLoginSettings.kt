/*
 * Persists the remind-login-after-payment choice in MMKV with a default of true; Java sees it
 * under PaymentLoginDialogKt.
 */
@file:JvmName("PaymentLoginDialogKt")

package com.quadetor.business.component.dialog.pay

import com.quadetor.base.storage.MMKVs

var isRemindLoginAfterPay: Boolean = MMKVs.getBoolean("REMIND_LOGIN_AFTER_PAY", true)
    set(value) {
        field = value
        MMKVs.putBoolean("REMIND_LOGIN_AFTER_PAY", value)
    }
