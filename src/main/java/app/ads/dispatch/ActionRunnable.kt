package app.ads.dispatch

import android.graphics.Rect
import android.media.AudioTrack
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.iab.omid.library.tradplus.adsession.AdEvents
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.getPxInt
import com.quadetor.business.transformer.ScalePageTransformer
import com.quadetor.read.adapter.BookEndingRecommendAdapter
import com.quadetor.read.viewholder.reader.end.BookEndHorizontalViewHolder
import com.quadetor.read.viewholder.reader.end.BookEndVerticalViewHolder
import com.quadetor.read.viewholder.reader.end.HorizontalCoverItemClickListener
import com.quadetor.read.viewholder.reader.end.HorizontalCoverPageCallback
import com.quadetor.read.viewholder.reader.end.VerticalCoverItemClickListener
import com.quadetor.read.viewholder.reader.end.VerticalCoverPageCallback
import com.litao.slider.anim.SliderValueAnimation
import com.litao.slider.effect.AnimationEffect
import com.dravivan.sdk.video.exo.a0_2
import com.dravivan.sdk.video.exo.audio.u0
import com.dravivan.sdk.video.exo.audio.w
import com.dravivan.sdk.video.exo.e0
import com.dravivan.sdk.video.exo.e2
import com.dravivan.sdk.video.exo.i0
import com.dravivan.sdk.video.exo.m0_2
import com.dravivan.sdk.video.exo.util.i
import com.tp.ads.t_2
import com.tp.ads.x
import com.tp.ads.y
import com.tp.adx.sdk.InnerNativeMgr
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.bean.TPNativeInfo
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import com.tp.vast.VastManager
import io.oblatec.internal.q0.v

class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Casts target and argument according to kind; a pairing that does not match the kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val value = target as AnimationEffect
                // The reverse animation runs only while the effect's view is still attached;
                // otherwise this run does nothing.
                if (ViewCompat.isAttachedToWindow(value.a)) {
                    (argument as SliderValueAnimation).reverse()
                }
                return
            }

            1 -> {
                val value = target as a0_2
                value.a(argument as e0)
                return
            }

            2 -> {
                val value = target as i0
                value.b(argument as e2)
                return
            }

            3 -> {
                val value = target as InnerNativeMgr
                // Stays null when no asset carries an image, so isCover below receives 0 for both
                // width and height.
                var imgAsset: TPNativeInfo.Asset.Img? = null
                // Image size hint: asset 201 first, asset 203 as fallback
                value.p?.let { info ->
                    val assets = info.assets
                    for (asset in assets) {
                        if (201 == asset.id && asset.img != null) {
                            imgAsset = asset.img
                            break
                        }
                    }
                    if (imgAsset == null) {
                        for (asset in assets) {
                            if (203 == asset.id && asset.img != null) {
                                imgAsset = asset.img
                                break
                            }
                        }
                    }
                }
                val b = InnerImpressionUtils.needViewVisible(value.l)
                val view = argument as ViewGroup
                var continueFlag = false
                // The visibility gate applies only when needViewVisible says so for this ad;
                // otherwise every view goes straight to the cover check.
                if (b) {
                    if (view.visibility != View.VISIBLE || !view.isShown) {
                        InnerLog.v("InnerSDK", "view is not visible")
                        value.a(view)
                        continueFlag = true
                    } else {
                        // A side of 100 px or less, or no part of the view on screen, counts as
                        // not visible.
                        if (view.width <= 100 || view.height <= 100
                            || !view.getGlobalVisibleRect(Rect())
                        ) {
                            value.a(view)
                            continueFlag = true
                        }
                    }
                }
                // The view failed a visibility check and a(view) was already called, so the count
                // is not advanced.
                if (continueFlag) {
                    return
                }
                if (!InnerImpressionUtils.isCover(
                        view,
                        value.l,
                        imgAsset?.w ?: 0,
                        imgAsset?.h ?: 0
                    )
                ) {
                    // x_2 grows by one per run that passes every check; a covered view leaves it
                    // unchanged.
                    value.x_2 += 1
                } else {
                    value.a(view)
                    return
                }

                // The impression is reported only once the number of passing runs reaches the
                // valid count; until then a(view) is called.
                if (value.x_2 >= InnerImpressionUtils.getValidCount(value.l)) {
                    value.w = view
                    // Work in t_2 is posted to the main thread, while the end-ad signal and the
                    // VAST URL reporting below run on the current thread.
                    InnerTaskManager.getInstance().runOnMainThread(t_2(value))
                    if (value.m_3 != null) {
                        value.m_3.sendShowEndAd(1)
                    }
                    y.a().let {
                        val vastVideoConfig = value.o.vastVideoConfig
                        y.b(vastVideoConfig)
                        x.b(
                            value.n,
                            value.m_3,
                            VastManager.getVastNetworkMediaUrl(value.o.vastVideoConfig)
                        )

                    }
                    Log.i("InnerSDK", "onShown")
                    if (value.e != null) {
                        value.e.onAdImpression()
                    }
                } else {
                    value.a(view)
                }
                return

            }

            4 -> {
                val value = target as InnerSplashMgr
                // Same lookup as kind 3, read from q instead of p; a missing asset again gives 0
                // by 0 to isCover.
                var imgAsset: TPNativeInfo.Asset.Img? = null
                // Image size hint: asset 201 first, asset 203 as fallback
                value.q?.let { info ->
                    val assets = info.assets
                    for (asset in assets) {
                        if (201 == asset.id && asset.img != null) {
                            imgAsset = asset.img
                            break
                        }
                    }
                    if (imgAsset == null) {
                        for (asset in assets) {
                            if (203 == asset.id && asset.img != null) {
                                imgAsset = asset.img
                                break
                            }
                        }
                    }
                }

                val b = InnerImpressionUtils.needViewVisible(value.m_3)
                val view = argument as ViewGroup
                var continueFlag = false
                // Same thresholds as kind 3: at most 100 px on a side, or nothing on screen, fails
                // the check.
                if (b) {
                    if (view.visibility != View.VISIBLE || !view.isShown) {
                        InnerLog.v("InnerSDK", "view is not visible")
                        value.a(view)
                        continueFlag = true
                    } else {
                        if (view.width <= 100 || view.height <= 100
                            || !view.getGlobalVisibleRect(Rect())
                        ) {
                            value.a(view)
                            continueFlag = true
                        }
                    }
                }
                if (continueFlag) {
                    return
                }
                if (!InnerImpressionUtils.isCover(
                        view,
                        value.m_3,
                        imgAsset?.w ?: 0,
                        imgAsset?.h ?: 0
                    )
                ) {
                    // C plays the role x_2 has in kind 3.
                    value.C += 1
                } else {
                    value.a(view)
                    return
                }

                // Besides the shared reporting, a present k also gets OM loaded and
                // impressionOccurred events, in that order.
                if (value.C >= InnerImpressionUtils.getValidCount(value.m_3)) {
                    value.B = view
                    if (value.k != null) {
                        val createValvaBex = AdEvents.createValvaBex(value.k)
                        // createValvaBex may return null here; the events are then skipped and the
                        // impression is still reported below.
                        if (createValvaBex != null) {
                            createValvaBex.loaded()
                            createValvaBex.impressionOccurred()
                        }
                    }
                    if (value.n != null) {
                        value.n.sendShowEndAd(1)
                    }
                    y.a().let {
                        val vastVideoConfig = value.d()
                        y.b(vastVideoConfig)
                        x.b(
                            value.o,
                            value.n,
                            VastManager.getVastNetworkMediaUrl(value.d())
                        )

                    }
                    Log.i("InnerSDK", "onShown")
                    if (value.e != null) {
                        value.e.onAdImpression()
                    }
                } else {
                    value.a(view)
                }
                return

            }

            5 -> {
                val value = target as AudioTrack
                u0.a(value, argument as i)
                return
            }

            6 -> {
                val value = target as w
                value.b(argument as String?)
                return
            }

            7 -> {
                val value = target as com.dravivan.sdk.video.exo.drm.i
                value.b(argument as m0_2?)
                return
            }

            8 -> {
                val value = target as BookEndHorizontalViewHolder

                // One-time setup: this block runs only while recommendAdapter is null, so later
                // runs only submit a new list.
                if (value.recommendAdapter == null) {
                    val bind = value.bind.mainEnding
                    val vp = bind.moreGreatVp
                    value.recommendAdapter = BookEndingRecommendAdapter()
                    vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    vp.setPageTransformer(ScalePageTransformer())
                    // Keeps two pages on each side laid out, so the side pages shown through the
                    // padding are already built.
                    vp.offscreenPageLimit = 2

                    // 添加这行代码可以让除了当前页之外的左右页露出
                    val firstView = vp.getChildAt(0)
                    // 父布局是RecyclerView，所以要使用RecyclerView的属性：
                    if (firstView is RecyclerView) {
                        // clipToPadding:这个属性默认为true。设置为false后，那么Padding的区域也可以显示Item;
                        firstView.setPadding(getPxInt(25), 0, (ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0)
                        // With a 1080 px wide screen the right padding is 702 px, so the current
                        // page sits left and the next pages show in the padding.
                        firstView.clipToPadding = false
                    }
                    vp.registerOnPageChangeCallback(
                        HorizontalCoverPageCallback(
                            value
                        )
                    )
                    // The page callback is registered before the adapter is attached.
                    vp.adapter = value.recommendAdapter

                    value.recommendAdapter!!.setOnItemClickListener(HorizontalCoverItemClickListener(value))

                    val showBookEndingRecommends =
                        value.readerContext.bookEndingRecommends?.list?.getOrNull(0)
                    if (showBookEndingRecommends != null) {
                        value.showRecommend(showBookEndingRecommends)
                    }
                }

                // Both outcomes of takeIf give back the argument list.
                val list = (argument as MutableList<BookDetail>).takeIf {
                    it.size > 5
                } ?: argument as MutableList<BookDetail>
                // toMutableList always builds a new list, so the adapter never holds the caller's
                // list instance.
                value.recommendAdapter?.submitList(list.toMutableList())
                return
            }

            9 -> {
                val value = target as BookEndVerticalViewHolder

                // Same one-time setup as kind 8, keyed on endingRecommendAdapter and using
                // bindBookDetail for the first recommendation.
                if (value.endingRecommendAdapter == null) {
                    val vp = value.binding.moreGreatVp
                    value.endingRecommendAdapter = BookEndingRecommendAdapter()
                    vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    vp.setPageTransformer(ScalePageTransformer())
                    vp.offscreenPageLimit = 2

                    // 添加这行代码可以让除了当前页之外的左右页露出
                    val firstView = vp.getChildAt(0)
                    // 父布局是RecyclerView，所以要使用RecyclerView的属性：
                    if (firstView is RecyclerView) {
                        // clipToPadding:这个属性默认为true。设置为false后，那么Padding的区域也可以显示Item;
                        firstView.setPadding(getPxInt(25), 0, (ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0)
                        // Same padding as kind 8: 25 on the left and 65% of the app screen width
                        // on the right.
                        firstView.clipToPadding = false
                    }
                    vp.registerOnPageChangeCallback(
                        VerticalCoverPageCallback(
                            value
                        )
                    )
                    vp.adapter = value.endingRecommendAdapter

                    value.endingRecommendAdapter!!.setOnItemClickListener(VerticalCoverItemClickListener(value))

                    val showBookEndingRecommends =
                        value.readerContext.bookEndingRecommends?.list?.getOrNull(0)
                    if (showBookEndingRecommends != null) {
                        value.bindBookDetail(showBookEndingRecommends)
                    }
                }

                val list = (argument as MutableList<BookDetail>).takeIf {
                    it.size > 5
                } ?: argument as MutableList<BookDetail>
                value.endingRecommendAdapter?.submitList(list.toMutableList())
                return
            }

            else -> {
                // Every kind other than 0 to 9 lands here, so target must be a v and argument a
                // v.c.
                val value = target as v
                v.a(value, argument as v.c)
                return
            }
        }
    }
}
