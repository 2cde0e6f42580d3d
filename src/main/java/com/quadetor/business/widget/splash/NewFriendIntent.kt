/*
 * Actions sent through wantIntent; NewFriendLoading sends TAGS_LOADING_END.
 */
package com.quadetor.business.widget.splash

enum class NewFriendIntent {
    SKIP,

    SEX_SKIP,

    SEX_TAGS_SKIP,

    SEX_TAGS_BACK,

    SEX_NEXT_STEP,

    TAGS_NEXT_STEP,

    TAGS_LOADING_END
}
