/*
 * Uploads the user tag only once both attribution and login info exist. Otherwise
 * uploadServerUserTag sets pendingAnonymousFinish, and a later finishUserAnonymous call then
 * pushes the tag on the main coroutine.
 */
package com.quadetor.business.manager

import com.quadetor.base.tool.launchMain
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.request.pushUserInfoTag

object UserProcessTaskManager {

    var pendingAnonymousFinish = false

    /**
     *  匿名任务完成
     */
    fun finishUserAnonymous() {
        if (pendingAnonymousFinish){
            launchMain { pushUserInfoTag() }
        }
    }

    /**
     * 标签任务
     */
    fun uploadServerUserTag() {
        if (userAttributionInfo != null && userLoginInfo != null){
            launchMain{ pushUserInfoTag() }
        }else{
            pendingAnonymousFinish = true
        }
    }

}
