/*
 * Lays out tags supplied by an HYTagAdapter and tracks which positions are selected. setAdapter
 * registers this layout as the adapter's change listener and builds the children through
 * populateTags, and onChanged rebuilds them the same way, so the adapter must be set before either
 * runs. Each adapter view is wrapped in a TagView, which holds the checked state and takes the
 * click. The selected positions live in selectedList, which onSaveInstanceState writes into a
 * Bundle as a "|"-joined string and onRestoreInstanceState reads back and re-checks.
 */
package com.quadetor.business.widget.hyflow

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.tools.pxInt
import com.quadetor.novel.component.adapter.TagClickListener
import com.zhy.view.flowlayout.TagView

import java.util.HashSet

class HYTagFlowLayout<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HYFlowLayout(context, attrs),
		HYTagAdapter.OnDataChangedListener {
	/**
	 * Declared lateinit, so reading it before setAdapter throws.
	 */
	lateinit var tagAdapter: HYTagAdapter<T>
	@JvmField
	var maxSelectCount = -1
	private val logTag = "TagFlowLayout"
	@JvmField
	val selectedList: MutableSet<Int> = HashSet()
	private val keyChoosePos = "key_choose_pos"
	private val keyDefault = "key_default"

	init {
		// Reads the select limit and the single-line flag from the HYFlowLayout attributes, then
		// recycles the array.
		val ta = context.obtainStyledAttributes(attrs, R.styleable.HYFlowLayout)
		maxSelectCount = ta.getInt(R.styleable.HYFlowLayout_h_max_select, -1)
		singleLine = ta.getBoolean(R.styleable.HYFlowLayout_h_single, false)
		ta.recycle()
	}

	/**
	 * Replaces every child with one TagView wrapper per adapter position.
	 */
	fun populateTags() {
		removeAllViews()
		val adapter = tagAdapter
		val preCheckList = tagAdapter.preCheckedList
		for (i in 0 until adapter.count) {
			val tagViewContainer = adapter.getView(this, i, adapter.getItem(i))
			val tagView = TagView(context)
			// Lets the inner view mirror the wrapper's checked and pressed state, so its selector
			// drawables follow the TagView.
			tagViewContainer!!.isDuplicateParentStateEnabled = true
			// The wrapper takes the inner view's params; without them it gets WRAP_CONTENT with a
			// 5f margin, converted by pxInt, on every side.
			if (tagViewContainer.layoutParams != null) {
				tagView.layoutParams = tagViewContainer.layoutParams
			} else {
				val lp = MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
				lp.setMargins(
					5f.pxInt,
					5f.pxInt,
					5f.pxInt,
					5f.pxInt
				)
				tagView.layoutParams = lp
			}
			// The inner view then fills its wrapper.
			tagViewContainer.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			tagView.addView(tagViewContainer)
			addView(tagView)
			// A position is checked if it is pre-checked or if adapter.setSelected returns true
			// for it.
			if (preCheckList.contains(i)) {
				selectTag(i, tagView)
			}
			if (tagAdapter.setSelected(i, adapter.getItem(i))) {
				selectTag(i, tagView)

			}
			// The wrapper, not the inner view, receives the click.
			tagViewContainer.isClickable = false
			tagView.setOnClickListener(TagClickListener(this, tagView, i))
		}
		// Only the pre-checked positions are added to selectedList here.
		selectedList.addAll(preCheckList)
	}

	fun selectTag(i: Int, tagView: TagView) {
		tagView.isChecked = true
		// Passes the inner view so the adapter can restyle it.
		tagAdapter.onSelected(i, tagView.tagView)
	}

	fun getAdapter(): HYTagAdapter<T> {
		return tagAdapter
	}

	fun getSelectedList(): Set<Int> {
		// Returns a copy, so callers cannot change the layout's own set.
		return HashSet(selectedList)
	}

	override fun onChanged() {
		// Cleared before the rebuild, so selections do not carry over to new data.
		selectedList.clear()
		populateTags()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val childCount = childCount
		for (i in 0 until childCount) {
			// Hides a wrapper whose inner view is GONE, so the flow measurement gives it no space.
			val tagView = getChildAt(i) as TagView
			if (tagView.visibility == View.GONE) {
				continue
			}
			if (tagView.tagView.visibility == View.GONE) {
				tagView.visibility = View.GONE
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onRestoreInstanceState(state: Parcelable) {
		if (state is Bundle) {
			val bundle = state
			// Expects the format written by onSaveInstanceState, for example "0|2" selects
			// positions 0 and 2.
			var mSelectPos = bundle.getString(keyChoosePos)
			if (!TextUtils.isEmpty(mSelectPos)) {
				val splitStr = mSelectPos!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
					.toTypedArray()
				for (pos in splitStr) {
					val index = Integer.parseInt(pos)
					selectedList.add(index)
					// Re-checks the restored positions on the children that already exist.
					val tabView = getChildAt(index) as TagView
					selectTag(index, tabView)
				}
			}
			// The superclass state is nested under keyDefault.
			super.onRestoreInstanceState(bundle.getParcelable(keyDefault))
		} else {
			super.onRestoreInstanceState(state)
		}
	}

	override fun onSaveInstanceState(): Parcelable {
		val bundle = Bundle()
		bundle.putParcelable(keyDefault, super.onSaveInstanceState())
		var selectPos = ""
		// For example {0, 2} builds "0|2|", and the trailing "|" is then cut off to give "0|2". An
		// empty set is stored as "".
		if (selectedList.isNotEmpty()) {
			for (key in selectedList) {
				selectPos += "$key|"
			}
			selectPos = selectPos.substring(0, selectPos.length - 1)
		}
		bundle.putString(keyChoosePos, selectPos)
		return bundle
	}

	fun setAdapter(adapter: HYTagAdapter<T>) {
		tagAdapter = adapter
		tagAdapter.setOnDataChangedListener(this)
		selectedList.clear()
		populateTags()

	}

	var selectListener: OnSelectListener? = null


	var tagClickListener: OnTagClickListener? = null

	/**
	 * if you has already select more than max , so it will be clear .
	 *
	 * @param maxCount
	 */
	fun setMaxSelectCount(maxCount: Int) {
		// For example, with 3 selected and maxCount 2, the whole set is cleared rather than
		// trimmed.
		if (selectedList.size > maxCount) {
			logE(
				"you has already select more than " + maxCount + " views , so it will be clear .",
				logTag
			)
			selectedList.clear()
		}
		maxSelectCount = maxCount
	}

	interface OnTagClickListener {
		/**
		 * 点击事件
		 *
		 * @param view     : 点击的tag
		 * @param position : 点击tag的位置
		 * @param parent   : FlowLayout
		 * @return
		 */
		fun onTagClick(view: View?, position: Int, parent: HYFlowLayout?): Boolean
	}

	interface OnSelectListener {
		/**
		 * 选中的tag
		 *
		 * @param selectPosSet
		 */
		fun onSelected(selectPosSet: Set<Int>?)
	}

	fun setOnSelectListener(onSelectListener: OnSelectListener?) {
		selectListener = onSelectListener
	}

	fun setOnTagClickListener(onTagClickListener: OnTagClickListener?) {
		tagClickListener = onTagClickListener
	}

	companion object {
		const val defaultIndex = 0
	}
}
