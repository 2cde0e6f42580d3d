/*
 * Callback receiving a new-friend intent with an optional sex choice and tag list, both null by
 * default.
 */
package com.quadetor.business.widget.splash

import com.quadetor.business.widget.splash.entity.SexEntity

interface INewFriendSexListener {
    fun wantIntent(
        newFriendIntent: NewFriendIntent,
        sex: SexEntity? = null,
        tags: MutableList<Int>? = null
    )
}
