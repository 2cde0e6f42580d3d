/*
 * Static helpers for ad-adapter and JSON-parsing code: logging text built on a caller's
 * StringBuilder, reading lexer or scanner characters at summed offsets, building TPError objects,
 * and filling maps or JSON objects with pairs. The class keeps no state, and each helper works
 * only on its arguments, so the caller owns every builder, map and listener passed in. Helpers
 * that take a builder change it in place, so the logged line is the builder's earlier content
 * followed by the new text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mbridge.msdk.video.bt.component

import android.util.Log
import com.alibaba.fastjson.parser.JSONLexerBase
import com.mbridge.msdk.foundation.tools.LogTools
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.adapter.TPShowAdapterListener
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.common.TPError
import com.tradplus.ads.common.serialization.JSON
import com.tradplus.ads.common.serialization.asm.MethodWriter
import com.tradplus.ads.common.serialization.parser.JSONScanner
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.common.util.LogUtil
import com.tradplus.ads.mgr.autoload.AutoLoadManager
import io.oblatec.internal.util.PanelClickListener
import java.util.Arrays
import java.util.Locale
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import kotlinx.coroutines.flow.noImpl
import org.json.JSONObject

/**
 * Declared abstract with only a companion, so it works as a namespace, and JvmStatic exposes each
 * helper as a static method to Java callers.
 */
abstract class BtComponentHelper {
    companion object {
        @JvmStatic
        fun logThrowable(prefix: String, tag: String?, throwable: Throwable?) {
            // The throwable is joined through string concatenation, so a null throwable puts the
            // word null after the prefix.
            LogTools.logError(tag, prefix + throwable)
        }

        @JvmStatic
        fun showOwnLog(text: String?, builder: StringBuilder) {
            // A null text appends the word null, and the whole buffer is logged, not just text.
            builder.append(text)
            LogUtil.ownShow(builder.toString())
        }

        @JvmStatic
        fun appendAndLog(
            builder: StringBuilder,
            first: String?,
            second: String?,
            utils: CustomLogUtils,
            log: CustomLogUtils.TradPlusLog?
        ) {
            // The first string goes in before the second, e.g. "a" then "b" on an empty builder
            // logs "ab".
            builder.append(first).append(second)
            utils.log(log, builder.toString())
        }

        @JvmStatic
        fun logExceptionMessage(error: Throwable, builder: StringBuilder, tag: String?) {
            // A throwable without a message appends the word null.
            builder.append(error.message)
            LogTools.log(tag, builder.toString())
        }

        /**
         * The three offsets are summed before the lookup, e.g. 10, 2 and 1 read the character at
         * index 13.
         */
        @JvmStatic
        fun readCharFromLexer(i: Int, i1: Int, i2: Int, base: JSONLexerBase): Char =
            base.charAt(i + i1 + i2)

        /**
         * The summed-offset lookup from the previous helper, applied to the TradPlus lexer type.
         */
        @JvmStatic
        fun readCharFromTpLexer(
            i: Int,
            i1: Int,
            i2: Int,
            base: com.tradplus.ads.common.serialization.parser.JSONLexerBase
        ): Char = base.charAt(i + i1 + i2)

        /**
         * The same summed-offset lookup, applied to a JSONScanner.
         */
        @JvmStatic
        fun readCharFromScanner(
            i: Int,
            i1: Int,
            i2: Int,
            scanner: JSONScanner
        ): Char = scanner.charAt(i + i1 + i2)

        @JvmStatic
        fun hashMix(i: Int, i1: Int, text: String): Int =
            (text.hashCode() + i) * i1

        @JvmStatic
        fun addRangeEnd(i: Int, range: IntRange): Int =
            range.endInclusive + i

        @JvmStatic
        fun createError(code: String?, message: String?): TPError =
            TPError(code).apply { errorMessage = message }

        @JvmStatic
        fun createErrorWithCode(code: String?, errorCode: String?, message: String?): TPError =
            TPError(code).apply {
                // The code is set before the message, and both go on the same new error that is
                // returned.
                setErrorCode(errorCode)
                errorMessage = message
            }

        @JvmStatic
        fun logAndGetAutoLoadManager(
            builder: StringBuilder,
            first: String?,
            second: String?,
            utils: CustomLogUtils,
            log: CustomLogUtils.TradPlusLog?
        ): AutoLoadManager {
            builder.append(first).append(second)
            utils.log(log, builder.toString())
            // Logging happens before the singleton is fetched, so the message is written whether
            // or not the caller uses the manager.
            return AutoLoadManager.getInstance()
        }

        @JvmStatic
        fun invokeOnCharAt(sequence: CharSequence, index: Int, block: (Char) -> Any?): Any? {
            // The character is read before block runs, so an out-of-range index fails before block
            // is called.
            return block.invoke(sequence[index])
        }

        @JvmStatic
        fun repeatEquals(count: Int): String {
            // Negative counts are rejected up front, before any allocation.
            if (count < 0) {
                throw IllegalArgumentException("count is negative: $count")
            }
            // Zero returns the empty string at the end, and one returns a single "=" without a
            // builder.
            if (count != 0) {
                if (count == 1) {
                    return "="
                }
                if (1 > Int.MAX_VALUE / count) {
                    throw OutOfMemoryError(
                        "Repeating 1 bytes String $count times will produce a String exceeding maximum size."
                    )
                }
                // The capacity is set to count because each append adds one character, e.g. count
                // 4 gives "====".
                val builder = StringBuilder(count)
                for (i in 0 until count) {
                    builder.append("=")
                }
                return builder.toString()
            }
            return ""
        }

        @JvmStatic
        fun numberClassNameWith(number: Number, suffix: String): String =
            number::class.java.name + suffix

        @JvmStatic
        fun appendChar(text: String, c: Char): String = text + c

        @JvmStatic
        fun formatLocalized(
            args: Array<Any?>,
            count: Int,
            locale: Locale?,
            format: String,
            description: String?
        ): String = String.format(locale, format, *Arrays.copyOf(args, count))

        @JvmStatic
        fun setErrorCodeAndBuilder(
            i: Int,
            suffix: String?,
            error: TPError,
            message: String?,
            text: String
        ): StringBuilder {
            // The code is the decimal i followed by suffix, e.g. 404 and "_x" give "404_x". The
            // returned builder is seeded with text and is separate from the error.
            error.setErrorCode(i.toString() + suffix)
            error.errorMessage = message
            return StringBuilder(text)
        }

        @JvmStatic
        fun writeMethodInsn(
            writer: MethodWriter,
            opcode: Int,
            owner: String?,
            name: String?,
            descriptor: String?
        ): StringBuilder =
            StringBuilder().apply {
                // The instruction is sent to the writer as a side effect, and the returned builder
                // is new and empty.
                writer.visitMethodInsn(opcode, owner, name, descriptor)
            }

        @JvmStatic
        fun putNewList(key: Any?, map: MutableMap<Any?, Any?>): ArrayList<Any?> {
            // Any earlier value at key is replaced, and the same list is returned so the caller
            // can fill it while it is already in the map.
            val value = ArrayList<Any?>()
            map[key] = value
            return value
        }

        @JvmStatic
        fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            // If key is already present, the LinkedHashMap keeps its original insertion position
            // and only the value changes.
            val value = ArrayList<Any?>()
            map[key] = value
            return value
        }

        @JvmStatic
        fun sequenceIterator(
            sequence: Sequence<Any?>,
            name: String?,
            function: Function1<*, *>,
            name1: String?
        ): Iterator<Any?> =
            sequence.iterator()

        // noImpl is internal to kotlinx.coroutines, hence the file-level suppression
        @JvmStatic
        fun throwNoImpl(): Nothing {
            noImpl()
        }

        @JvmStatic
        fun buildJsonPair(key: String?, value: String?, key2: String?, value2: String?): JSONObject =
            JSONObject().apply {
                // With org.json a null value removes the key rather than storing null, and if key2
                // equals key the second put wins.
                put(key, value)
                put(key2, value2)
            }

        @JvmStatic
        fun logWithInt(i: Int, text: String, tag: String?) {
            // The int is appended to text, e.g. "count=" and 3 give "count=3".
            PanelClickListener.w(tag, text + i)
        }

        @JvmStatic
        fun logInfoBuilder(
            i: Int,
            text: String?,
            text1: String?,
            tag: String?,
            builder: StringBuilder
        ) {
            // Appended in the order i, text, text1, e.g. 2, " of ", "5" add "2 of 5".
            builder.append(i).append(text).append(text1)
            Log.i(tag, builder.toString())
        }

        @JvmStatic
        fun putIntPair(
            i: Int,
            map: HashMap<String?, Int>,
            key: String?,
            i1: Int,
            key1: String?
        ) {
            // If key1 equals key, i1 replaces i because it is put second.
            map[key] = i
            map[key1] = i1
        }

        @JvmStatic
        fun logAdInfoJson(info: TPAdInfo?, builder: StringBuilder, tag: String?) {
            // The ad info is serialized with the TradPlus JSON serializer before logging at debug
            // level.
            builder.append(JSON.toJSONString(info))
            Log.d(tag, builder.toString())
        }

        @JvmStatic
        fun notifyLoadFailed(code: String?, listener: TPLoadAdapterListener) {
            // The listener gets a new TPError carrying only the code, with no message set.
            listener.loadAdapterLoadFailed(TPError(code))
        }

        @JvmStatic
        fun notifyShowError(code: String?, listener: TPShowAdapterListener) {
            // As with load failures, the show listener gets a TPError built from the code alone.
            listener.onAdVideoError(TPError(code))
        }
    }
}
