/*
 * Result of binding a third-party account: rejected, failed with an optional message, or succeeded
 * with its ThirdLoginInfo.
 */
package com.quadetor.business.component.model

import com.quadetor.business.component.ui.login.ThirdLoginInfo

sealed interface BindResult {
    object BindReject : BindResult
    data class BindFailed(val message: String?) : BindResult
    data class BindSuccess(val data: ThirdLoginInfo) : BindResult
}
