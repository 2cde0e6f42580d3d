/*
 * Fetches one classification column by id on the IO dispatcher and publishes it through
 * columnLivedata. postValue is used because the coroutine runs off the main thread, and a null
 * result is posted unchanged.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.network.request.requestColumn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonDiscoverViewModel : ViewModel() {

    val columnLivedata = MutableLiveData<ClassificationsInfo?>()

    fun refreshColumnInfo(classificationsId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val column = requestColumn(classificationsId)
            columnLivedata.postValue(column)
        }
    }
}
