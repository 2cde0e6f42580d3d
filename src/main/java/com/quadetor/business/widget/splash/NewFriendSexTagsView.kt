/*
 * Shows a flow of selectable tag chips for the second onboarding step, with back, next and skip
 * buttons. The caller hands the list in through pullTagsData and then calls onBindView, which
 * builds a TagAdapter from that list. Data passed afterwards is not shown until onBindView runs
 * again. As TagFlowLayout reports selection changes, the adapter swaps each chip's background and
 * text color. Each of the three buttons gets a click listener carrying this view and its own
 * index, and a display tracking event is sent each time the view is constructed.
 */
package com.quadetor.business.widget.splash

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutNewFriendSexTagBinding
import com.quadetor.business.keepdata.sex.CollectTagsEntity
import com.quadetor.business.tools.appColor
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class NewFriendSexTagsView constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs) {

    internal val binding = LayoutNewFriendSexTagBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Cleared in onDetachedFromWindow, so it has to be set again if the view is attached again.
     */
    internal var listener: INewFriendSexListener? = null
    internal var tagsData: List<CollectTagsEntity>? = null
    /**
     * These hold resource ids; appColor turns them into colors only when a chip changes state.
     */
    private val unselectedTextColor = R.color.color_252B37
    private val selectedTextColor = com.quadetor.base.R.color.white


    private val unselectedBackground = R.drawable.shape_bg_ffffff_22_line_b9b9b9
    private val selectedBackground = R.drawable.shape_bg_4fd1fb_40a0f9_22_top

    init {
        uploadNewFriendTagsDisplay()
    }

    fun setListener(listener: INewFriendSexListener?) {
        this.listener = listener
    }

    fun pullTagsData(data: List<CollectTagsEntity>?) {
        this.tagsData = data
    }

    fun initRecyclerView() {
        // The adapter takes tagsData as it is at this call, so pullTagsData has to come first.
        binding.tflSexTag.adapter = object : TagAdapter<CollectTagsEntity>(tagsData) {

            // Selected and unselected chips differ only in background drawable and text color; the
            // item layout is the same.
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.findViewById<TextView>(R.id.tag_sex)
                    ?.let {
                        it.setBackgroundResource(selectedBackground)
                        it.setTextColor(appColor(selectedTextColor))
                    }
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.findViewById<TextView>(R.id.tag_sex)
                    ?.let {
                        it.setBackgroundResource(unselectedBackground)
                        it.setTextColor(appColor(unselectedTextColor))
                    }
            }

            override fun getView(parent: FlowLayout, position: Int, itemData: CollectTagsEntity): View {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_new_friend_sex_tag_item, parent, false)
                view.findViewById<TextView>(R.id.tag_sex).text = itemData.tagName
                return view
            }
        }

        binding.tflSexTag.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                return true
            }

        })
    }

    fun onBindView() {
        initRecyclerView()
        binding.apply {
            // The index tells the shared click listener which button fired: back 0, next 1, skip
            // 2.
            tagBack.setOnClickListener(NewFriendSexTagsClickListener(this@NewFriendSexTagsView, defaultIndex))
            tvNextStep.setOnClickListener(NewFriendSexTagsClickListener(this@NewFriendSexTagsView, defaultIndex + 1))

            tvSkip.apply {
                // Assigning the flags replaces any others on this paint, so underline is left as
                // the only one.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(NewFriendSexTagsClickListener(this@NewFriendSexTagsView, defaultIndex + 2))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }


    companion object {
        internal const val defaultIndex = 0
    }
}
