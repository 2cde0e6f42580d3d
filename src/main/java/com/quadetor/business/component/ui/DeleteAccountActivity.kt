/*
 * Account deletion screen: it shows a list of tips, a consent toggle and a delete button. Tapping
 * the consent icon or its tip row flips isAgreed and restyles the button. The delete button opens
 * a confirmation dialog only once isAgreed is true. Confirming sends a tracking event, sets
 * isDeleting, shows a loading overlay, starts the view model request and clears local reading
 * records. The server result comes back through deleteUserState, which is observed in initView,
 * and the system back press is ignored while isDeleting is true.
 */
package com.quadetor.business.component.ui

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.DeleteAccountAdapter
import com.quadetor.business.component.dialog.account.DeleteAccountDialog
import com.quadetor.business.component.model.DeleteAccountViewModel
import com.quadetor.business.databinding.ActivityDeleteAccountLayoutBinding
import com.quadetor.business.loading.showLoading
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.appColor
import com.quadetor.business.track.deleteAccount
import com.quadetor.business.utils.ToastUtils

class DeleteAccountActivity : BaseBindingActivity<ActivityDeleteAccountLayoutBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Scoped to this activity and created on first access, which first happens in initView once
     * the activity exists.
     */
    private val viewModel: DeleteAccountViewModel by lazy {
        ViewModelProvider(this)[DeleteAccountViewModel::class.java]
    }

    /**
     * Starts false on every launch, so the user must tick consent each time the screen opens.
     */
    private var isAgreed: Boolean = false

    var isDeleting = false

    override fun getBinding(inflater: LayoutInflater): ActivityDeleteAccountLayoutBinding {
        return ActivityDeleteAccountLayoutBinding.inflate(inflater)
    }

    override fun initView() {
        val binding = binding as ActivityDeleteAccountLayoutBinding
        binding.deleteTipsContent.layoutManager = LinearLayoutManager(this)
        binding.deleteTipsContent.adapter = DeleteAccountAdapter()
        // Success marks the account as deleted and returns to the featured page. On failure,
        // isDeleting is reset so the user can leave again, and the error message is shown.
        viewModel.deleteUserState.observe(this) { ActivityResultHandler(this, 2).invoke(it == true) }
        // The callback stays enabled, so every back press comes here. During a deletion it does
        // nothing, which keeps the user on the screen until deleteUserState reports a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isDeleting) {
                    finish()
                }
            }

        })
    }

    override fun initData() {
        val binding = binding as ActivityDeleteAccountLayoutBinding
        binding.titleBar.backBtn.setOnClickListener(FinishClickListener(this, 1))
        binding.deleteMyAccount.setOnClickListener(this)
        binding.agreeDelete.setOnClickListener(this)
        binding.deleteTipsAgree.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val binding = binding as ActivityDeleteAccountLayoutBinding
        when (v) {
            binding.agreeDelete, binding.deleteTipsAgree -> {
                // All three styles are picked from the value before the flip. For example, with
                // isAgreed false the icon turns highlighted, the button turns red with white text,
                // and then isAgreed becomes true.
                binding.agreeDelete.setImageResource(if (isAgreed) R.drawable.ic_choice_default else R.drawable.ic_choice_high)
                binding.deleteMyAccount.setBackgroundResource(if (isAgreed) R.drawable.shape_bg_242424_10 else R.drawable.shape_bg_e6283f_10)
                binding.deleteMyAccount.setTextColor(if (isAgreed) appColor(R.color.color_242424_40) else appColor(com.quadetor.base.R.color.white))
                isAgreed = !isAgreed
            }

            binding.deleteMyAccount -> {
                // Without consent the tap only shows a toast and no dialog appears.
                if (!isAgreed) {
                    ToastUtils.showShort(R.string.agree_delete)
                } else {
                    val builder = DeleteAccountDialog.Builder(this)
                    builder.setListener(object : DeleteAccountDialog.OnDeleteAccountListener {
                        override fun onDelete(dialog: BaseDialog?) {
                            // Falls back to an empty id when no login info is present.
                            deleteAccount(userLoginInfo?.uuid ?: "")
                            isDeleting = true
                            binding.root.showLoading()
                            viewModel.requestDeleteUser()
                            // Local records are cleared right away without waiting for the server
                            // result, so they are gone even if the request fails.
                            DeleteAccountUtil.deleteUserRecord()
                        }
                    })
                    builder.show()
                }
            }
        }
    }

}
