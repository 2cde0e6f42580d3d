/*
 * Packs many unrelated one-argument callbacks into one function object, with `kind` choosing the
 * behaviour each time `invoke` runs. Each branch casts the argument to the type it expects and
 * returns either a computed value or Unit. The branches step SQLite statements, pull a regex
 * group, tag a Sku and post it on the event bus, open policy screens through appService, and test
 * chapters against ReadChapterTypeManager predicates. Others turn sequences, iterables and indexed
 * values into iterators or plain values. An argument of the wrong type for the chosen kind throws
 * ClassCastException.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.arouter.appService
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.server_config.ReadChapterTypeManager
import com.quadetor.business.server_config.entity.ChapterEntity

/**
 * `kind` is fixed at construction, so an instance always runs the same branch; any value outside
 * 0..28 reaches the else branch.
 */
class MergedLambda(val kind: Int,) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                return Unit
            }
            1 -> {
                val statement = argument as SQLiteStatement
                // `step()` moves to the next row, so the returned Boolean is true only when the
                // statement produced a row.
                return statement.step()
            }
            2 -> {
                val statement = argument as SQLiteStatement
                // Reads column 0 of every row and narrows it to Int, so duplicates collapse and a
                // statement with no rows yields an empty set; a value past Int range wraps, e.g.
                // 4294967297 becomes 1.
                return buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            3 -> {
                val match = argument as MatchResult
                // `groupValues[0]` is the whole match, so index 1 is the first capture group; a
                // pattern with no group throws IndexOutOfBoundsException.
                return match.groupValues[1]
            }
            4 -> {
                val sku = argument as Sku
                // The Sku is changed in place before it is posted, so ON_CLICK_SKU subscribers see
                // which source sent it; kind 5 differs only in that tag.
                sku.from = "flip_native_sku"
                LiveDataBus.postObject("ON_CLICK_SKU", Sku::class.java, sku)
                return Unit
            }
            5 -> {
                val sku = argument as Sku
                sku.from = "content_A"
                LiveDataBus.postObject("ON_CLICK_SKU", Sku::class.java, sku)
                return Unit
            }
            6 -> {
                // When appService is null, the safe call returns null instead of a result; kinds 8
                // and 9 repeat 6 and 7.
                return appService?.launchPrivacy()
            }
            7 -> {
                return appService?.launchTermsOfService()
            }
            8 -> {
                return appService?.launchPrivacy()
            }
            9 -> {
                return appService?.launchTermsOfService()
            }
            10 -> {
                val netOk = argument as Boolean
                // The attribution event is posted only when the flag is false; true does nothing.
                if (!netOk) {
                    UNClientSdkManager.postAttributionReadyEvent()
                }
                return Unit
            }
            11 -> {
                // Kinds 11 to 18 each pass the chapter to one ReadChapterTypeManager predicate and
                // return its result unchanged.
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesAllSpecified(chapter)
            }
            12 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesCountryUserTypeWithoutCampaign(chapter)
            }
            13 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesCountryWithMissingUserTypeOrCampaign(chapter)
            }
            14 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesCountryWithoutUserType(chapter)
            }
            15 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesCountryWithoutCampaign(chapter)
            }
            16 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesUserTypeOnly(chapter)
            }
            17 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesCampaignOnly(chapter)
            }
            18 -> {
                val chapter = argument as ChapterEntity
                return ReadChapterTypeManager.matchesAllDefault(chapter)
            }
            // Kinds 19 to 22, like kind 0, ignore the argument and return Unit.
            19 -> {
                return Unit
            }
            20 -> {
                return Unit
            }
            21 -> {
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                // Because of erasure, only the Sequence type itself is checked here, not its
                // element type.
                val seq = argument as Sequence<Any>
                return seq.iterator()
            }
            24 -> {
                val iterable = argument as Iterable<Any>
                return iterable.iterator()
            }
            // This branch has no statements, so control leaves the `when` and the argument itself
            // is returned.
            25 -> {
            }
            26 -> {
                val indexedValue = argument as IndexedValue<*>
                return indexedValue.value
            }
            27 -> {
                // Returns true only for a null argument, whatever the kind of any other value.
                return argument == null
            }
            28 -> {
                // Kind 28 needs a String and returns the same instance unchanged.
                val text = argument as String
                return text
            }
            else -> {
                // Any other CharSequence, e.g. a StringBuilder holding "ab", becomes a new String
                // "ab"; a null argument throws at the cast.
                val text = argument as CharSequence
                return text.toString()
            }
        }
        // Only kind 25 gets here, since every other branch returns or throws first.
        return argument
    }
}
