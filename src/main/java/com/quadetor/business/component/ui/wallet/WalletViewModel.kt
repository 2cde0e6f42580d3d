/*
 * Fetches the user's full info on an IO coroutine and posts it to a LiveData that the wallet
 * screen observes.
 */
package com.quadetor.business.component.ui.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.network.request.requestUserAllInfo

class WalletViewModel:ViewModel(){
    
    val userInfoLiveData = MutableLiveData<UserAllInfo>()

    fun requestWalletUserInfo(){
        viewModelScope.launch2Io {
            val result = requestUserAllInfo()
            // Null is posted as well, so observers replace the old value instead of keeping it.
            if (result != null) {
                userInfoLiveData.postValue(result)
            }else{
                userInfoLiveData.postValue(null)
            }

        }
    }

}
