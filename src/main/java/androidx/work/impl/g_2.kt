/*
 * Runs one of nine deferred tasks picked by taskType, with its arguments held in five untyped
 * slots that each branch casts back to the types it needs. Branch 0 applies an update to named
 * unique work: it checks the stored chain, then either updates the stored periodic spec in place
 * or enqueues fresh work, and reports the result on an OperationImpl. Branch 4 rebuilds a
 * TextView's text with optional icon spans, and it needs the view's layout to exist already. The
 * remaining branches unpack their slots and pass them in a fixed order to static helpers
 * elsewhere.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import com.applovin.impl.d1_2
import com.applovin.impl.m2
import com.applovin.impl.x8
import com.applovin.impl.z2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.security.OidcSecurityUtil
import com.inmobi.media.l2
import com.inmobi.media.q2
import com.inmobi.media.r2
import com.ironsource.Sd
import com.ironsource.`cb$a`
import com.ironsource.i5
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.model.AdPayload
import com.vungle.ads.internal.util.PathProvider
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * The meaning of target, label, operand, extra and extra2 depends entirely on taskType, so a slot
 * filled with the wrong type fails with a ClassCastException only when run() executes.
 */
class g_2(val target: Any?, val label: Any?, val operand: Any?, val extra: Any?, val extra2: Any?, val taskType: Int) : Runnable {
    /**
     * Builds the icon-and-text task (taskType 4). The text goes into label, the leading icon into
     * operand, the trailing icon into extra, and the builder that receives the output into extra2.
     */
    constructor(
        textView: TextView,
        leadingIcon: Drawable?,
        trailingIcon: Drawable?,
        result: SpannableStringBuilder,
        text: String?
    ) : this(
        taskType = 4, target = textView, label = text, operand = leadingIcon, extra = trailingIcon, extra2 = result
    )

    /**
     * Builds taskType 8, which the else branch of run() handles. The Ref holder goes into operand
     * and the String into label, which is the reverse of their order in this constructor's
     * parameters.
     */
    constructor(
        hostname: URL,
        exception: Ref.ObjectRef<*>,
        connection: String?,
        lock: ReentrantLock,
        condition: Condition
    ) : this(
        taskType = 8, target = hostname, label = connection, operand = exception, extra = lock, extra2 = condition
    )

    override fun run() {
        // Every taskType other than 0 through 7 falls into the else branch, not only 8.
        when (taskType) {
            0 -> {
                val workManagerImpl = target as WorkManagerImpl
                val name = label as String
                val operation = operand as OperationImpl
                val enqueueNew = extra as () -> Unit
                val workRequest = extra2 as WorkRequest
                val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                val currentWorkSpecs = workSpecDao.getWorkSpecIdAndStatesForName(name)
                // Each row is one work item registered under the name, so more than one row means
                // a chain, and a chain cannot be updated.
                if (currentWorkSpecs.size > 1) {
                    val error = "Can't apply UPDATE policy to the chains of work."
                    operation.markState(Operation.State.FAILURE(UnsupportedOperationException(error)))
                    return
                }

                val current = currentWorkSpecs.firstOrNull()
                // With no row for the name there is nothing to update, so the request is enqueued
                // as new work and no failure is reported.
                if (current == null) {
                    // Work Chain does not exist. Enqueue as a new
                    enqueueNew()
                    return
                }

                val id = current.id
                val workSpec = workSpecDao.getWorkSpec(id)
                // The name index listed this id, but the spec row itself is missing, so the
                // failure carries both the id and the name.
                if (workSpec == null) {
                    val t = IllegalStateException(
                        androidx.concurrent.futures.a_2.n(
                            "WorkSpec with ",
                            id,
                            ", that matches a name \"",
                            name,
                            "\", wasn't found"
                        )
                    )
                    operation.markState(Operation.State.FAILURE(t))
                    return
                }
                // An update must keep the worker's type, so a stored one-time spec rejects the
                // update.
                if (!workSpec.isPeriodic) {
                    operation.markState(Operation.State.FAILURE(UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                    return
                }
                // A live periodic spec is updated in place. A cancelled one falls through to the
                // code below, which deletes it and enqueues the request as new work.
                if (current.state !== WorkInfo.State.CANCELLED) {
                    // The spec from the new request takes the stored id, so the update writes to
                    // the existing row.
                    val oldWorkSpec = workRequest.workSpec.copy(id)
                    try {
                        val processor = workManagerImpl.processor
                        val workDatabase = workManagerImpl.workDatabase
                        val configuration = workManagerImpl.configuration
                        val schedulers = workManagerImpl.schedulers
                        val tags = workRequest.tags
                        WorkerUpdater.a(
                            processor,
                            workDatabase,
                            configuration,
                            schedulers,
                            oldWorkSpec,
                            tags
                        )
                        operation.markState(Operation.SUCCESS)
                    } catch (throwable: Throwable) {
                        operation.markState(Operation.State.FAILURE(throwable))
                    }
                    return
                }
                // The cancelled row is deleted before enqueueNew runs, so the name refers only to
                // the new work afterwards.
                workSpecDao.delete(id)
                enqueueNew()
            }

            1 -> {
                val viewTreeObserver = extra as ViewTreeObserver
                val adLayoutListener = extra2 as x8
                val childView = label as View
                val container = operand as FrameLayout
                // Unpacks the slots and forwards them unchanged. The same pattern is used by
                // branches 2, 3, 5, 6 and 7.
                d1_2.b(target as d1_2, childView, container, viewTreeObserver, adLayoutListener)
            }

            2 -> {
                val container = extra as ViewGroup
                val activity = extra2 as Activity
                m2.d(target as m2, label as Lifecycle, operand as AppLovinAd, container, activity)
            }

            3 -> {
                val parentActivity = extra as Activity
                val activityCallback = extra2 as com.applovin.impl.mediation.ads.a_2.a_3?
                MediationServiceImpl.h(
                    target as MediationServiceImpl,
                    label as z2,
                    operand as com.applovin.impl.mediation.h?,
                    parentActivity,
                    activityCallback
                )
            }

            4 -> {
                // Rebuilds the text with optional leading/trailing icons, cutting it with "..." when ellipsized
                val textView = target as TextView
                val initialMaxLines = textView.maxLines
                val initialLineCount = textView.lineCount
                val ellipsisCounts = IntArray(initialLineCount)
                // The last laid-out line decides whether the text was cut. This needs
                // textView.layout to be non-null and the view to have at least one line.
                val hasEllipsis =
                    textView.layout.getEllipsisCount(initialLineCount - 1) > 0
                val leadingIcon = operand as Drawable?
                val result = extra2 as SpannableStringBuilder
                var paddingBeforeAddCount = 0
                // A tab is a one-character placeholder that the leading ImageSpan draws over. Each
                // icon costs two characters of the visible text when the text is ellipsized.
                if (leadingIcon != null) {
                    result.append("\t")
                    paddingBeforeAddCount += 2
                }
                val trailingIcon = extra as Drawable?
                if (!hasEllipsis) {
                    // When nothing is cut, the full text is used, and a trailing tab is appended
                    // whether or not a trailing icon exists.
                    result.append(label as String).append("\t")
                } else {
                    for (i in 0 until initialLineCount) {
                        ellipsisCounts[i] = textView.layout.getEllipsisCount(i)
                    }
                    val originalText = SpannableStringBuilder()
                    var previousLineEndPos = 0
                    // Reassembles the text that is actually visible by joining each line's slice,
                    // from the previous line's end to this line's end, of the current text.
                    for (j in 0 until initialLineCount) {
                        var lineEndPos = textView.layout.getLineEnd(j)
                        // Only the line at maxLines minus one has its end pulled back by its
                        // ellipsis count, so the hidden characters are dropped.
                        if (j == initialMaxLines - 1 && ellipsisCounts[j] > 0) {
                            lineEndPos -= ellipsisCounts[j]
                        }
                        originalText.append(
                            textView.getText().subSequence(previousLineEndPos, lineEndPos)
                        )
                        previousLineEndPos = lineEndPos
                    }
                    if (trailingIcon != null) {
                        paddingBeforeAddCount += 2
                    }
                    // Drops two characters per icon from the end, then adds "...". For example,
                    // visible "Hello world" (11 chars) with both icons keeps "Hello w", giving
                    // "\tHello w...\t".
                    result.append(
                        originalText.toString()
                            .substring(0, originalText.length - paddingBeforeAddCount)
                    ).append("...")
                    if (trailingIcon != null) {
                        result.append("\t")
                    }
                }
                val resultString = result.toString()
                if (leadingIcon != null) {
                    // An ImageSpan draws its drawable at the drawable's bounds, so each icon is
                    // given its intrinsic size before the span is attached.
                    leadingIcon.setBounds(
                        0, 0,
                        leadingIcon.intrinsicWidth.toInt(),
                        leadingIcon.intrinsicHeight.toInt()
                    )
                    // Index 0 holds the leading tab only when result arrives empty. Any earlier
                    // content would be covered instead.
                    result.setSpan(
                        ImageSpan(leadingIcon),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (trailingIcon != null) {
                    trailingIcon.setBounds(
                        0, 0,
                        trailingIcon.getIntrinsicWidth(),
                        trailingIcon.getIntrinsicHeight()
                    )
                    // The span covers the final character, which is the trailing tab appended by
                    // either path above.
                    result.setSpan(
                        ImageSpan(trailingIcon),
                        resultString.length - 1,
                        resultString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.setText(result)
            }

            5 -> {
                val callback = extra as i5
                val initListener = extra2 as LevelPlayInitListener
                `cb$a`.c(
                    target as LevelPlayInitRequest,
                    label as Sd,
                    operand as Context,
                    callback,
                    initListener
                )
            }

            6 -> {
                val downloader = extra as Downloader
                val executor = extra2 as VungleThreadPoolExecutor
                MraidJsLoader.a(
                    target as MraidJsLoader.DownloadResultListener,
                    label as AdPayload,
                    operand as PathProvider,
                    downloader,
                    executor
                )
            }


            7 -> {
                val callback = extra as r2
                val webView = extra2 as WebView
                q2.a(
                    target as q2,
                    label as l2,
                    operand as Handler,
                    callback,
                    webView
                )
            }

            else -> {
                val lock = extra as ReentrantLock
                val hostname = target as URL
                val exception = operand as Ref.ObjectRef<Exception>
                val connection = label as String
                val condition = extra2 as Condition
                // Passes the lock and the condition along with the other slots. Any locking or
                // signalling happens inside the callee.
                OidcSecurityUtil.a(
                    hostname,
                    exception,
                    connection,
                    lock,
                    condition
                )
            }
        }
    }
}
