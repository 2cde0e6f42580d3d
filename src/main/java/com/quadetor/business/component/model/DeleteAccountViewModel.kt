/*
 * Requests account deletion inside a launch2Io coroutine and posts the outcome to deleteUserState.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.tool.launch2Io
import com.quadetor.business.network.request.requestDeleteUserAccount

class DeleteAccountViewModel : ViewModel() {
    val deleteUserState = MutableLiveData<Boolean?>()

    fun requestDeleteUser() {
        viewModelScope.launch2Io {
            val result = requestDeleteUserAccount()
            // Any non-null result posts true, and a null result posts false.
            deleteUserState.postValue(result !== null)
        }
    }
}
