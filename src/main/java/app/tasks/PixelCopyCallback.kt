/*
 * Forwards the PixelCopy result code, together with the captured flag holder and owner, to the
 * static Qa.a.
 */
package app.tasks

import android.view.PixelCopy
import com.inmobi.media.Qa
import kotlin.jvm.internal.Ref

class PixelCopyCallback(val completed: Ref.BooleanRef, val owner: Qa) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        Qa.a(completed, owner, result)
    }
}
