/*
 * Thin wrappers over Kotlin array functions, one standard-library call each: copying ranges with
 * copyInto, filling, joining to strings, and sorting or reverse-sorting a prefix. Several wrappers
 * take a bit mask: a set bit means the caller left that argument out, and the standard default is
 * used in place of the passed value. The functions keep no state and depend on nothing but the
 * arrays passed in. Bad ranges or too small destinations raise the library's index exceptions.
 */
package kotlin.collections

import java.io.IOException
import kotlinx.coroutines.internal.Symbol

fun b(source: CharArray, destination: CharArray, startIndex: Int, endIndex: Int) {
    // Always writes at the start of destination; elements startIndex until endIndex land at 0
    // until endIndex - startIndex.
    source.copyInto(destination, 0, startIndex, endIndex)
}

fun c(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun g(destinationOffset: Int, source: FloatArray, destination: FloatArray) {
    source.copyInto(destination, destinationOffset)
}

fun h(source: ByteArray, startIndex: Int, endIndex: Int, destination: ByteArray) {
    // Without an offset, the chosen range is written from destination index 0.
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// mask carries the caller's defaulted arguments (2: destinationOffset, 8: endIndex)
fun i(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int) {
    // With mask 10 (2 and 8) the whole source goes to destination index 0; with mask 0 elements 0
    // until endIndex go to destinationOffset.
    source.copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) source.size else endIndex,
    )
}

fun j(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// mask carries the caller's defaulted arguments (2: destinationOffset, 8: endIndex)
fun k(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int) {
    source.copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) source.size else endIndex,
    )
}

fun l(element: Int, array: IntArray) {
    array.fill(element)
}

fun m(array: LongArray) {
    // Every element gets the same fixed constant, overwriting all earlier contents.
    array.fill(-9187201950435737472L)
}

fun n(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

fun o(array: BooleanArray) {
    array.fill(false)
}

fun p(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Output is wrapped as "<a, b>"; a null transform leaves element conversion to the library
    // default.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
fun q(array: ByteArray, transform: ((Byte) -> CharSequence)?): String {
    // Bytes are separated by ":"; an empty array gives an empty string.
    return array.joinToString(":", transform = transform)
}

// mask carries the caller's defaulted arguments (1: separator, 32: transform)
fun r(array: Array<out Any?>, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
    // With mask 1 the separator is ", "; otherwise a null separator becomes "", so elements run
    // together.
    return array.joinToString(
        separator = if (mask and 1 != 0) ", " else separator.orEmpty(),
        transform = if (mask and 32 != 0) null else transform,
    )
}

fun s(toIndex: Int, array: IntArray) {
    // Only indices 0 until toIndex are sorted; later elements stay where they were.
    array.sort(0, toIndex)
}

fun t(array: FloatArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun u(array: LongArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun v(toIndex: Int, array: IntArray) {
    // Same prefix rule as the ascending sorts, but largest first.
    array.sortDescending(0, toIndex)
}

fun w(array: FloatArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun x(array: LongArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}
