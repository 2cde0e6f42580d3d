/*
 * Lets one Runnable class stand in for many deferred calls: the constructor captures an opcode and
 * two untyped arguments, and run later switches on the opcode, casts both arguments to the types
 * that branch expects and passes them to a static or instance method. There are twenty-nine
 * numbered cases plus a fallback. Nothing is checked when the object is built, so a wrong pairing
 * of opcode and arguments fails with a ClassCastException only when run executes. Three branches
 * add guards: one takes a worker's lock and two consult the crash-shield handler before calling
 * in.
 */
package app.tasks

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.setRetry
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D1
import com.inmobi.media.F0
import com.inmobi.media.Yd
import com.inmobi.media.c9
import com.inmobi.media.f7
import com.inmobi.media.j1_2
import com.inmobi.media.l2
import com.inmobi.media.l9
import com.inmobi.media.m6_2
import com.inmobi.media.nb
import com.inmobi.media.ob
import com.inmobi.media.q8
import com.inmobi.media.se
import com.inmobi.media.t1_2
import com.inmobi.media.we
import com.inmobi.media.x2
import com.inmobi.media.xc
import com.inmobi.media.yc
import com.inmobi.media.z5
import com.inmobi.media.z6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.dravivan.sdk.video.exo.util.g0
import com.dravivan.sdk.video.exo.util.i0
import com.dravivan.sdk.video.exo.video.w
import com.dravivan.sdk.video.exo.video.y
import io.oblatec.internal.b0.c
import io.oblatec.internal.d.g_2
import io.oblatec.sdk.b_2
import io.oblatec.sdk.`b_2$a$a`
import java.util.ArrayList

/**
 * Runs one of several deferred callbacks, chosen by [opcode], on the two captured arguments.
 */
class DispatchRunnable(val opcode: Int, val firstArg: Any, val secondArg: Any) : Runnable {

    override fun run() {
        // Each branch casts firstArg and secondArg with unchecked as-casts, so the arguments must
        // have been stored in the order and types that branch reads; opcode 2, for example, needs
        // an l9 first and a Uri second, and swapping them throws here rather than in the
        // constructor.
        when(opcode){
            0 -> {
                val from: f7 = firstArg as f7
                val completion: Context = secondArg as Context

                f7.a(from, completion)
            }
            1 -> {
                // Unlike most branches, this one reads secondArg first; the secondary constructor
                // stores the Context as secondArg, so the two agree.
                val context: Context = secondArg as Context
                val target: j1_2 = firstArg as j1_2

                j1_2.a(context, target)
            }
            2 -> {
                val target: l9 = firstArg as l9
                val it: Uri = secondArg as Uri

                l9.a(target, it)
            }
            3 -> {
                val target: m6_2 = firstArg as m6_2
                val callback: F0 = secondArg as F0

                m6_2.a(target, callback)
            }
            4 -> {
                val block: Function1<*, *> = firstArg as Function1<*, *>
                val it : nb = secondArg as nb

                ob.a(block, it)
            }
            5 ->{
                // Only secondArg is cast here; firstArg is passed on as Any, so any object is
                // accepted for it.
                val item : Any = firstArg
                val result: q8 = secondArg as q8

                q8.a(item, result)
            }
            6 -> {
                val from : se = firstArg as se
                val completion : Any = secondArg

                se.a(from, completion)
            }
            7 ->{
                val from : com.inmobi.media.k = firstArg as com.inmobi.media.k
                val completion : String = secondArg as String

                t1_2.b(from, completion)
            }
            8 -> {
                val from : we = firstArg as we
                val runnable : Yd = secondArg as Yd

                // Opcodes 8 to 12 share the receiver type we and differ only in the second
                // argument, whose declared type picks the overload of we.a at compile time: opcode
                // 11 with a ByteArray reaches a(we, ByteArray), while opcode 12 with a String
                // reaches a(we, String).
                we.a(from, runnable)
            }
            9 -> {
                val from : we = firstArg as we
                val param : AdMetaInfo = secondArg as AdMetaInfo

                we.a(from, param)
            }
            10 -> {
                val from : we = firstArg as we
                val param : D1 = secondArg as D1

                we.a(from, param)
            }
            11 -> {
                val from : we = firstArg as we
                val param : ByteArray = secondArg as ByteArray

                we.a(from, param)
            }
            12 -> {
                val from : we = firstArg as we
                val param : String = secondArg as String

                we.a(from, param)
            }
            13 -> {
                val s : l2 = firstArg as l2
                val time: z5 = secondArg as z5

                x2.a(s, time)
            }
            14 -> {
                val target : xc = firstArg as xc
                val id : yc = secondArg as yc

                xc.a(target, id)
            }
            15 -> {
                val from : z6 = firstArg as z6
                val completion : c9? = secondArg as c9?

                z6.a(from, completion)
            }
            16 ->{
                val key: c.c_2 = firstArg as c.c_2
                val param: io.oblatec.internal.a0.t_2.a_2 = secondArg as io.oblatec.internal.a0.t_2.a_2

                c.c_2.a(key,param)
            }
            17 -> {
                val key: c.d = firstArg as c.d
                val param: io.oblatec.internal.b0.a_2 = secondArg as io.oblatec.internal.b0.a_2

                c.d.a(key,param)
            }
            18 -> {
                val listener : SdkInitializationListener = firstArg as SdkInitializationListener
                val placement : String = secondArg as String

                InMobiSdk.c(listener,placement)
            }
            19 -> {
                val worker : ConstraintTrackingWorker = firstArg as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val innerFuture : ListenableFuture<ListenableWorker.Result> = secondArg as ListenableFuture<ListenableWorker.Result>

                // Holding worker.lock makes the constraint check and the future update a single
                // step with respect to any other code that synchronizes on the same lock, so
                // areConstraintsUnmet cannot change between the test and the call.
                synchronized(worker.lock) {
                    // When constraints are unmet, the outer future is passed to setRetry and
                    // innerFuture is not used; otherwise setFuture makes the outer future follow
                    // innerFuture and complete with whatever result it produces.
                    if(worker.areConstraintsUnmet){
                        worker.future.setRetry()
                    }else{
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            20 -> {
                val callback : g_2.a_2 = firstArg as g_2.a_2
                val param : String = secondArg as String

                g_2.a_2.d(callback,param)
            }
            21 -> {
                val from: b_2 = firstArg as b_2
                val completion : io.oblatec.internal.z0.a_2 = secondArg as io.oblatec.internal.z0.a_2

                `b_2$a$a`.a(from,completion)
            }
            22 -> {
                val from: LevelPlayNativeAd = firstArg as LevelPlayNativeAd
                val completion : IronSourceError = secondArg as IronSourceError

                LevelPlayNativeAd.e(from,completion)
            }
            23 -> {
                val from: io.oblatec.internal.f.c.f_2 = firstArg as io.oblatec.internal.f.c.f_2
                val completion : io.oblatec.internal.b.t_2 = secondArg as io.oblatec.internal.b.t_2

                io.oblatec.internal.f.c.f_2.b(from,completion)
            }
            24 -> {
                val from: i0 = firstArg as i0
                val completion : g0 = secondArg as g0

                // Opcodes 24 to 27 call instance methods on firstArg rather than static helpers;
                // 25 and 27 both call from.a, and the y or Exception type of the second argument
                // decides which overload runs.
                from.a(completion)
            }
            25 -> {
                val from: w = firstArg as w
                val completion : y = secondArg as y

                from.a(completion)
            }
            26 -> {
                val from: w = firstArg as w
                val completion : String = secondArg as String

                from.b(completion)
            }
            27 -> {
                val from: w = firstArg as w
                val completion : Exception = secondArg as Exception

                from.a(completion)
            }
            28 -> {
                val rootView: View = firstArg as View
                val WeakView : MetadataViewObserver = secondArg as MetadataViewObserver

                // If the crash-shield handler has already marked MetadataViewObserver as crashing,
                // the branch returns without touching the view.
                if(CrashShieldHandler.isObjectCrashing(MetadataViewObserver::class.java)) {
                    return
                }
                try {
                    // Only EditText roots are passed to b; any other View is ignored.
                    if(rootView is EditText) {
                        WeakView.b(rootView)
                    }
                } catch (Throwable : Throwable) {
                    CrashShieldHandler.handleThrowable(Throwable,MetadataViewObserver::class.java)
                }
            }
            else -> {
                // Any opcode outside 0 to 28, negatives included, lands here, and its arguments
                // are read as a billing wrapper and a Runnable.
                val billingWrapper : InAppPurchaseBillingClientWrapper = firstArg as InAppPurchaseBillingClientWrapper
                val runnable : Runnable = secondArg as Runnable


                // Uses the same crash-shield guard as opcode 28, keyed on
                // InAppPurchaseBillingClientWrapper.
                if(CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                    return
                }

                try {

                    // A new ArrayList is built from billingWrapper.r, so the callee gets a copy of
                    // its current elements and later changes to r do not reach that list.
                    billingWrapper.a("inapp",ArrayList(billingWrapper.r),runnable)
                } catch (Throwable : Throwable) {
                    CrashShieldHandler.handleThrowable(Throwable,InAppPurchaseBillingClientWrapper::class.java)
                }
            }
        }
    }

    /**
     * Convenience constructor for opcode 1. It takes the Context first but stores it as secondArg,
     * with target as firstArg, which is the layout the opcode 1 branch expects.
     */
    constructor(c: Context,target: j1_2) : this(1,target, c)

}
