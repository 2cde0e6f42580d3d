/*
 * A ConstraintLayout that sets a GMViewClickListener on itself once inflation finishes.
 */
package com.quadetor.novel.gm

import androidx.constraintlayout.widget.ConstraintLayout

class GMView protected constructor(): ConstraintLayout(null) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onFinishInflate() {

        super.onFinishInflate()

        this.setOnClickListener(
            GMViewClickListener(this)
        )
    }

}
