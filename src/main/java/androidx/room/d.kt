/*
 * Runs one of two deferred actions chosen by `kind`, using the receiver, driver and argument fixed
 * at construction. Kind 0 opens a connection under the name in `argument`, then either configures
 * it behind a reentrancy guard or applies per-connection setup, and returns it. The other kind
 * refreshes a featured tab: it shows content, rebuilds the grid decoration and, on the first tab
 * and page, saves tab info and requests a pull.
 */
package androidx.room

import com.quadetor.business.cache.saveTabInfo
import com.quadetor.novel.component.fragment.FeaturedTabFragment
import com.quadetor.novel.component.fragment.FeaturedTabFragmentUpdateItemDecoration
import com.quadetor.novel.databinding.FragmentFeaturesTabBinding
import kotlin.math.abs

class d(val receiver: Any?, val kind: Int, val driver: Any?, val argument: Any?, ) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val self = receiver as BaseRoomConnectionManager
                // `b` is true only while `configureDatabase` runs, so an open started from inside
                // it throws here.
                if (self.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the database instance during " +
                                "initialization? Maybe in one of the callbacks?"
                    )
                }
                val wrapper = driver as BaseRoomConnectionManager.DriverWrapper
                val db = wrapper.a.open(argument as String)
                val needsConfiguration = !self.a
                if (needsConfiguration) {
                    try {
                        self.b = true
                        self.configureDatabase(db)
                    } finally {
                        // Resetting `b` in `finally` keeps a failed configuration from blocking
                        // every later open.
                        self.b = false
                    }
                } else {
                    self.configurationConnection(db)
                }
                return db
            }
            else -> {
                val self = receiver as FeaturedTabFragment
                (self.binding as FragmentFeaturesTabBinding).smartLayout.showContent()
                val row = driver as List<Any>
                // Uses the row count minus one, never negative: 4 rows give 3, and an empty list
                // gives 1.
                val columnSpec = abs(row.size - 1)
                val discoverGenresContainer = (self.binding as FragmentFeaturesTabBinding).discoverGenresContainer
                // The old decoration is removed before the new one is added so they do not stack;
                // `itemDecoration` must already be set, or `!!` throws.
                discoverGenresContainer.removeItemDecoration(self.itemDecoration!!)
                self.itemDecoration = FeaturedTabFragmentUpdateItemDecoration(columnSpec)
                (self.binding as FragmentFeaturesTabBinding).discoverGenresContainer.addItemDecoration(self.itemDecoration!!)
                if (self.tabIndex == 0 && self.pageIndex == 0) {
                    saveTabInfo(argument as List<Any>)
                    self.featuredViewModel().getDiscoverPull(true)
                }
                return Unit
            }
        }
    }
}
