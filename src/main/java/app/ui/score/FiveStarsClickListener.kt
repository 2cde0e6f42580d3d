/*
 * Passes the clicked view's tag to FiveStars.setScore; every type branch makes the same call, so
 * the tag alone decides the score.
 */
package app.ui.score

import android.view.View
import com.quadetor.business.component.dialog.score.FiveStars

class FiveStarsClickListener(private val stars: FiveStars, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> stars.setScore(view.tag)
            1 -> stars.setScore(view.tag)
            2 -> stars.setScore(view.tag)
            3 -> stars.setScore(view.tag)
            else -> stars.setScore(view.tag)
        }
    }
}
