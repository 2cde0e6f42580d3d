package com.quadetor.business.sealed.state

import com.quadetor.business.keepdata.UserAllInfo

sealed class UserState {
    /** null when the user info request failed. */
    data class UserInfo(val userInfo: UserAllInfo?) : UserState()
}
