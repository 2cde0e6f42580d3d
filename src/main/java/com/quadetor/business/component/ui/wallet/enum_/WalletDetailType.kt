package com.quadetor.business.component.ui.wallet.enum_

/**
 * 金币记录明细类型
 */
enum class WalletDetailType {
    //收入
    INCOME,

    //消耗金币
    CONSUME
}
