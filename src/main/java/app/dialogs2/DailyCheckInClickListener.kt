/*
 * Handles clicks in the daily check-in dialog, branching on the type given at construction. Type 0
 * logs a close event, dismisses the dialog, posts a boolean on the event bus and may show the
 * every-day check-in dialog. Any other type logs a double-reward click and sends an empty fragment
 * result for the host to handle.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.dialog.sign.CheckInEveryDayDialog
import com.quadetor.business.component.dialog.sign.DailyCheckInDialog
import com.quadetor.business.component.dialog.sign.trackDailyCheckIn
import com.quadetor.business.widget.gifts.showCheckInEveryDay

class DailyCheckInClickListener(val dialog: DailyCheckInDialog, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                trackDailyCheckIn("check_in_pop", "pop_close")
                dialog.dismiss()
                LiveDataBus.postBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", true)
                // showCheckInEveryDay is a shared flag set right after showing, so the follow-up
                // dialog appears once until something resets it.
                if (!showCheckInEveryDay) {
                    CheckInEveryDayDialog.showCheckInEveryDayDialog(dialog.requireActivity())
                    showCheckInEveryDay = true
                }
            }

            else -> {
                trackDailyCheckIn("check_in_pop", "click_double")
                dialog.setFragmentResult("DIALOG_ENTER_DOUBLE", Bundle())
            }
        }
    }
}
