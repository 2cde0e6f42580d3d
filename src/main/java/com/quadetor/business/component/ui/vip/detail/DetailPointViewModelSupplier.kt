/*
 * Supplies the view model for a points tab. Index 0 gets DetailPointConsumeViewModel and any other
 * index gets DetailPointIncomeViewModel, both scoped to the given fragment so repeated calls
 * return the same instance.
 */
package com.quadetor.business.component.ui.vip.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DetailPointViewModelSupplier(private val fragment: DetailPointFragment, private val tabIndex: Int) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return when (tabIndex) {
            0 -> {
                ViewModelProvider(fragment).get(DetailPointConsumeViewModel::class.java)
            }

            else -> {
                ViewModelProvider(fragment).get(DetailPointIncomeViewModel::class.java)
            }
        }
    }
}
