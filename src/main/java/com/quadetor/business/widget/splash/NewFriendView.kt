/*
 * Hosts the onboarding steps (the category picker, the tag picker and a loading view) and switches
 * between them. setListener stores the outer listener and installs inner listeners on both child
 * steps. Each inner listener forwards the intent outward and then changes which step is visible.
 * onBindView binds only the first step; the tag step is bound when it is reached.
 */
package com.quadetor.business.widget.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutNewFriendBinding
import com.quadetor.business.keepdata.sex.CollectTagsEntity
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.splash.entity.SexEntity

class NewFriendView constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs) {

    private val binding = LayoutNewFriendBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: INewFriendSexListener? = null
    private var tagsData: List<CollectTagsEntity>? = null

    fun setListener(listener: INewFriendSexListener?) {
        this.listener = listener

        binding.apply {
            sexView.setListener(object :INewFriendSexListener{
                override fun wantIntent(
                    intent: NewFriendIntent,
                    selectedEntity: SexEntity?,
                    checkedList: List<Int>?
                ) {
                    // Only the intent is forwarded; the entity and checked list that the child
                    // reports are not passed on.
                    this@NewFriendView.listener?.wantIntent(intent)
                    if (intent == NewFriendIntent.SEX_NEXT_STEP) {
                        sexTags.visible()
                        // tagsData is read when the intent arrives, so pullTagsData may be called
                        // at any time before the user moves on.
                        sexTags.pullTagsData(tagsData)
                        sexTags.onBindView()
                    }
                }
            })
            sexTags.setListener(object :INewFriendSexListener{
                override fun wantIntent(intent: NewFriendIntent, selectedEntity: SexEntity?, checkedList: List<Int>?) {
                    this@NewFriendView.listener?.wantIntent(intent)
                    if (intent == NewFriendIntent.SEX_TAGS_BACK) {
                        sexTags.gone()
                        sexView.visible()
                    } else if (intent == NewFriendIntent.TAGS_NEXT_STEP) {
                        sexLoading.visible()
                        // The loading view gets the outer listener, which becomes null once this
                        // view is detached.
                        sexLoading.startProgress(this@NewFriendView.listener)
                    }
                }
            })
        }
    }

    fun pullTagsData(data: List<CollectTagsEntity>?) {
        this.tagsData = data
        binding.sexTags.pullTagsData(data)
    }

    fun onBindView() {
        binding.sexView.onBindView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }
}
