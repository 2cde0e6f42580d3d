package com.quadetor.business.component.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.adapter.vip.TransferAdapter
import com.quadetor.business.component.dialog.TopLevelLoading
import com.quadetor.business.component.dialog.vips.ExchangeDialog
import com.quadetor.business.component.model.TransferViewModel
import com.quadetor.business.databinding.ActivityTransferBinding
import com.quadetor.business.keepdata.vip.PointPlanConfigsEntity
import com.quadetor.business.keepdata.vip.PremiumItem
import com.quadetor.business.listener.IExchangeListener
import com.quadetor.business.tools.inflateStatusBar
import com.quadetor.business.track.vip.uploadTransferClick
import com.quadetor.business.track.vip.uploadTransferShow
import dagger.hilt.android.AndroidEntryPoint

/**
 * Points transfer: the user's points, the premium cards they can be redeemed for, and the tips.
 * Tapping a card's redeem button (RedemptionAdapter) posts the card on [REDEEM_POINTS_PLAN].
 */
@AndroidEntryPoint
class TransferActivity : Hilt_TransferActivity<ActivityTransferBinding>() {

    companion object {
        const val REDEEM_POINTS_PLAN = "REDEEM_POINTS_PLAN"

        fun launchTransferActivity(context: Context, pageSource: String = "") {
            val intent = Intent(context, TransferActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("PAGER_SOURCE", pageSource)
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<TransferViewModel>()

    var mAdapter: TransferAdapter? = null

    @JvmField
    var dialogBuilder: ExchangeDialog.Builder? = null

    var loadingDialog: TopLevelLoading.Builder? = null

    var userPoints: Long = 0L

    var pointPlanList: List<PointPlanConfigsEntity>? = null

    var selectedPremiumItem: PremiumItem? = null

    /** Name of the card whose redemption failed, for the failure event. */
    val transferFailInfo: String? get() = selectedPremiumItem?.item?.redeemRewardName

    override fun getBinding(inflater: LayoutInflater): ActivityTransferBinding =
        ActivityTransferBinding.inflate(inflater)

    override fun needSetFitsSystemWindows() = false

    override fun initView() {
        binding.topSpace.inflateStatusBar()
        // The refresh layout only hosts the list, so pulling does nothing.
        binding.srlRefreshView.setEnableRefresh(false)
        binding.srlRefreshView.setEnableLoadMore(false)
        binding.titleBar.backBtn.setOnClickListener(TransferActivityClickListener(this, 0))
        binding.tvDetail.setOnClickListener(TransferActivityClickListener(this, 1))
        binding.smartTransfer.attachToErrorClickView { requestData() }
    }

    override fun initData() {
        viewModel.userInfoLiveData.observe(this) { TransferCallback(this, 1).invoke(it) }
        viewModel.pointsPlanLiveData.observe(this) { TransferCallback(this, 2).invoke(it) }
        viewModel.conversionStatusLiveData.observe(this) { TransferCallback(this, 3).invoke(it) }
        LiveDataBus.observeObject(REDEEM_POINTS_PLAN, this, PremiumItem::class.java, TransferObserver(this, 0))
        uploadTransferShow()
        requestData()
    }

    private fun requestData() {
        binding.smartTransfer.showLoading()
        viewModel.requestPointPlanConfigs()
    }

    /**
     * Redeem in the exchange dialog: closes it, shows the loading dialog and asks the server to
     * redeem the card; the answer arrives in conversionStatusLiveData.
     */
    class RedeemListener(private val activity: TransferActivity, private val item: PremiumItem) : IExchangeListener {
        override fun onRedeem() {
            activity.dialogBuilder?.dismiss()
            uploadTransferClick(item)
            activity.loadingDialog = TopLevelLoading.Builder(activity).apply { show() }
            activity.viewModel.redeemPrize(item.item?.id ?: 0L)
        }
    }
}
