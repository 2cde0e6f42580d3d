/*
 * Updates the reader's bottom banner each time it is invoked with a Boolean, with the behavior
 * chosen by a branch number fixed at construction.
 */
package app.reader.ad

import com.quadetor.base.R
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible
import com.quadetor.read.widgets.ad.ReadBottomBanner

class ReadBottomBannerVisibilityAction(
    private val adState: Any?,
    private val banner: ReadBottomBanner,
    private val branch: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // Branch 0 gets its own case, and every other value takes the else path.
        when (branch) {
            0 -> {
                // The notice and remove-ad control are swapped only when show is true and adState
                // is non-null.
                if (show && adState != null) {
                    banner.getBinding().readNovelsAreFree.invisible()
                    banner.getBinding().removeAd.visible()
                } else {
                    // With branch 0, show=false or a null adState puts a placeholder on the ad
                    // container; with branch 1 the same input changes nothing.
                    banner.getBinding().flAdContainer.background =
                        appDrawable(R.drawable.ic_ad_90_place_holder_large_p)
                }
            }

            else -> {
                if (show && adState != null) {
                    banner.getBinding().readNovelsAreFree.invisible()
                    banner.getBinding().removeAd.visible()
                }
            }
        }
    }
}
