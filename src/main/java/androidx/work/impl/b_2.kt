/*
 * A Runnable that picks one of many captured tasks by an integer and reads its three stored values
 * by casting them to the types that task expects. A few branches do their work inline: finishing a
 * WorkManager worker in a Processor, applying a work request update into a settable future,
 * running a callable into a bolts completion source, chaining a returned Task into a Play services
 * completion source, and diffing adapter lists. The remaining branches only cast the values and
 * pass them to a method on another class. Nothing is shared between runs beyond the instance's own
 * fields. The caller must pair each opcode with values of matching types, because a mismatch only
 * surfaces as a ClassCastException when run is called.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession
import androidx.recyclerview.widget.DiffUtil
import androidx.work.Logger
import androidx.work.WorkRequest
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.impl.a5
import com.applovin.impl.b5
import com.applovin.impl.c2
import com.applovin.impl.c4_2
import com.applovin.impl.d2
import com.applovin.impl.e1
import com.applovin.impl.h7
import com.applovin.impl.i8
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n5
import com.applovin.impl.q2
import com.applovin.impl.q4
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0
import com.applovin.impl.v1_2
import com.applovin.impl.y0_2
import com.applovin.impl.z2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1zSDK
import com.appsflyer.internal.AFc1wSDK
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.quadetor.base.base.BaseAdapter
import com.quadetor.base.base.DispatchRunnable
import com.quadetor.base.callback.IAdapterDiffCallback
import com.quadetor.base.tool.thread.ThreadUtils

import io.oblatec.internal.a0.q
import io.oblatec.internal.a0.u
import io.oblatec.internal.b.t_2
import io.oblatec.internal.e.i
import io.oblatec.internal.r0.l

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Runs one of several captured tasks; [opcode] selects the task and how
 * [target], [firstArg] and [secondArg] are interpreted.
 */
class b_2(@JvmField val target: Any?, @JvmField val opcode: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any opcode outside 0 to 28, negative values included, falls through to the adapter diff
        // branch at the end.
        when (opcode) {
            0 -> {
                val processor = target as Processor
                val future = firstArg as ListenableFuture<*>
                val workerWrapper = secondArg as WorkerWrapper
                val tag = Processor.TAG
                // Defaults to true, so if get() throws InterruptedException or ExecutionException,
                // the work is reported to listeners as needing a reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e2: ExecutionException) {
                }
                // Holding mLock makes the lookup, the cleanup and the listener calls one step with
                // respect to other code that synchronizes on the same lock.
                synchronized(processor.mLock) {
                    val generationalId = workerWrapper.workGenerationalId
                    val work_spec_id = generationalId.workSpecId
                    // Another generation of the work may already have replaced this wrapper.
                    if (processor.getWorkerWrapperUnsafe(work_spec_id) === workerWrapper) {
                        processor.cleanUpWorkerUnsafe(work_spec_id)
                    }
                    Logger.get().debug(tag, "" + processor.javaClass.simpleName + " " + work_spec_id + " executed; reschedule = " + needsReschedule)
                    // Each outer listener is told the generational id and the flag even when the
                    // wrapper was not cleaned up because a newer one had replaced it.
                    for (listener in processor.mOuterListeners) {
                        listener.onExecuted(generationalId, needsReschedule)
                    }
                }
                return
            }
            1 -> {
                val workManagerImpl = firstArg as WorkManagerImpl
                val workRequest = secondArg as WorkRequest
                val settableFuture = target as SettableFuture<Any?>
                // A future the caller has already cancelled is left untouched and no update is
                // attempted.
                if (!settableFuture.isCancelled) {
                    try {
                        // Runs the update with the manager's processor, database, configuration
                        // and schedulers, then completes the future with whatever updateWorkImpl
                        // returns.
                        settableFuture.set(WorkerUpdater.updateWorkImpl(workManagerImpl.getProcessor(), workManagerImpl.getWorkDatabase(), workManagerImpl.getConfiguration(), workManagerImpl.getSchedulers(), workRequest.workSpec, workRequest.tags))
                    } catch (th: Throwable) {
                        // Every Throwable, errors included, is routed into the future so that
                        // waiters receive it instead of it escaping on the executor thread.
                        settableFuture.setException(th)
                    }
                }
                return
            }
            2 -> {
                // This opcode and the plain forwarding ones after it differ only in their casts,
                // which fix the argument types each opcode accepts. Casts to nullable types, as in
                // opcodes 4, 5 and 20, let null values through to the callee.
                l.a_2.h(target as l.a_2, firstArg as t_2, secondArg as i)
                return
            }
            3 -> {
                u.a_2.f(target as u.a_2, firstArg as u, secondArg as q)
                return
            }
            4 -> {
                com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, firstArg as String?, secondArg as String?)
                return
            }
            5 -> {
                c4_2.g(target as c4_2, firstArg as View?, secondArg as List<*>?)
                return
            }
            6 -> {
                c4_2.a(target as c4_2, firstArg as String, secondArg as Runnable)
                return
            }
            7 -> {
                d2.b(target as d2, firstArg as c2, secondArg as List<*>)
                return
            }
            8 -> {
                e1.b(target as e1, firstArg as com.applovin.impl.sdk.ad.b_2, secondArg as CustomTabsSession)
                return
            }
            9 -> {
                e1.a(target as e1, firstArg as List<*>, secondArg as CustomTabsSession)
                return
            }
            10 -> {
                h7.b(target as k, firstArg as String, secondArg as com.applovin.impl.sdk.ad.b_2)
                return
            }
            11 -> {
                i8.d(target as i8, firstArg as com.applovin.impl.sdk.network.e, secondArg as AppLovinPostbackListener)
                return
            }
            12 -> {
                l8.d(target as WebView, firstArg as String, secondArg as q4)
                return
            }
            13 -> {
                MaxAdViewImpl.l(target as MaxAdViewImpl, firstArg as com.applovin.impl.mediation.ads.a_2.a_3, secondArg as com.applovin.impl.i)
                return
            }
            14 -> {
                MaxFullscreenAdImpl.b_2.a(target as MaxFullscreenAdImpl.b_2, firstArg as z2, secondArg as MaxAd)
                return
            }
            15 -> {
                MaxFullscreenAdImpl.b_2.b(target as MaxFullscreenAdImpl.b_2, firstArg as String, secondArg as MaxError)
                return
            }
            16 -> {
                n5.e(target as n5, firstArg as b5, secondArg as a5.a_2)
                return
            }
            17 -> {
                q2.Q(target as MaxAdReviewListener, firstArg as String, secondArg as MaxAd)
                return
            }
            18 -> {
                q4.a(target as q4, firstArg as Executor, secondArg as q4.b_2)
                return
            }
            19 -> {
                com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2, firstArg as com.applovin.impl.sdk.network.d, secondArg as AppLovinPostbackListener)
                return
            }
            20 -> {
                ImageViewUtils.g(target as k, firstArg as Bitmap?, secondArg as ImageView?)
                return
            }
            21 -> {
                v1_2.l(target as v1_2, firstArg as com.applovin.impl.b_2, secondArg as q4)
                return
            }
            22 -> {
                y0_2.b(target as y0_2, firstArg as u0, secondArg as Activity?)
                return
            }
            23 -> {
                AFb1zSDK.b(target as AFb1zSDK, firstArg as Context?, secondArg as Intent?)
                return
            }
            24 -> {
                AFc1wSDK.d(target as AFc1wSDK, firstArg as Throwable?, secondArg as String?)
                return
            }
            25 -> {
                val taskCompletionSource = firstArg as TaskCompletionSource<Any?>
                val callable = secondArg as Callable<*>
                // A null token means the task cannot be cancelled from outside, and it always runs
                // the callable.
                val cancellationToken = target as CancellationToken?
                if (cancellationToken != null && cancellationToken.isCancellationRequested) {
                    // Cancellation is only checked before the callable starts; a request made
                    // while call() is running is not seen here.
                    taskCompletionSource.setCancelled()
                    return
                }
                try {
                    // The callable's return value, null included, becomes the task result.
                    taskCompletionSource.setResult(callable.call())
                    return
                } catch (e3: CancellationException) {
                    // A CancellationException from the callable marks the task cancelled rather
                    // than failed. This catch must stay ahead of the Exception catch because
                    // CancellationException is a subclass of it.
                    taskCompletionSource.setCancelled()
                    return
                } catch (exc: Exception) {
                    // Any other checked or runtime exception becomes the task error; Errors are
                    // not caught and propagate out of run.
                    taskCompletionSource.setError(exc)
                    return
                }
            }
            26 -> {
                CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler, firstArg as LoginClient.Request, secondArg as Bundle?)
                return
            }
            27 -> {
                NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, firstArg as LoginClient.Request, secondArg as Bundle?)
                return
            }
            28 -> {
                val callable2 = target as Callable<*>
                val executor = firstArg as Executor
                val taskCompletionSource2 = secondArg as com.google.android.gms.tasks.TaskCompletionSource<*>
                val executorService = Utils.a
                // The callable must return a Task. Its completion is handed, on the given
                // executor, to a continuation built with the completion source, so the source is
                // settled later and not within this run.
                try {
                    (callable2.call() as Task<Any?>).continueWith(executor, com.google.firebase.crashlytics.internal.common.c(2, taskCompletionSource2))
                    return
                } catch (exc2: Exception) {
                    // Only exceptions thrown synchronously, by call(), by the cast or by
                    // continueWith, reach the completion source here.
                    taskCompletionSource2.setException(exc2)
                    return
                }
            }
            else -> {
                val baseAdapter = target as BaseAdapter
                // The adapter's diff callback is reused, so it is loaded with the old list (first
                // value) and the new list (second value) before the diff is computed.
                val diffCallback: IAdapterDiffCallback = baseAdapter.diffCallback
                val arrayList = firstArg as ArrayList<Any>
                val arrayList2 = secondArg as ArrayList<Any>
                diffCallback.refresh(arrayList, arrayList2)
                // calculateDiff runs on the current thread, which keeps the list comparison off
                // the UI thread. Only the adapter, the new list and the resulting DiffResult are
                // posted through ThreadUtils to the UI thread, wrapped in a DispatchRunnable with
                // opcode 0.
                ThreadUtils.runInUIThread(DispatchRunnable(baseAdapter, 0, arrayList2, DiffUtil.calculateDiff(diffCallback)))
                return
            }
        }
    }
}
