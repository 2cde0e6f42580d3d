/*
 * Fetches the top-up SKU list through the injected repository and exposes it as LiveData.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.business.keepdata.pay.PlanHandlerResult
import com.quadetor.business.network.repo.BusinessRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TopUpViewModel @Inject constructor(private val topUpRepo: BusinessRepository) :
    ViewModel() {
    private val skuList = MutableLiveData<PlanHandlerResult>()
    fun getSkuListMuLiveData() = skuList
    fun requestTopUpSku() {
        viewModelScope.launch {
            // Setting value rather than posting it relies on viewModelScope running on the main
            // thread.
            getSkuListMuLiveData().value = topUpRepo.requestSkuList("Top Up")
        }
    }
}
