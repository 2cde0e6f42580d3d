/*
 * Vertical container that wraps string tags into horizontal rows of inflated TextViews, truncating
 * each tag past 21 characters with an ellipsis. At most three rows receive tags. Rows are built
 * only once the view has a width. setDataList lays them out at once when the width is known.
 * Otherwise the global layout listener added in onFinishInflate builds them on the first pass with
 * both width and data, then removes itself. Each tag gets a MultiTypeClickListener built with type
 * 3, this view and the tag text. The OnTagClick set here is only stored and returned by
 * getOnTagClick.
 */
package com.quadetor.business.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener

class CustomTextViewGroup(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private var dataList: List<String> =  listOf()
    /**
     * 创建标签视图
     * @param text 标签文本
     * @return TextView 创建的标签视图
     */
    private fun createTagView(text: String): TextView {
        // 从布局文件中加载标签视图
        val textView = LayoutInflater.from(context).inflate(R.layout.layout_user_history_item, null) as TextView
        // 设置标签文本
        // 如果文本长度超过21个字符，则截取前21个字符并添加省略号
        textView.text = if (text.length > 21) text.subSequence(0, 21).toString() + "..." else text
        // 设置单行显示
        textView.setSingleLine()
        // 设置最多显示一行
        textView.maxLines = 1
        // 设置超出范围时使用省略号
        textView.ellipsize = TextUtils.TruncateAt.END

        // 创建布局参数对象，设置宽度和高度
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 将dp转换为px值
        val dimens = SizeUtils.dp2px(6f)
        // 设置边距
        layoutParams.setMargins(0, dimens, dimens, dimens)
        // 应用布局参数
        textView.layoutParams = layoutParams
        // 测量视图大小
        textView.measure(0, 0)
        // The measure(0, 0) call above uses unspecified specs, so measuredWidth holds the tag's
        // natural width before it is attached. layoutTags relies on this when fitting rows.
        return textView
    }

    /**
     * 布局标签视图
     *
     * 该方法负责将数据列表中的标签数据以视图形式布局到父容器中。
     */
    private fun layoutTags() {
        // 移除当前父容器中的所有视图
        removeAllViews()
        // 初始化行容器和行索引
        var currentRow: LinearLayout? = null
        var rowIndex = 0
        // 遍历数据列表，为每个数据项创建并布局标签视图
        for (tag in dataList) {
            // 限制最多显示的行数
            if (rowIndex > 3) {
                // rowIndex counts rows added so far, so the loop ends on the tag after a fourth
                // row was opened.
                break
            }

            // 创建标签视图并设置点击事件
            val textView = createTagView(tag)
            textView.setOnClickListener(MultiTypeClickListener(3, this@CustomTextViewGroup, tag))
            if (currentRow == null) {
                // 如果当前行为空，创建新的行容器
                currentRow = LinearLayout(context)
                currentRow.orientation = HORIZONTAL

                // 将新的行容器添加到父容器中
                addView(currentRow)
                rowIndex++
            } else {
                // 计算当前行的宽度是否足以容纳新的标签视图
                var currentWidth = 0
                for (j in 0 until currentRow.childCount) {
                    currentWidth += currentRow.getChildAt(j).measuredWidth
                }
                val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                // The row width is the sum of the children's measured widths, without their
                // margins. The limit subtracts the width of a "w" tag and the new tag's start and
                // end margins from the view width. Example: width 1000, a "w" tag of 60 and
                // margins totalling 18 give a limit of 922. A row holding tags of 300 and 250
                // cannot take a 400 tag because 950 exceeds 922, so the tag opens a new row.
                if (currentWidth + textView.measuredWidth > width - createTagView("w").measuredWidth - layoutParams.marginStart - layoutParams.marginEnd) {
                    // 如果当前行宽度不足，创建新的行容器
                    currentRow = LinearLayout(context)
                    currentRow.orientation = HORIZONTAL
                    addView(currentRow)
                    rowIndex++
                }
            }
            // 如果行索引不超过3，将标签视图添加到当前行
            if (rowIndex <= 3) {
                // A tag that opened a fourth row is not added, and that empty row stays in the
                // container.
                currentRow.addView(textView)
            }
        }
    }

    /**
     * 设置数据列表的方法。
     * @param data 数据列表，类型为字符串列表。
     */
    fun setDataList(data: List<String>) {
        // 将传入的数据列表赋值给类的属性
        this.dataList = data
        // 如果视图宽度为0 或 数据列表为空，直接返回，不进行布局
        if (width == 0 || data.isEmpty()) {
            // Without a width, the data is only stored for the global layout listener. An empty
            // list also clears the existing rows so old tags do not remain.
            if (data.isEmpty()) removeAllViews()
            return
        }
        // 对标签进行布局
        layoutTags()
        // 请求布局更新
        requestLayout()
    }

    // 标签点击监听器的变量，用于处理标签点击事件
    private  var tagClickListener: OnTagClick? = null

    /**
     * 设置标签点击监听器
     * @param l 标签点击监听器实例，用于处理标签点击事件
     */
    fun setOnTagClick(l: OnTagClick) {
        this.tagClickListener = l
    }

    fun getOnTagClick(): OnTagClick?{
        return tagClickListener
    }

    init {
        orientation = VERTICAL
    }

    // 重写 onFinishInflate 方法，在视图加载完成后执行
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 添加全局布局监听器，以监听视图的尺寸变化
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 如果视图宽度为 0 或者数据列表为空，则不进行后续操作
                if (width == 0 || dataList.isEmpty()) {
                    // Returning here keeps the listener registered, so it retries on later layout
                    // passes until both width and data are present.
                    return
                }
                // 执行布局操作
                layoutTags()
                // 请求视图重新布局
                requestLayout()
                // 移除全局布局监听器，以避免重复执行
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 标签点击事件的接口定义。
     * 该接口用于回调通知选择了某个标签。
     */
    interface OnTagClick{
        /**
         * 当一个标签被选中时调用此方法。
         * @param tagStr 被选中的标签文本。
         */
        fun onSelectTag(tagStr:String)
    }
}
