/*
 * Callback from the wallet popup. Implementers must supply the currency overload, while the popup
 * overload does nothing by default.
 */
package com.quadetor.business.component.popup

import com.quadetor.base.app.BasePopupWindow
import com.quadetor.business.keepdata.wallet.CurrencyBean

interface OnWalletItemListener {

    fun onSelected(popupWindow: BasePopupWindow?, position: Int) {
    }

    fun onSelected(currencyBean: CurrencyBean, position: Int)

}
