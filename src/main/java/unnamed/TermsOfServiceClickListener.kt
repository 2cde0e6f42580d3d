/*
 * Clickable span that hands the tapped widget straight to the supplied callback for the
 * terms-of-service link.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

internal class TermsOfServiceClickListener(private val onLinkClickListener: (view: Any) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClickListener(widget)
    }
}
