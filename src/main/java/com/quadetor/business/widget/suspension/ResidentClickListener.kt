/*
 * Click handler shared by the close button and the recommendation icon of MainPageResidentView,
 * which picks its action by mode.
 */
package com.quadetor.business.widget.suspension

import android.view.View
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.tools.gone

class ResidentClickListener(
    private val view: MainPageResidentView, private val mode :Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 hides the card and sets the flag that stops later refreshes.
            0 -> {
                view.apply {
                    continueReadClosed = true
                    binding.mainContinueRead.gone()
                }
            }
            else -> {
                // Any other mode opens selectedRecommend with the source tag library_recs, and it
                // throws if none was selected.
                parseRecommendIntent(
                    view.context,
                    view.selectedRecommend!!,
                    "library_recs"
                )
            }
        }
    }

}
