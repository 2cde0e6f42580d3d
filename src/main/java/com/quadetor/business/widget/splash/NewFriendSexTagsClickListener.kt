/*
 * Routes clicks on the tag step to a NewFriendSexTagsView intent: mode 0 sends a back intent, mode
 * 1 sends the chosen tag ids onward, and any other mode reports a skip.
 */
package com.quadetor.business.widget.splash

import android.view.View

class NewFriendSexTagsClickListener(private val tagsView: NewFriendSexTagsView, private val mode: Int) :
    View.OnClickListener {

    // 按钮点击事件
    override fun onClick(view: View) {
        when (mode) {
            MODE_BACK -> {
                tagsView.listener?.wantIntent(NewFriendIntent.SEX_TAGS_BACK)
            }

            MODE_NEXT -> {
                uploadNewFriendTagsClick()
                // selectedList holds positions in tflSexTag, and each is mapped to the tagId at
                // that index of tagsData. Positions past the list, a null tagsData or a null tagId
                // are dropped, so positions [0, 5] with three tags give only the first tag's id.
                val selectIndexList =
                    tagsView.binding.tflSexTag.selectedList.mapNotNull { index -> tagsView.tagsData?.getOrNull(index)?.tagId }
                tagsView.listener?.wantIntent(NewFriendIntent.TAGS_NEXT_STEP, null, selectIndexList.toMutableList())
            }

            // 点击跳过
            else -> {
                uploadNewFriendTagsSkip()
                tagsView.listener?.wantIntent(NewFriendIntent.SEX_TAGS_SKIP)
            }
        }
    }

    companion object {
        // 返回
        private const val MODE_BACK = 0

        // 点击下一步
        private const val MODE_NEXT = 1
    }

}
