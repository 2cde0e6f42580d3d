package com.quadetor.business.component.adapter.inbox

import android.view.View
import com.quadetor.business.widget.me.MeItemInboxView

/**
 * Click on the latest inbox notice of the "me" page: kind 0 is the notice itself, kind 1 its
 * details link; both open the inbox through the view's detail listener.
 */
class InboxClickListener(private val view: MeItemInboxView?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> view?.detailListener?.onDetailClick()
        }
    }
}
