/*
 * A function object that TransferActivity uses as a callback, with callbackType deciding what the
 * result is. Type 0 closes the screen. Type 1 takes user info and updates the points balance. Type
 * 2 takes the points plan config and builds or refreshes the list. Any other type takes a VIP card
 * exchange result and shows a success or insufficient-points dialog. It reads and writes the
 * activity's fields directly. Points from type 1 therefore reach the list either through
 * userPoints when type 2 builds the rows, or through the adapter update if the adapter already
 * exists.
 */
package com.quadetor.business.component.ui.vip

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.component.adapter.vip.TransferAdapter
import com.quadetor.business.component.adapter.vip.item.TransferItem
import com.quadetor.business.component.dialog.InsufficientPointsDialog
import com.quadetor.business.component.dialog.vips.ExchangeSuccessDialog
import com.quadetor.business.databinding.ActivityTransferBinding
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.vip.PointsPlanConfigsDtoEntity
import com.quadetor.business.keepdata.vip.VipCardEntity
import com.quadetor.business.track.vip.uploadTransferFail
import com.quadetor.business.track.vip.uploadTransferSuccess
import com.quadetor.business.user.uploadUserPointsTotalConsume

class TransferCallback(private val activity: TransferActivity, private val callbackType: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> activity.finish()
            1 -> {
                // A null info object or null points both count as 0.
                val points = (result as UserAllInfo?)?.points ?: 0L
                activity.userPoints = points
                activity.mAdapter?.updateUserPoints(points)
            }
            2 -> {
                val entity = result as PointsPlanConfigsDtoEntity?
                val binding = activity.binding as ActivityTransferBinding
                // A missing list still shows the content; only an empty one is an error
                if (entity == null || entity.list?.isEmpty() == true) {
                    binding.smartTransfer.showError()
                } else {
                    binding.smartTransfer.showContent()
                    activity.pointPlanList = entity.list
                    binding.smartTransfer.showContent()
                    // The adapter and grid are created only on the first successful load; later
                    // loads reuse them and just resubmit items.
                    if (activity.mAdapter == null) {
                        activity.mAdapter = TransferAdapter()
                        binding.rvTransfer.apply {
                            layoutManager = GridLayoutManager(activity, 2).apply {
                                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    // Every row takes both spans, so the two-column grid lays out
                                    // one item per row.
                                    override fun getSpanSize(position: Int): Int = 2
                                }
                            }
                            adapter = activity.mAdapter
                            addItemDecoration(object : RecyclerView.ItemDecoration() {})
                        }
                    }
                    // The list always has three rows in this order: balance, plan list, tips.
                    val items = ArrayList<TransferItem>().apply {
                        add(TransferItem.UserPointsValue(activity.userPoints))
                        add(TransferItem.RedemptionMember(activity.pointPlanList))
                        add(TransferItem.TransferTips)
                    }
                    activity.mAdapter?.submitList(items)
                }
            }

            else -> {
                // This is a non-null cast, so any other callbackType must be given a VipCardEntity
                // or the cast throws.
                val data = result as VipCardEntity
                // The loading dialog is dismissed before either outcome dialog appears.
                activity.loadingDialog?.dismiss()
                if (data.redemptionStatus) {
                    uploadTransferSuccess(data)
                    // When no premium item is selected, 0 points is reported as consumed.
                    uploadUserPointsTotalConsume(activity.selectedPremiumItem?.item?.pointsQuantity ?: 0L)
                    ExchangeSuccessDialog.Builder(activity)
                        .updateEntTime(data.entity?.expiredTime)
                        .updatePrizeName(activity.selectedPremiumItem)
                        .show()
                } else {
                    // A false redemption status always leads to the insufficient-points dialog,
                    // whatever the reported failure info.
                    uploadTransferFail(activity.transferFailInfo)
                    InsufficientPointsDialog.showInsufficientPointsDialog(activity)
                }
            }
        }
    }

}
