/*
 * Thread factory that names each thread it creates and sets its daemon flag. The type field
 * decides how the thread is built. Types 0 and 1 go through the Util helpers of two okhttp
 * packages. Any other value builds a plain Thread directly.
 */
package util.thread

import com.applovin.shadow.okhttp3.internal.Util
import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val name: String,
    val daemon: Boolean,
    val type: Int,
) : ThreadFactory {
    // type selects which bundled okhttp copy builds the thread
    override fun newThread(runnable: Runnable): Thread =
        when (type) {
            0 -> Util.b(name, daemon, runnable)
            1 -> dravivan.okhttp3.internal.Util.a(name, daemon, runnable)
            else -> Thread(
                runnable,
                name,
            ).apply {
                // Set here, before the thread is returned and started, because it cannot be
                // changed once the thread runs.
                isDaemon = daemon
            }
        }
}
