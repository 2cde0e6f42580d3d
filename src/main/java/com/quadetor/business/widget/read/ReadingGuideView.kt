/*
 * A reading-guide overlay that inflates its layout and wires its next-step and skip buttons to
 * ReadGuideClickListener. Each listener gets this view, the binding and an action code: 0 for next
 * step, 1 for skip. guideShown is a public flag that this class never reads or writes.
 */
package com.quadetor.business.widget.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutReadGuideViewBinding
import reading.guide.ReadGuideClickListener

class ReadingGuideView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var guideShown = false
    private val binding = LayoutReadGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvNextStep.setOnClickListener(ReadGuideClickListener(this, binding, 0))
        binding.tvSkip.setOnClickListener(ReadGuideClickListener(this, binding, 1))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
