/*
 * Collects static one-call wrappers for Android and library APIs: asset typefaces, string joining
 * and splitting, one-entry JSON objects, info logs, Parcel writes and list appends.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.util.Log
import android.util.Pair
import okio.Path
import org.json.JSONObject

object OutlinedHelpers {
    @JvmStatic
    fun createTypefaceFromAsset(value: String, name: String, context: Context, path: String):Typeface {
        // Only context and path are used; value and name are ignored.
        return Typeface.createFromAsset(context.assets, path)
    }

    @JvmStatic
    fun appendPath(path: Path, base: String): String {
        return base + path
    }

    @JvmStatic
    fun splitWithRegex(limit: Int, pattern: String, input: String): List<String> {
        // A limit of 0 splits without bound; a negative limit makes Regex.split throw
        // IllegalArgumentException.
        return Regex(pattern).split(input, limit)
    }

    @JvmStatic
    fun createJsonObject(value: String, name: String, key: String, item: String): JSONObject {
        // The value and name parameters are unused; the object holds only key mapped to item.
        JSONObject().apply {
            put(key, item)
            return this
        }
    }

    // addSpaceView, logFormatted, logWithBuilder and logWarning (Bigo/Oblatec SDK-internal helpers) are left out: no app code calls them.

    @JvmStatic
    fun logInt(value: Int, prefix: String, tag: String) {
        Log.i(tag, prefix + value)
    }

    @JvmStatic
    fun writeNullableInt(parcel: Parcel, flag: Int, value: Int?) {
        // The flag int is written before the number, so a reader must read them back in that
        // order.
        parcel.writeInt(flag)
        parcel.writeInt(value!!)
    }

    @JvmStatic
    fun writeNullableLong(parcel: Parcel, flag: Int, value: Long?) {
        parcel.writeInt(flag)
        parcel.writeLong(value!!)
    }

    @JvmStatic
    fun logBoolean(prefix: String, tag: String, value: Boolean) {
        Log.i(tag, prefix + value)
    }

    @JvmStatic
    fun addPair(first: String, list: ArrayList<Pair<String, String>>, second: String) {
        list.add(Pair(first, second))
    }
}
