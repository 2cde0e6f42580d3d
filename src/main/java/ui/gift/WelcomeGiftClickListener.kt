/*
 * Click handler for the newcomer welcome-gift dialog. It always dismisses the dialog, and its type
 * picks whether that is all. Type 0 only closes it. Any other value also starts the transfer
 * screen from the dialog's activity, passing "home".
 */
package ui.gift

import android.view.View
import com.quadetor.business.component.dialog.give_gifts.WelcomeGiftForNewcomersDialog
import com.quadetor.business.component.ui.vip.TransferActivity

class WelcomeGiftClickListener(val dialog: WelcomeGiftForNewcomersDialog, val type: Int)
    : View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            // close only
            0 -> {
                dialog.dismiss()
            }
            // close and open the transfer page
            else -> {
                dialog.dismiss()
                TransferActivity.launchTransferActivity(dialog.requireActivity(), "home")
            }
        }
    }
}
