/*
 * Runs the top-up screen where a user buys coins: it reads the source, book, chapter and
 * close-after-pay flag from the launching intent, loads the SKU list through TopUpViewModel, and
 * routes SKU, restore and feedback taps from LiveDataBus and fragment results into payment flows.
 * Payments and order checks go through GooglePayment, which reports back through the
 * PaymentResultListener callbacks at the bottom. Each flow shows the pay loading dialog before
 * calling GooglePayment, and every callback hides it again.
 */
package com.quadetor.business.component.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.adapter.topup.TopUpPagerAdapter
import com.quadetor.business.component.dialog.pay.PaymentFailedDialog
import com.quadetor.business.component.dialog.pay.PaymentOrderRemainDialog
import com.quadetor.business.component.dialog.pay.PaymentSuccessDialog
import com.quadetor.business.component.model.TopUpViewModel
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.databinding.ActivityBtTopUpBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.login.isUserLoggedIn
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.track.popRestoreShow
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.inflateStatusBar
import com.quadetor.business.track.events.topUpEnterTrack
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BtTopUpActivity : Hilt_BtTopUpActivity<ActivityBtTopUpBinding>(), PaymentResultListener {

    /**
     * The ActivityVmProvider instance is cast to a factory function, which lazy runs once, on
     * first access, to obtain the TopUpViewModel.
     */
    val viewModel by lazy(ActivityVmProvider(this, 0) as () -> TopUpViewModel)
    /**
     * TopUpSpanSizeLookup reads this to size grid cells; while it is null, every cell gets two
     * spans.
     */
    var topUpAdapter: TopUpPagerAdapter? = null
    private var bookDetail: BookDetail? = null
    private var bookChapter: BookChapter? = null
    /**
     * Only buildTopUpIntent can set this to true; launchTopUpActivity never adds the extra, so it
     * stays false.
     */
    var isCloseAfterPay = false
    /**
     * Used both as the payment "from" value and for the enter tracking; it is empty when the extra
     * is absent.
     */
    private var pageSource = ""
    var isFirstLoad = true

    companion object {
        /**
         * Returns the intent without starting it, so the caller can start it, for example for a
         * result. Unlike launchTopUpActivity, it also carries the close-after-pay flag.
         */
        fun buildTopUpIntent(
            context: Activity,
            pageSource: String = "",
            isAutoCloseAfterPay: Boolean = false,
            book: BookDetail? = null,
            chapter: BookChapter? = null
        ) = Intent().apply {
            putExtra("PAGER_SOURCE", pageSource)
            putExtra("PAGER_BOOK", book)
            putExtra("PAGER_CHAPTER", chapter)
            putExtra("IS_CLOSE_AFTER_PAY", isAutoCloseAfterPay)
            setClass(context, BtTopUpActivity::class.java)
        }

        fun launchTopUpActivity(
            context: Context,
            pageSource: String = "",
            book: BookDetail? = null,
            chapter: BookChapter? = null
        ) {
            val intent = Intent(context, BtTopUpActivity::class.java)
            // Starting an activity from a non-Activity context requires NEW_TASK; otherwise
            // startActivity throws.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("PAGER_SOURCE", pageSource)
            intent.putExtra("PAGER_BOOK", book)
            intent.putExtra("PAGER_CHAPTER", chapter)
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater) =
        ActivityBtTopUpBinding.inflate(inflater)

    override fun needSetFitsSystemWindows() = false

    override fun initData() {
        // Runs on every emission, including after a retry; the first result also starts the
        // missed-order check (observeViewModelTask).
        viewModel.getSkuListMuLiveData().observe(this) { ActivityResultHandler(this, 0).invoke(it) }
        LiveDataBus.observeUnit("CLICK_TOP_UP_RESTORE", this, UiEventObserver(this, 0))
        supportFragmentManager.setFragmentResultListener("PREPARE_PAYMENT_LOADING", this, BtTopUpResultListener(this, 0))
        LiveDataBus.observeUnit("CLICK_TOP_UP_FEEDBACK", this, UiEventObserver(this, 2))
        LiveDataBus.observeObject("CLICK_TOP_UP_SKU", this, Sku::class.java, UiEventObserver(this, 1))
        // Result code 8 is set before handing off, so the caller gets the same code that
        // onPurchaseSuccess sets.
        supportFragmentManager.setFragmentResultListener("PAY_SUCCESS_CLOSE", this) { key, bundle ->
            setResult(8)
            BtTopUpResultListener(this, 1).onFragmentResult(key, bundle)
        }
        supportFragmentManager.setFragmentResultListener("PAYMENT_LOGIN_CLOSE", this, BtTopUpResultListener(this, 2))
        // The loading view stays up until the SKU observer above handles the first emission.
        binding.root.showBookLoading()
        viewModel.requestTopUpSku()
    }

    override fun initView() {
        pageSource = intent.getStringExtra("PAGER_SOURCE") ?: ""
        // Book and chapter may be null, and tracking and payment accept that.
        bookDetail = intent.getIntentParcelable("PAGER_BOOK", BookDetail::class.java)
        bookChapter = intent.getIntentParcelable("PAGER_CHAPTER", BookChapter::class.java)
        isCloseAfterPay = intent.getBooleanExtra("IS_CLOSE_AFTER_PAY", false)

        binding.topSpace.inflateStatusBar()
        binding.titleBar.backBtn.setOnClickListener(BtTopUpClickListener(this, 0))
        // A back press closes the screen directly; nothing intercepts it during a payment.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.errorNetwork.llRetry.setOnClickListener(BtTopUpClickListener(this, 1))
        binding.icQuery.setOnClickListener(BtTopUpClickListener(this, 2))
        topUpEnterTrack(bookDetail, bookChapter, pageSource)
    }

    /**
     * Started once, after the first SKU list: offers to restore orders that were paid but not
     * delivered.
     */
    suspend fun observeViewModelTask() {
        restoreMissedOrders()
    }

    /** Restore tapped: looks for paid orders that were not delivered. */
    suspend fun onRestoreClick() {
        showPayLoadingAndDetectOrders()
    }

    /**
     * A SKU tapped. Users without any login are sent to login instead; the tapped SKU is not
     * kept, so the user must tap again once logged in.
     */
    suspend fun onSkuClick(sku: Sku?) {
        sku ?: return
        // The login screen is given the same key that initData registers as a fragment-result
        // listener, so closing login reports back here.
        if (isUserLoggedIn()) payWithSku(sku) else LoginActivity.launchLoginActivity(this, "PAYMENT_LOGIN_CLOSE")
    }

    private suspend fun showPayLoadingAndDetectOrders() {
        // The dialog shown here is hidden only by onFinishReplenishment, so it relies on
        // GooglePayment calling it.
        showPayLoadingDialog()
        GooglePayment.detectReplenishmentOrders(onReplenishmentListener = this)
    }

    private suspend fun payWithSku(sku: Sku) {
        // The dialog stays up until onPurchaseSuccess or onPurchaseFailed hides it.
        showPayLoadingDialog()
        val params = PaymentParams.Builder()
            .apply { from = pageSource; skuConfig = sku }.build()
        // The activity is passed twice: once as the host for the purchase and once as the result
        // listener.
        GooglePayment.startPayWithCoupon(this, params, this@BtTopUpActivity)
    }

    private suspend fun restoreMissedOrders() {
        // If no orders are missing, nothing is tracked or shown.
        GooglePayment.checkIfOrderMiss().let { orders ->
            if (orders.isNotEmpty()) {
                val oldOrderIds = mutableListOf<String>()
                val selectPayIds = mutableListOf<String>()
                // Both lists grow together, one entry per order, so their indices match. For
                // example, two orders with ids 11 and 12 give oldOrderIds "[11, 12]".
                orders.forEach {
                    oldOrderIds.add(it.orderId.toString())
                    selectPayIds.add(it.products.toString())
                }
                // The tracking call and the dialog receive the same bracketed list strings rather
                // than lists.
                popRestoreShow(oldOrderIds.toString(), selectPayIds.toString())
                PaymentOrderRemainDialog.showPaymentOrderRemainDialogs(oldOrderIds.toString(), selectPayIds.toString())
            }
        }
    }

    override fun onFinishReplenishment() {
        hidePayLoadingDialog()
    }

    override fun onPurchaseSuccess(resultParams: PayResultParams) {
        hidePayLoadingDialog()
        // Code 8 tells the caller the top-up succeeded.
        setResult(8)
        PaymentSuccessDialog.showPaymentSuccess(resultParams.payResult.coinQuantity)
        // Marks the top-up gift task as done after any successful purchase.
        GiftsTaskUserUtils.setTopUpTaskFinish()
    }

    override fun onPurchaseFailed(errorCode: Int?) {
        hidePayLoadingDialog()
        // The error code is not used; every failure shows the same dialog.
        PaymentFailedDialog.showPaymentFailed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on every destroy, including configuration changes, not only when the user leaves
        // the screen.
        GooglePayment.onDestroy()
    }
}
