/*
 * Receives a Sku posted for a retry and restarts payment in the dialog's lifecycle scope; a null
 * Sku shows the common error.
 */
package com.quadetor.business.component.dialog.vips.ad

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.tools.showCommonError
import kotlinx.coroutines.launch

class SubRemoveAdRetryObserver(
    val dialog: SubRemoveAdDialog
) : Observer<Sku?> {
    override fun onChanged(data: Sku?) {
        if (data == null) {
            showCommonError()
        } else {
            // Stored first, so a further failure can retry the same Sku again.
            dialog.retrySku = data
            dialog.lifecycleScope.launch {
                dialog.startPayWithCoupon(data)
            }
        }
    }
}
