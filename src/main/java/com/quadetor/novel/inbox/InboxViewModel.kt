package com.quadetor.novel.inbox

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 收件箱 ViewModel：InBoxRepository 由 InboxModule 提供（ActivityRetained 作用域）。
 */
@HiltViewModel
class InboxViewModel @Inject constructor(val inBoxRepository: InBoxRepository) : ViewModel()
