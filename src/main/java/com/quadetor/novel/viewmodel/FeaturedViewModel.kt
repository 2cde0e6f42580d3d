/*
 * Fetches the featured tab list from the repository and publishes it on a SharedFlow. Each call to
 * requestTabList emits one result, which may be null.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.novel.repo.MainHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeaturedViewModel @Inject constructor(
    private val homeRepo: MainHomeRepo
) : ViewModel() {
    //获取标签
    private val mutableTabListFlow = MutableSharedFlow<List<DiscoverTabBean>?>()
    val tabListFlow: SharedFlow<List<DiscoverTabBean>?> = mutableTabListFlow
    fun requestTabList() {
        viewModelScope.launch {
            val result = homeRepo.requestFeaturedTabs()
            // A default MutableSharedFlow has no replay, so a result emitted while nothing is
            // collecting is lost.
            mutableTabListFlow.emit(result)
        }
    }
}
