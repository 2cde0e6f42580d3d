/*
 * Turns a click into a step intent on the given NewFriendSexView: mode 0 moves on only when a sex
 * is selected and passes the selected entity, while any other mode reports a skip, also passing
 * the current selection.
 */
package com.quadetor.business.widget.splash

import android.view.View

class NewFriendSexClickListener(private val sexView: NewFriendSexView, private val mode: Int) : View.OnClickListener {

    // 按钮点击事件
    override fun onClick(view: View) {
        when (mode) {
            MODE_NEXT -> {
                // Without a selection this click does nothing, not even the upload call.
                if (sexView.isSexSelected) {
                    val entity = sexView.selectedEntity
                    uploadNewFriendSexClick(entity?.explan)
                    sexView.listener?.wantIntent(NewFriendIntent.SEX_NEXT_STEP, sexView.selectedEntity)
                }
            }

            // 点击跳过
            else -> {
                uploadNewFriendSexSkip()
                sexView.listener?.wantIntent(NewFriendIntent.SEX_SKIP, sexView.selectedEntity)
            }
        }
    }

    companion object {

        // 点击下一步
        private const val MODE_NEXT = 0

    }

}
