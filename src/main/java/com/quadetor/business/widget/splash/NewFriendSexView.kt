/*
 * Shows the first onboarding step, where the user picks one of three fixed categories from a
 * vertical list, with next and skip buttons below it. Construction sends the display tracking
 * event. onBindView then creates the adapter and attaches it to the RecyclerView with a linear
 * layout manager. It also wires both buttons to click listeners that carry this view and an index,
 * and finally submits the three entries. The listener set through setListener is dropped on
 * detach.
 */
package com.quadetor.business.widget.splash

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutNewFriendSexBinding
import com.quadetor.business.tools.appString
import com.quadetor.business.widget.splash.adapter.NewFriendSexAdapter
import com.quadetor.business.widget.splash.entity.SexEntity

class NewFriendSexView constructor(
    context: Context,
    attrs: AttributeSet?,
): ConstraintLayout(context, attrs) {

    private val binding = LayoutNewFriendSexBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nulled in onDetachedFromWindow, so a view that is attached again needs setListener again.
     */
    private var listener: INewFriendSexListener? = null
    private var isSelected = false
    private var selectedEntity: SexEntity? = null
    private var adapter: NewFriendSexAdapter? = null

    fun setListener(listener: INewFriendSexListener?) {
        this.listener = listener
    }

    init {
        uploadNewFriendSexDisplay()
    }

    fun onBindView() {
        // Each onBindView call makes a new adapter, which replaces any earlier one on the
        // RecyclerView.
        adapter = NewFriendSexAdapter(SwitchCallback {

        })

        binding.apply {
            rvSex.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter
            }

            tvNextStep.apply {
                // The next button starts with the unselected background, before any entry has been
                // picked.
                setBackgroundResource(R.drawable.ic_new_friend_sex_btn_bg_unselect)
                // The index separates the two buttons in the shared listener: next 0, skip 1.
                setOnClickListener(NewFriendSexClickListener(this@NewFriendSexView, defaultIndex))
            }

            tvSkip.apply {
                // Assigning the flags leaves underline as the paint's only flag.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(NewFriendSexClickListener(this@NewFriendSexView, defaultIndex + 1))
            }

        }
        // Each entry pairs a normal and a selected look for its background, title color, icon and
        // tag-box background. It also carries two tag labels and a display title from string
        // resources. The second and third arguments are positional among named ones, which Kotlin
        // accepts only while they sit in their declared slots. Reordering SexEntity's parameters
        // would therefore break these calls.
        adapter?.submitList(
            mutableListOf(
                SexEntity(
                    englishSex = "Female",
                    "women",
                    appString(R.string.new_friend_sex_stories_for_female),
                    first = appString(R.string.new_friend_sex_tag_romance),
                    second = appString(R.string.new_friend_sex_tag_werewolf),
                    commonBg = R.drawable.shape_bg_f6f6f6_10,
                    selectedBg = R.drawable.shape_bg_fc5b9d_10,
                    titleTextColor = com.quadetor.base.R.color.color_7A7A7A,
                    titleSelectColor = com.quadetor.base.R.color.color_FF388A,
                    israte = R.drawable.ic_new_friend_unselect_female,
                    israteSelect = R.drawable.ic_new_friend_select_female,
                    flTagBg = R.drawable.shape_bg_ffffff_12,
                    flTagSelectBg = R.drawable.shape_bg_fff1f6_line_ff5ea9_12
                ),
                SexEntity(
                    englishSex = "Male",
                    "men",
                    appString(R.string.new_friend_sex_stories_for_male),
                    first = appString(R.string.new_friend_sex_tag_adventure_action),
                    second = appString(R.string.new_friend_sex_tag_billionaire),
                    commonBg = R.drawable.shape_bg_f6f6f6_10,
                    selectedBg = R.drawable.shape_bg_45b0fa_10,
                    titleTextColor = com.quadetor.base.R.color.color_7A7A7A,
                    titleSelectColor = com.quadetor.base.R.color.color_0379DA,
                    israte = R.drawable.ic_new_friend_unselect_male,
                    israteSelect = R.drawable.ic_new_friend_select_male,
                    flTagBg = R.drawable.shape_bg_ffffff_12,
                    flTagSelectBg = R.drawable.shape_bg_def1ff_line_0088ff_12
                ),
                SexEntity(
                    englishSex = "Others",
                    "others",
                    appString(R.string.new_friend_sex_others),
                    first = appString(R.string.new_friend_sex_tag_lgbt),
                    second = appString(R.string.new_friend_sex_tag_bxg),
                    commonBg = R.drawable.shape_bg_f6f6f6_10,
                    selectedBg = R.drawable.shape_bg_ff943f_10,
                    titleTextColor = com.quadetor.base.R.color.color_7A7A7A,
                    titleSelectColor = com.quadetor.base.R.color.color_FF943F,
                    israte = R.drawable.ic_new_friend_unselect_other,
                    israteSelect = R.drawable.ic_new_friend_select_other,
                    flTagBg = R.drawable.shape_bg_ffffff_12,
                    flTagSelectBg = R.drawable.shape_bg_fff3e7_line_ff8853_12
                )
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    companion object {
        internal const val defaultIndex = 0
    }
}
