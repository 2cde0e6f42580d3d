/*
 * Receives results coming back to the gift fragment, both from an activity launched for a result
 * and from a fragment result bundle. An activity result with code 8 or 12 sets the ad task state
 * to FINISH_LOADING and reloads the task centre list. A fragment result finishes a double-points
 * ad task with taskDoubleAdUnit.
 */
package com.quadetor.novel.component.fragment

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.unitIds.taskDoubleAdUnit
import com.quadetor.business.keepdata.gifts.GiftsTaskDouble
import com.quadetor.business.tools.getBundleParcelable
import com.quadetor.business.widget.gifts.GiftsTaskState

/**
 * Task中心 [GiftFragment] registerForActivityResult註冊回调監聽處理登陸回调
 */
class GiftTaskResultHandler(private val fragment: GiftFragment) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        GiftFragment.apply {
            // Any other result code leaves task state and the list unchanged.
            if (result.resultCode == 8 || result.resultCode == 12) {
                logD("[208任务中心] 满足登陆回调", "客户端业务日志")
                fragment.adsViewModel.putTaskState(GiftsTaskState.FINISH_LOADING)
                fragment.giftsViewModel.getTaskCenterListData()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        GiftFragment.apply {
            // requestKey is ignored. If the bundle has no parcelable, finishAdsTask still runs
            // with a null task, isDouble true and isMore false.
            val taskDouble = bundle.getBundleParcelable("DOUBLE_TASK_POINTS", GiftsTaskDouble::class.java)
            fragment.adsViewModel.finishAdsTask(
                fragment.requireActivity(),
                taskDoubleAdUnit,
                taskDouble?.dataTask,
                taskDouble?.isDouble ?: true,
                taskDouble?.isMore ?: false
            )
        }
    }
}
