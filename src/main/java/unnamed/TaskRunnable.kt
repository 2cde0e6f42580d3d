/*
 * Defers one of thirty actions, picked by the integer kind, until a thread or handler runs this
 * Runnable. Kinds 0 to 28 each cast target and argument to the types that action needs, and every
 * other value falls to the Graph batch progress report. A kind paired with objects of the wrong
 * types throws a cast exception only when run() executes, not at construction. Apart from the
 * image move, the queue push, the transaction chaining, the work notifications, the network
 * dispatch and the Graph callbacks, the branches just forward to a helper on the target's type.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Typeface
import android.media.MediaCodec
import android.net.Uri
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.WorkInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.m2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.ProgressOutputStream
import com.google.common.util.concurrent.ListenableFuture
import com.quadetor.business.network.networktool.NetworkMonitorManager
import com.quadetor.business.network.networktool.NetworkState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.persistence.FilePreferences

import io.oblatec.internal.a0.z
import io.oblatec.internal.g.v
import io.oblatec.internal.r.c
import io.oblatec.internal.r0.l
import io.oblatec.internal.r0.m

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {

    @Suppress("NestedBlockDepth")
    override fun run() {
        when (kind) {
            0 -> {
                val travelAnimationPosition = argument as PointF
                val moveImageView = target as ImageView

                // Centers the view on the point using integer halves: a point x of 200 with width
                // 51 gives 200 - 25 = 175.
                moveImageView.x = travelAnimationPosition.x - (moveImageView.width / 2)
                moveImageView.y = (travelAnimationPosition.y - (moveImageView.height / 2))
                moveImageView.alpha = 0.8f
            }
            1 -> {
                Store.a(target as Int?, argument as String?)
            }
            2 -> {
                c.a(target as c, argument as MediaCodec?)
            }
            3 -> {
                val connections = (target as TrustedWebActivityServiceConnectionPool).b
                connections.remove(argument as Uri?)
            }
            4 -> {
                val viewTransition: ViewTransition = target as ViewTransition
                val views = argument as Array<out View>
                // Stamps the "sets" tag with the current time and clears the "clears" tag on every view.
                if (viewTransition.p != -1) {
                    for (view in views) {
                        // nanoTime is read once per view, so views in one call can get slightly
                        // different stamps; a tag id of -1 skips its loop entirely.
                        view.setTag(viewTransition.p, System.nanoTime())
                    }
                }
                if (viewTransition.q != -1) {
                    for (view in views) {
                        view.setTag(viewTransition.q, null)
                    }
                }
            }
            5 -> {
                (target as ResourcesCompat.FontCallback)
                    .onFontRetrieved(argument as Typeface)
            }
            6 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = argument as Runnable
                // If offer returns false, check throws IllegalStateException with this message and
                // drainQueue is not reached; otherwise the runnable is queued and the queue is
                // drained at once.
                check(dispatchQueue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                dispatchQueue.drainQueue()
            }
            7 -> {
                val runnable: Runnable = target as Runnable
                val transactionExecutor: TransactionExecutor = argument as TransactionExecutor
                // The finally block makes scheduleNext run even when the task throws, so the
                // executor moves on to its next task while the exception still leaves run().
                try {
                    runnable.run()
                } finally {
                    transactionExecutor.scheduleNext()
                }
            }
            8 -> {
                val processor: Processor = target as Processor
                val workGenerationalId = argument as WorkGenerationalId
                // Listeners in j are walked while holding the lock object k, and each gets
                // onExecuted with this id and false, so no reschedule is requested.
                synchronized(processor.k) {
                    for (listener in processor.j as List<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, false)
                    }
                }
            }
            9 -> {
                val wrapper: WorkerWrapper = target as WorkerWrapper
                // The argument future is cancelled with interruption only when s is already
                // cancelled; otherwise this kind does nothing.
                if (wrapper.s.isCancelled) {
                    val future: ListenableFuture<*> = argument as ListenableFuture<*>
                    future.cancel(true)
                }
            }
            10 -> {
                val timeLimiter: TimeLimiter = target as TimeLimiter
                // The token names the work to stop, and the stop reason is always the timeout
                // constant.
                timeLimiter.b.stopWork(
                    argument as StartStopToken,
                    WorkInfo.STOP_REASON_TIMEOUT
                )
            }
            11 -> {
                val listeners: List<ConstraintListener<Any?>> = target as List<ConstraintListener<Any?>>
                val workConstraintsTracker: ConstraintTracker<Any?> =
                    argument as ConstraintTracker<Any?>
                for (listener: ConstraintListener<Any?> in listeners) {
                    // Every listener gets the same tracker value e; an empty list makes this a
                    // no-op.
                    listener.onConstraintChanged(workConstraintsTracker.e)
                }
            }
            12 -> {
                val foregroundRunnable: WorkForegroundRunnable = target as WorkForegroundRunnable
                // A cancelled b cancels the settable future too; otherwise the future is chained
                // to the foreground-info future from f and completes when that one does.
                val cancelled = foregroundRunnable.b.isCancelled
                val future: SettableFuture<Any?> = argument as SettableFuture<Any?>
                if (!cancelled) {
                    future.setFuture(
                        foregroundRunnable.f.getForegroundInfoAsync()
                    )
                } else {
                    future.cancel(true)
                }
            }
            13 -> {
                FilePreferences.a(
                    target as FilePreferences,
                    argument as HashMap<String, Any?>
                )
            }
            // Kinds 14 to 16 and 18 to 27 cast the argument to a nullable type, so a null argument
            // is forwarded rather than rejected, while a null target still fails its non-null
            // cast.
            14 -> {
                l.a_2.i(target as l.a_2, argument as String?)
            }
            15 -> {
                l.a_2.c(target as l.a_2, argument as Exception?)
            }
            16 -> {
                l.a_2.b(target as l.a_2, argument as m?)
            }
            17 -> {
                val networkStateObserver: NetworkMonitorManager =
                    target as NetworkMonitorManager

                // For each registered owner, every method whose monitorFilter contains the new
                // state is invoked reflectively on its owner with that state; a null filter gives
                // null, and true == null is false, so such methods are skipped.
                networkStateObserver.registrations.forEach { methodsByTarget ->
                    methodsByTarget.value.forEach { networkMethod ->
                        if (true == networkMethod.monitorFilter?.contains(argument as NetworkState)) {
                            networkMethod.method?.invoke(
                                networkMethod.any,
                                argument as NetworkState
                            )
                            // The stored state changes only when at least one method matched, and
                            // it is rewritten once per match; an exception from invoke stops the
                            // remaining dispatch.
                            networkStateObserver.state = argument as NetworkState
                        }
                    }
                }
            }
            18 -> {
                z.h(target as z, argument as v?)
            }
            19 -> {
                val activity = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.c(activity, argument as Long?)
            }
            20 -> {
                val activity = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.d(activity, argument as m2?)
            }
            21 -> {
                com.applovin.impl.adview.a_2.a(
                    target as com.applovin.impl.adview.a_2,
                    argument as MotionEvent?
                )
            }
            22 -> {
                val helper = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.t(helper, argument as WebView?)
            }
            23 -> {
                val adView = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.p(adView, argument as AppLovinAd?)
            }
            24 -> {
                val adView = target as com.applovin.impl.sdk.nativeAd.b_2
                com.applovin.impl.sdk.nativeAd.b_2.e(adView, argument as AppLovinNativeAdImpl?)
            }
            25 -> {
                ImageViewUtils.b(
                    target as ImageView,
                    argument as Bitmap?
                )
            }
            26 -> {
                AppLovinAdapterAdViewListener.a(
                    target as AppLovinAdapterAdViewListener,
                    argument as AppLovinAd?
                )
            }
            27 -> {
                (target as AccessTokenManager).a(
                    argument as AccessToken.AccessTokenRefreshCallback?
                )
            }
            28 -> {
                // Per-request callbacks all run before any batch callback, so batch listeners see
                // a batch whose requests have already been answered.
                processGraphResponse(
                    pairs = target as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>,
                    requests = argument as GraphRequestBatch
                )
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here.
                setupBatchProgressCallback(
                    batchProgressCallback = target as GraphRequestBatch.OnProgressCallback,
                    batchProgressOutputStream = argument as ProgressOutputStream
                )
            }
        }
    }

    companion object {
        private fun processGraphResponse(
            pairs: ArrayList<Pair<GraphRequest.Callback, GraphResponse>>,
            requests: GraphRequestBatch
        ) {
            val iterator: Iterator<Pair<GraphRequest.Callback, GraphResponse>> =
                pairs.iterator()
            while (iterator.hasNext()) {
                val next: Pair<GraphRequest.Callback, GraphResponse> =
                    iterator.next()
                // Each pair's callback gets its own response; `!!` throws NullPointerException for
                // a null half, and the callbacks after it and all batch callbacks are then
                // skipped.
                next.first!!.onCompleted(next.second!!)
            }
            val iterator2: Iterator<GraphRequestBatch.Callback> =
                requests.callbacks.iterator()
            while (iterator2.hasNext()) {
                // Every batch callback receives the whole batch, not a single response.
                iterator2.next().onBatchCompleted(requests)
            }
        }

        private fun setupBatchProgressCallback(
            batchProgressCallback: GraphRequestBatch.OnProgressCallback,
            batchProgressOutputStream: ProgressOutputStream
        ) {
            // The three values are passed in the order b, batchProgress, maxProgress, read from
            // the stream at the moment this runs.
            batchProgressCallback.onBatchProgress(
                batchProgressOutputStream.b,
                batchProgressOutputStream.batchProgress,
                batchProgressOutputStream.maxProgress
            )
        }
    }
}
