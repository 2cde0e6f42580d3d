package com.quadetor.business.component.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.login.ThirdLoginInfo
import com.quadetor.business.component.ui.login.google.GoogleSignInManager
import com.quadetor.business.component.ui.login.repo.UserRepo
import com.quadetor.business.keepdata.GOOGLE_PLATFORM
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.user.userThirdInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Google sign-in of the login page (Credential Manager, then the server bind) and the newcomer
 * gift after a login.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val userRepository: UserRepository
) : ViewModel() {

    /** Result of a Google bind that went through the server. */
    val bindResultLiveData = MutableLiveData<BindResult>()

    /**
     * Signs in with the Google account chosen in the system sheet and binds it to this user; the
     * outcome goes to [listener]. With [needCheckBindDistinctAccount] (and not
     * [ignoreBindDistinctAccount]) a Google account bound to another user is refused.
     */
    internal fun startGoogleSignIn(
        ignoreBindDistinctAccount: Boolean,
        needCheckBindDistinctAccount: Boolean,
        listener: LoginListener
    ) {
        val activity = listener as? Activity ?: ActivityUtils.getTopActivity()
        if (activity == null) {
            listener.onFailed("no activity for Google sign-in")
            return
        }
        viewModelScope.launch {
            val credential = GoogleSignInManager.startGoogleLogin(activity).getOrNull()
            if (credential == null) {
                listener.onFailed("Google sign-in cancelled")
                return@launch
            }
            val bean = runCatching { userRepo.bindGoogleSignIn(credential.idToken, GOOGLE_PLATFORM) }.getOrNull()
            if (bean == null) {
                bindResultLiveData.value = BindResult.BindFailed(null)
                listener.onFailed("uploadGoogleLogin onFailure")
                return@launch
            }
            if (needCheckBindDistinctAccount && !ignoreBindDistinctAccount && userLoginInfo?.uuid != bean.uuid) {
                bindResultLiveData.value = BindResult.BindReject
                listener.onFailed("The current social media account has been bound to a tourist account!")
                return@launch
            }
            bean.email = credential.id
            bean.avatar = credential.profilePictureUri?.toString()
            bean.thirdPlatform = GOOGLE_PLATFORM
            userLoginInfo = bean
            val info = ThirdLoginInfo(bean.avatar, credential.displayName, GOOGLE_PLATFORM)
            userThirdInfo = info
            listener.onSuccess(info)
        }
    }

    /**
     * 请求新人礼包积分
     */
    fun newcomerGiftPoints() {
        viewModelScope.launch2Io {
            userRepository.requestNewcomerGifs()
        }
    }
}
