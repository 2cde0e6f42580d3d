/*
 * Routes a click on an update dialog by kind: 0 starts the app upgrade from the dialog's update
 * info, or shows a common error when there is none, and any other value closes the dialog.
 */
package app.dialogs

import android.view.View
import com.quadetor.business.component.dialog.UpdateDialog
import com.quadetor.business.keepdata.startUpgradeApp
import com.quadetor.business.tools.showCommonError

class UpdateDialogClickListener(private val dialog: UpdateDialog,
                                private val kind:Int):View.OnClickListener {
    override fun onClick(v: View?) {

        when(kind){
            0 -> {
                val appUpdateInfo = dialog.updateInfo
                if(appUpdateInfo != null){
                    startUpgradeApp(appUpdateInfo)
                }else{
                    showCommonError()
                }


            }
            else -> {
                dialog.dismiss()
                // The listener is told only after dismissal and may be null, in which case the
                // dismiss is the only effect.
                dialog.updateListener?.closeUpdateDialog()
            }
        }
    }
}
