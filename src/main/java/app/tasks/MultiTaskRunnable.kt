package app.tasks

import android.content.Context
import android.os.Handler
import android.util.Pair
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.read.databinding.LayoutReadingHorizontalItemBinding
import com.quadetor.read.viewholder.MeasureViewHolder
import com.quadetor.read.widgets.span.ReadImageTextView
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.S0
import com.inmobi.media.ec
import com.inmobi.media.l2
import com.inmobi.media.m6_2
import com.inmobi.media.pf
import com.inmobi.media.r2
import com.inmobi.media.v6
import com.inmobi.media.we
import com.inmobi.media.ze
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.dravivan.sdk.video.exo.l1_2
import com.dravivan.sdk.video.exo.n1
import com.dravivan.sdk.video.exo.source.p_2
import com.dravivan.sdk.video.exo.video.w
import io.oblatec.internal.b0.c
import io.oblatec.internal.d.g_2
import java.io.IOException
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Runs one of several deferred callbacks, chosen by [opcode], on the three captured arguments.
 */
class MultiTaskRunnable(val firstArg: Any,
                        val opcode: Int,
                        val secondArg: Any,
                        val thirdArg: Any) : Runnable {

    /**
     * Here opcode is the second constructor parameter, not the first. Each branch casts its
     * arguments to the callee's types, and a mismatch throws ClassCastException out of run(). No
     * branch catches what its callee throws.
     */
    override fun run() {
        when(opcode){
            0 -> {
                val from: S0 = firstArg as S0
                val taskRunner: Function0<*> = secondArg as Function0<*>
                val completion: Function1<*, *> = thirdArg as Function1<*, *>

                S0.a(from,taskRunner,completion)
            }
            1 -> {
                val from: m6_2 = firstArg as m6_2
                val req: ec = secondArg as ec
                val context: Context = thirdArg as Context

                m6_2.a(from, req, context)
            }
            2 -> {
                val config: AdConfig.WebAssetCacheConfig = firstArg as AdConfig.WebAssetCacheConfig
                val from: pf = secondArg as pf
                val context: Context = thirdArg as Context

                pf.a(config, from, context)
            }
            3 -> {
                val s: l2 = firstArg as l2
                val from: r2 = secondArg as r2
                val recorder: Handler = thirdArg as Handler

                r2.a(s,from, recorder)
            }
            4 -> {
                val from: ec = firstArg as ec
                val completion: v6 = secondArg as v6
                val loadStatusMessage: String = thirdArg as String

                v6.a(from, completion, loadStatusMessage)
            }
            5 -> {
                val from: S0 = firstArg as S0
                val completion: we = secondArg as we
                val status: InMobiAdRequestStatus = thirdArg as InMobiAdRequestStatus

                we.a(from, completion, status)
            }
            6 ->{
                val initializationListener : InMobiUnifiedIdInterface = firstArg as InMobiUnifiedIdInterface
                val dsc : JSONObject = secondArg as JSONObject
                val error : Error = thirdArg as Error

                ze.b(initializationListener,dsc,error)
            }
            7 -> {
                val key: c.c_2 = firstArg as c.c_2
                val param: io.oblatec.internal.a0.t_2.a_2 = secondArg as io.oblatec.internal.a0.t_2.a_2
                val exception : IOException = thirdArg as IOException

                c.c_2.b(key,param,exception)
            }
            8 -> {
                val callback : g_2.a_2 = firstArg as g_2.a_2
                val param: io.oblatec.internal.b.t_2 = secondArg as io.oblatec.internal.b.t_2
                val exception : io.oblatec.internal.e.i = thirdArg as io.oblatec.internal.e.i

                g_2.a_2.g(callback,param,exception)
            }
            9 -> {
                val listener : io.oblatec.internal.f.g_2.a_2 = firstArg as io.oblatec.internal.f.g_2.a_2
                val result: io.oblatec.internal.f.g_2 = secondArg as io.oblatec.internal.f.g_2
                val exception : Exception = thirdArg as Exception

                io.oblatec.internal.f.g_2.a_2.c(listener,result,exception)
            }
            10 -> {
                val from : w = firstArg as w
                val param : com.dravivan.sdk.video.exo.m0_2 = secondArg as com.dravivan.sdk.video.exo.m0_2
                val decoderCounters : com.dravivan.sdk.video.exo.decoder.k = thirdArg as com.dravivan.sdk.video.exo.decoder.k

                from.b(param,decoderCounters)
            }
            11 -> {
                val from: l1_2 = firstArg as l1_2
                val completion: com.dravivan.sdk.video.guava.y0_2 = secondArg as com.dravivan.sdk.video.guava.y0_2
                val tracks: com.dravivan.sdk.video.exo.source.u = thirdArg as com.dravivan.sdk.video.exo.source.u

                from.a(completion,tracks)
            }
            12 -> {
                // Opcodes 12 and 13 both call n1.a with a Pair. The type of thirdArg, either p_2
                // or Exception, decides which overload runs.
                val from: n1 = firstArg as n1
                val completion : Pair<*, *> = secondArg as Pair<*, *>
                val info : p_2 = thirdArg as p_2

                from.a(completion,info)
            }
            13 -> {
                val from: n1 = firstArg as n1
                val completion : Pair<*, *> = secondArg as Pair<*, *>
                val trace : Exception = thirdArg as Exception

                from.a(completion,trace)
            }
            14 -> {
                val from: com.dravivan.sdk.video.exo.audio.w = firstArg as com.dravivan.sdk.video.exo.audio.w
                val param: com.dravivan.sdk.video.exo.m0_2 = secondArg as com.dravivan.sdk.video.exo.m0_2
                val decoderCounters: com.dravivan.sdk.video.exo.decoder.k = thirdArg as com.dravivan.sdk.video.exo.decoder.k

                from.b(param,decoderCounters)
            }
            15 -> {

                // This must run after layout. Before layout, View width and height read 0, and the
                // stored content sizes come out negative.
                val binding: MeasureViewHolder = firstArg as MeasureViewHolder
                val textView: ReadImageTextView = secondArg as ReadImageTextView
                val legTextView: LayoutReadingHorizontalItemBinding = thirdArg as LayoutReadingHorizontalItemBinding

                //记录正文宽高-去除padding的值，并记录
                val screenContentWidth = textView.width - textView.paddingLeft - textView.paddingRight
                // The height is taken from the chapter content container, not from the text view,
                // but the text view's vertical padding is still subtracted.
                val legContentLayoutHeight = legTextView.chapterContentLl.height

                // For example, a 1800 px container with 60 px top and 60 px bottom padding gives
                // 1680. A 1080 px wide view with 40 px padding on each side gives a width of 1000.
                val screenContentHeight = legContentLayoutHeight - textView.paddingTop - textView.paddingBottom

                //记录
                binding.readerContext.validContentWidth = screenContentWidth
                binding.readerContext.validContentHeight = screenContentHeight
                // The view is held weakly, so this reference alone does not keep it from being
                // collected.
                binding.readerContext.validContentTextView = WeakReference(textView)



                //测量完成-回调
                logE(">>> [应用屏幕测量] 测量完成 ☑️ ", "衔接页耗时测试")
                // The event is posted only after all three values are stored, so observers of
                // FINISH_READ_MEASURE_SIZE find the new sizes already in place.
                LiveDataBus.postUnit("FINISH_READ_MEASURE_SIZE")


                // These logs only report the stored values and the screen size. They do not feed
                // back into the measurement.
                logE("测试数据W：" + binding.readerContext.validContentWidth)
                logE("测试数据H：" + binding.readerContext.validContentHeight)
                logE("测试数据APP-W：" + ScreenUtils.getScreenWidth())
                logE("测试数据APP-H：" + ScreenUtils.getScreenHeight())
            }
            else -> {
                // Any opcode outside 0 to 15 ends up here and must carry these three argument
                // types.
                val callback: com.dravivan.sdk.video.exo.drm.u = firstArg as com.dravivan.sdk.video.exo.drm.u
                val event : com.dravivan.sdk.video.exo.drm.v? = secondArg as com.dravivan.sdk.video.exo.drm.v?
                val exception : Exception = thirdArg as Exception

                callback.a(event,exception)
            }
        }
    }

}
