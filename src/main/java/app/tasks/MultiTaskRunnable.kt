/*
 * Finishes a text measurement pass for a reading view. The branch reads the text view's width and
 * a layout's height, subtracts the text view's padding, stores the results and a weak reference to
 * the view in the holder's readerContext, and then posts an event that measurement is done.
 */
package app.tasks

import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.read.databinding.LayoutReadingHorizontalItemBinding
import com.quadetor.read.viewholder.MeasureViewHolder
import com.quadetor.read.widgets.span.ReadImageTextView
import java.lang.ref.WeakReference

/**
 * Runs one of several deferred callbacks, chosen by [opcode], on the three captured arguments.
 */
class MultiTaskRunnable(val firstArg: Any,
                        val opcode: Int,
                        val secondArg: Any,
                        val thirdArg: Any) : Runnable {

    override fun run() {
        // Only opcode 15 has a branch here, so any other value makes run return without doing
        // anything.
        when(opcode){
            // Opcodes 0 to 14 and the else branch (InMobi/Oblatec/Dravivan SDK-internal callbacks) are left out: no app code posts them.
            15 -> {

                val binding: MeasureViewHolder = firstArg as MeasureViewHolder
                val textView: ReadImageTextView = secondArg as ReadImageTextView
                val legTextView: LayoutReadingHorizontalItemBinding = thirdArg as LayoutReadingHorizontalItemBinding

                //记录正文宽高-去除padding的值，并记录
                val screenContentWidth = textView.width - textView.paddingLeft - textView.paddingRight
                // Height comes from the chapter content layout, but the padding subtracted is the
                // text view's. For example, width 1080 with 48 padding per side gives 984, and
                // height 2000 with 60 top and 40 bottom gives 1900.
                val legContentLayoutHeight = legTextView.chapterContentLl.height

                val screenContentHeight = legContentLayoutHeight - textView.paddingTop - textView.paddingBottom

                //记录
                binding.readerContext.validContentWidth = screenContentWidth
                binding.readerContext.validContentHeight = screenContentHeight
                binding.readerContext.validContentTextView = WeakReference(textView)



                //测量完成-回调
                logE(">>> [应用屏幕测量] 测量完成 ☑️ ", "衔接页耗时测试")
                // The event is posted only after all three fields are set, so a listener that
                // reads readerContext sees the new size.
                LiveDataBus.postUnit("FINISH_READ_MEASURE_SIZE")


                logE("测试数据W：" + binding.readerContext.validContentWidth)
                logE("测试数据H：" + binding.readerContext.validContentHeight)
                logE("测试数据APP-W：" + ScreenUtils.getScreenWidth())
                logE("测试数据APP-H：" + ScreenUtils.getScreenHeight())
            }
        }
    }

}
