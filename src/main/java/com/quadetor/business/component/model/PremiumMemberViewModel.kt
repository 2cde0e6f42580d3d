/*
 * Turns UI intents into network-backed state for a premium membership screen. Intents sent through
 * sendSubIntent or sendUserIntent queue in separate channels, each drained by one collector
 * started in init. Every collected intent gets its own launch2Io coroutine, which calls a
 * repository and emits the result on subSkuFlow or userFlow. Two quick intents of one kind may
 * therefore finish and emit in either order.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadetor.base.tool.launch2Io
import com.quadetor.business.component.ui.vip.premium_member.putSkuList
import com.quadetor.business.network.repo.SkuLocation
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.sealed.SubSkuIntent
import com.quadetor.business.sealed.UserIntent
import com.quadetor.business.sealed.state.SubSkuState
import com.quadetor.business.sealed.state.UserState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PremiumMemberViewModel @Inject constructor(
    private val skuRepo: SkuRepository,
    private val userRepo: UserRepository
) : ViewModel() {

    /**
     * Channel treats a capacity of Integer.MAX_VALUE as unlimited, so send never suspends and
     * intents wait here until the collector takes them.
     */
    private val subSkuIntents = Channel<SubSkuIntent>(Integer.MAX_VALUE)
    /**
     * With no replay or buffer, a state emitted while nothing collects subSkuFlow is lost, so the
     * UI must subscribe before sending intents.
     */
    private val mutableSubSkuStates = MutableSharedFlow<SubSkuState>()
    val subSkuFlow: SharedFlow<SubSkuState> = mutableSubSkuStates

    private val userIntents = Channel<UserIntent>(Integer.MAX_VALUE)
    private val mutableUserStates = MutableSharedFlow<UserState>()
    val userFlow: SharedFlow<UserState> = mutableUserStates

    init {
        viewModelScope.launch {
            // A flow from consumeAsFlow can be collected only once, so this collector is the
            // channel's sole consumer.
            launch {
                userIntents.consumeAsFlow().collect {
                    when (it) {
                        is UserIntent.UpdateUserInfo -> {
                            // A separate coroutine per intent keeps the collector free to take the
                            // next intent while this request runs.
                            viewModelScope.launch2Io {
                                val userInfo =
                                    userRepo.requestUserInfo()
                                mutableUserStates.emit(UserState.UserInfo(userInfo))
                            }
                        }

                        is UserIntent.UpdateUserUsb -> {
                            viewModelScope.launch2Io {
                                val userInfo =
                                    userRepo.requestUserInfo()
                                mutableUserStates.emit(UserState.UserInfo(userInfo))
                            }
                        }
                    }
                }
            }
            launch {
                subSkuIntents.consumeAsFlow().collect {
                    when (it) {
                        is SubSkuIntent.SkuAll -> {
                            viewModelScope.launch2Io {
                                val result =
                                    skuRepo.requestSkuList(SkuLocation.SKU_ALL.location)
                                // The SKU list is stored before the state is emitted, and only
                                // when both result and list are non-null; a null result is still
                                // emitted.
                                result?.list?.let { skuList ->
                                    putSkuList(skuList.toMutableList())
                                }
                                mutableSubSkuStates.emit(SubSkuState.SkuList(result))
                            }
                        }
                    }
                }
            }
        }
    }

    fun sendSubIntent(intent: SubSkuIntent) {
        viewModelScope.launch {
            subSkuIntents.send(intent)
        }
    }


    fun sendUserIntent(intent: UserIntent) {
        viewModelScope.launch {
            userIntents.send(intent)
        }
    }
}
