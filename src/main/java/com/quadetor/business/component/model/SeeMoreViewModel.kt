/*
 * Wraps a column lookup by id in a cold flow that runs the request on the IO dispatcher and emits
 * its result, possibly null, once.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.ViewModel
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.network.request.requestColumn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SeeMoreViewModel : ViewModel() {
    fun getColumInfo(
        id: Long
    ): Flow<ClassificationsInfo?> {
        return flow {
            emit(requestColumn(id))
        }.flowOn(Dispatchers.IO)
    }
}
