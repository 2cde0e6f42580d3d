package com.quadetor.business.sealed

/**
 * Both ask PremiumMemberViewModel to fetch the user info again.
 */
sealed class UserIntent {
    object UpdateUserInfo : UserIntent()
    object UpdateUserUsb : UserIntent()
}
