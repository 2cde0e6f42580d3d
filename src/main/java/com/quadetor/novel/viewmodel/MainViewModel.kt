/*
 * Opens the attribution book through the reader service for Web2App users, and lets the main page
 * exit on back.
 */
package com.quadetor.novel.viewmodel

import androidx.lifecycle.ViewModel
import com.quadetor.business.arouter.readerService
import com.quadetor.business.cache.getAttrReadingEngineInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 主页面 ViewModel
 */
@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    /**
     * Web2App 买量用户：打开归因书籍(没有书籍 id 时不处理)
     */
    fun startWeb2AppReading() {
        val bookId = getAttrReadingEngineInfo()?.bookId ?: return
        // A missing id and an id of 0 both skip. A null readerService opens nothing either.
        if (bookId == 0L) return
        readerService?.startReadPage(bookId, "promote_pop_normal")
    }

    /**
     * 返回键：主页面直接退出
     */
    fun onBackPress(): Boolean = true
}
