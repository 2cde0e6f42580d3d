/*
 * Builds the subscription page as a single list: the SKU column with the member end time, a
 * benefits title, one row per benefit, and a tips row carrying the selected SKU's price. The list
 * starts with preloaded SKUs and is rebuilt whenever the view model's SKU flow or user flow emits.
 * A chosen SKU arrives over LiveDataBus. A purchase starts from the subscribe view through
 * startPayWithCoupon into GooglePayment. As the PaymentResultListener, this activity hides the
 * loading dialog in each outcome, and on success it refreshes the user and can close with
 * RESULT_OK.
 */
package com.quadetor.business.component.ui.vip.premium_member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.adapter.vip.PremiumMemberAdapter
import com.quadetor.business.component.adapter.vip.item.PremiumMemberItem
import com.quadetor.business.component.model.PremiumMemberViewModel
import com.quadetor.business.databinding.ActivityPremiumMemberBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.component.dialog.pay.PaymentFailedDialog
import com.quadetor.business.sealed.SubSkuIntent
import com.quadetor.business.sealed.UserIntent
import com.quadetor.business.sealed.state.SubSkuState
import com.quadetor.business.sealed.state.UserState
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.inflateStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Premium membership (subscription) page: the subscription SKUs, the member benefits and the
 * subscribe button; a purchase goes through GooglePayment.
 */
@AndroidEntryPoint
class PremiumMemberActivity : Hilt_PremiumMemberActivity<ActivityPremiumMemberBinding>(), PaymentResultListener {

    companion object {
        /**
         * Returns the intent without starting it, so the caller can start it and receive the
         * RESULT_OK set after a purchase.
         */
        fun buildPremiumMemberIntent(
            context: Activity,
            pageSource: String = "",
            isAutoCloseAfterPay: Boolean = false,
            book: BookDetail? = null,
            chapter: BookChapter? = null
        ) = Intent().apply {
            putExtra("PAGER_SOURCE", pageSource)
            // The book and chapter are read back in initView only for the show event.
            putExtra("PAGER_BOOK", book)
            putExtra("PAGER_CHAPTER", chapter)
            putExtra("IS_CLOSE_AFTER_PAY", isAutoCloseAfterPay)
            setClass(context, PremiumMemberActivity::class.java)
        }

        fun launchPremiumMemberActivity(context: Context, pageSource: String = "") {
            val intent = Intent(context, PremiumMemberActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("PAGER_SOURCE", pageSource)
            context.startActivity(intent)
        }
    }

    /**
     * The view model comes from PremiumMemberFunction, cast to a plain function so lazy can call
     * it on first use of vm.
     */
    @Suppress("UNCHECKED_CAST")
    val vm by lazy(PremiumMemberFunction(this, 0) as () -> PremiumMemberViewModel)

    private var pageSource = ""
    private var isCloseAfterPay = false
    private var selectedSku: Sku? = null
    /**
     * Starts at 0 until user info arrives; the server value may turn it into null.
     */
    private var memberEndTime: Long? = 0L
    /**
     * Preloaded SKUs let the column show rows before the server answers, and only a non-empty
     * server list replaces them.
     */
    private var skuList: List<Sku> = getSubSkuPreloadedData()
    /**
     * This is lazy, so the adapter is built in initView after pageSource has been read; building
     * it earlier would pass an empty source.
     */
    private val memberAdapter by lazy { PremiumMemberAdapter(pageSource) }

    override fun getBinding(inflater: LayoutInflater): ActivityPremiumMemberBinding =
        ActivityPremiumMemberBinding.inflate(inflater)

    override fun needSetFitsSystemWindows() = false

    override fun initView() {
        pageSource = intent.getStringExtra("PAGER_SOURCE") ?: ""
        isCloseAfterPay = intent.getBooleanExtra("IS_CLOSE_AFTER_PAY", false)
        binding.topSpace.inflateStatusBar()
        binding.titleBar.backBtn.setOnClickListener(PremiumMemberCloseListener(this))
        // Back presses go to ActivityBackCallback while this activity's lifecycle is active.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityBackCallback(this))
        // The refresh layout only hosts the list.
        binding.srlRefreshView.setEnableRefresh(false)
        binding.srlRefreshView.setEnableLoadMore(false)
        binding.rvPremiumMember.layoutManager = LinearLayoutManager(this)
        binding.rvPremiumMember.adapter = memberAdapter
        // The subscribe view passes its SKU, which may be null; startPayWithCoupon then falls back
        // to selectedSku.
        binding.viewSubsEnjoy.setListener { sku -> startPayWithCoupon(sku) }
        // This first pass shows the preloaded SKUs with a member end time of 0.
        submitItems()
        uploadTransferShow(
            pageSource,
            intent.getIntentParcelable("PAGER_BOOK", BookDetail::class.java),
            intent.getIntentParcelable("PAGER_CHAPTER", BookChapter::class.java)
        )
    }

    override fun initData() {
        // The SKU column posts the chosen (or only) SKU; the subscribe button then buys it.
        LiveDataBus.observeObject("CLICK_PM_SKU_ITEM", this, Sku::class.java, PremiumMemberSkuObserver(this, 0))
        lifecycleScope.launch {
            vm.subSkuFlow.collect {
                if (it is SubSkuState.SkuList) {
                    // A null or empty list keeps the SKUs already shown, such as the preloaded
                    // ones.
                    it.result?.list?.takeIf { list -> list.isNotEmpty() }?.let { list -> skuList = list }
                    // The content is shown once a SKU list state arrives, even if the old SKUs
                    // were kept.
                    binding.smartPremiumMember.showContent()
                    submitItems()
                }
            }
        }
        lifecycleScope.launch {
            vm.userFlow.collect {
                if (it is UserState.UserInfo) {
                    // A null vipEffectiveEndTime replaces the starting 0.
                    memberEndTime = it.userInfo?.vipEffectiveEndTime
                    submitItems()
                }
            }
        }
        // These ask for the SKUs and the user info, and the answers arrive in the two collectors
        // above.
        vm.sendSubIntent(SubSkuIntent.SkuAll)
        vm.sendUserIntent(UserIntent.UpdateUserInfo)
    }

    private fun submitItems() {
        val items = ArrayList<PremiumMemberItem>().apply {
            add(PremiumMemberItem.PremiumMemberColumnSku(memberEndTime, skuList))
            add(PremiumMemberItem.BenefitTitle)
            getBenefitInfo().forEach { add(PremiumMemberItem.PremiumMemberBenefit(it)) }
            // The price is shown as currency followed by amount, so "$" and 4.99 give "$4.99".
            // With no selected SKU or price, the tips row gets null.
            add(PremiumMemberItem.PremiumMemberTips(selectedSku?.realLocalPriceValue()?.let { "${it.currency}${it.amount}" }))
        }
        memberAdapter.submitList(items)
    }

    /** The SKU the subscribe button will buy. */
    fun updateSelectedSku(sku: Sku?) {
        selectedSku = sku
        // The subscribe view gets the same SKU, which may be null. The tips row keeps its old
        // price until the next submitItems.
        binding.viewSubsEnjoy.updateSku(sku)
    }

    /** Scrolls back to the SKU column at the top of the list. */
    fun selectPointTab(isTop: Boolean) {
        if (isTop) binding.rvPremiumMember.scrollToPosition(0)
    }

    fun startPayWithCoupon(sku: Sku?) {
        // The argument wins over the selected SKU. With neither, nothing happens and no dialog is
        // shown.
        val target = sku ?: selectedSku ?: return
        lifecycleScope.launch {
            // Each of the three payment callbacks below hides this dialog again.
            showPayLoadingDialog()
            val params = PaymentParams.Builder()
                .apply { from = pageSource; skuConfig = target }.build()
            // This activity is passed as the result listener, so the outcome arrives in its
            // overrides.
            GooglePayment.startPayWithCoupon(this@PremiumMemberActivity, params, this@PremiumMemberActivity)
        }
    }

    override fun onFinishReplenishment() {
        hidePayLoadingDialog()
    }

    override fun onPurchaseSuccess(resultParams: PayResultParams) {
        hidePayLoadingDialog()
        // RESULT_OK reaches a caller that started the intent from buildPremiumMemberIntent.
        setResult(RESULT_OK)
        memberAdapter.refreshSubsSuccess()
        vm.sendUserIntent(UserIntent.UpdateUserUsb)
        // The page closes only when the intent asked for it; otherwise it stays to show the new
        // state.
        if (isCloseAfterPay) finish()
    }

    override fun onPurchaseFailed(errorCode: Int?) {
        hidePayLoadingDialog()
        // The failure dialog is shown for every error code, including null.
        PaymentFailedDialog.showPaymentFailed()
    }
}
