/*
 * Handles taps on the reading guide overlay. With kind 0, the first tap swaps the finger and skip
 * hint for the previous and next hints and marks the guide shown, and a later tap hides the
 * overlay. Any other kind marks the guide shown and hides the overlay at once.
 */
package reading.guide

import android.view.View
import com.quadetor.business.databinding.LayoutReadGuideViewBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.read.ReadingGuideView

class ReadGuideClickListener(private val readingGuideView: ReadingGuideView,
                             private val binding: LayoutReadGuideViewBinding,
                             private val kind:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                if (!readingGuideView.guideShown){
                    readingGuideView.guideShown = true
                    val guideBinding = binding
                    guideBinding.readGuideFiger.gone()
                    guideBinding.tvSkip.gone()

                    guideBinding.icPrevious.visible()
                    guideBinding.tvPrevious.visible()
                    guideBinding.icNext.visible()
                    guideBinding.tvNext.visible()
                }else{
                    binding.root.gone()
                }
            }
            else->{
                // guideShown is set even on skip, so a later kind-0 tap on this view hides the
                // overlay rather than showing step one again.
                readingGuideView.guideShown = true
                binding.root.gone()
            }
        }
    }
}
