/*
 * Base activity that inflates a subclass-supplied ViewBinding, makes its root the content view,
 * and then calls initView followed by initData, so both can rely on binding being set. Over the
 * lifecycle it registers with NetworkMonitorManager in onCreate and unregisters in onDestroy,
 * reapplies status bar styling at creation and whenever the window regains focus, and wraps the
 * base context with the locale from LocaleManager. Subclasses change behaviour through the open
 * flag methods instead of overriding onCreate.
 */
package com.quadetor.business.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.quadetor.base.tool.logE
import com.quadetor.base.tool.systembar.StatusBarHelp
import com.quadetor.business.component.dialog.pay.PaymentLoadingDialog
import com.quadetor.business.manager.LocaleManager
import com.quadetor.business.network.networktool.NetworkMonitor
import com.quadetor.business.network.networktool.NetworkMonitorManager
import com.quadetor.business.network.networktool.NetworkState
import me.jessyan.autosize.AutoSizeCompat

/**
 * <pre>
 *     desc   : ViewBinding
 * </pre>
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    open fun autoHandleActivityResult(): Boolean = true
    open fun isLauncherActivity(): Boolean = false
    open fun needAutoFullScreen(): Boolean = true

    /**
     * 返回状态栏的文字颜色为黑色
     */
    open fun needLightStatusBar(): Boolean = true

    open fun needSetFitsSystemWindows(): Boolean = true

    /**
     * Holds at most one payment loading dialog; each show call dismisses the current one before
     * creating a new one, so repeated calls never stack dialogs.
     */
    private var mPaymentLoadingDialog: PaymentLoadingDialog? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * subclasses should use it from initView onward.
     */
    lateinit var binding: VB

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemUI()
        binding = getBinding(layoutInflater)
        setContentView(binding.root)

        if (needSetFitsSystemWindows()) {
            binding.root.fitsSystemWindows = true
        }
        // Paired with the unregister in onDestroy so the manager stops holding this activity once
        // it is destroyed.
        NetworkMonitorManager.getInstance().register(this)
        // Order matters: views are set up before initData runs, and both run after binding and the
        // content view exist.
        initView()
        initData()
    }

    public override fun onDestroy() {
        super.onDestroy()
        NetworkMonitorManager.getInstance().unregister(this)
    }

    fun showPayLoadingDialog() {
        mPaymentLoadingDialog?.dismiss()
        mPaymentLoadingDialog = PaymentLoadingDialog()
        mPaymentLoadingDialog?.simpleShow()
    }

    fun showPayLoadingDialog(activity: Activity) {
        mPaymentLoadingDialog?.dismiss()
        mPaymentLoadingDialog = PaymentLoadingDialog()
        mPaymentLoadingDialog?.simpleShow(activity)
    }

    fun hidePayLoadingDialog() {
        mPaymentLoadingDialog?.dismiss()
        mPaymentLoadingDialog = null
    }

    /**
     * @param modelClass Class<VM>
     * @return VM
     */
    open fun <VM : ViewModel> vm(owner: ViewModelStoreOwner, modelClass: Class<VM>) : VM {
        // The ViewModel is scoped to owner, so repeated calls with the same owner and class return
        // the same instance.
        return ViewModelProvider(owner)[modelClass]
    }

    @NetworkMonitor
    fun onNetWorkStateChange(networkState: NetworkState) {
        logE("全局网络状态:${networkState}")
        when (networkState) {
            NetworkState.WIFI -> {
            }
            NetworkState.CELLULAR -> {
            }
            NetworkState.NONE -> {
                logE("暂无网络")
            }
        }
    }

    /**
     * The locale must be applied to the context here, before the activity builds its resources
     * from it.
     */
    public override fun attachBaseContext(newBase: Context) {
        //语言国际化
        super.attachBaseContext(LocaleManager.setContextLocale(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale to this activity after a configuration change.
        LocaleManager.setContextLocale(this)
    }

    /**
     * 在主线程上应用 AutoSize 的全局密度适配
     * @return Resources?
     */
    override fun getResources(): Resources? {
        // On the main thread AutoSize density conversion is applied before returning; on other
        // threads it is only posted to the UI thread, so the returned Resources may not be
        // converted yet.
        val res = super.getResources()
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(res)
        }else {
            ThreadUtils.runOnUiThread(Runnable {
                AutoSizeCompat.autoConvertDensityOfGlobal(res)
            })
        }
        return super.getResources()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Styling is reapplied only when focus is gained, not when it is lost.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    open fun hideSystemUI() {
        if (needAutoFullScreen()) {
            // Does nothing when needAutoFullScreen returns false; needLightStatusBar chooses dark
            // status bar text.
            StatusBarHelp.setStatusBar(this, needLightStatusBar(), 0, 0)
        }
    }

    /**
     * Called once in onCreate with the activity's layoutInflater; the returned binding's root
     * becomes the content view.
     */
    abstract fun getBinding(inflater: LayoutInflater): VB
    abstract fun initData()
    abstract fun initView()
}
