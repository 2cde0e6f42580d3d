/*
 * Wrappers over Kotlin collection functions for zipping, adding, searching, picking, joining and
 * removing elements. Each one forwards its arguments to a single standard-library call. The
 * mask-taking joiner follows the same convention as the array file: a set bit picks the library
 * default over the passed value. Several calls throw on empty or out-of-range input, while others
 * return null or an empty result.
 */
package kotlin.collections

import kotlin.random.Random

fun A(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    // The result is as long as the shorter of the two inputs.
    return iterable.zip(other)
}

fun d(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun e(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun f(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
    collection.addAll(elements)
}

fun <T : Comparable<T>> g(list: List<T?>, element: T?): Int {
    // The list must already be sorted; a missing element gives -(insertion point) - 1.
    return list.binarySearch(element)
}

fun h(iterable: Iterable<Any?>): Int {
    // Gives the size for a Collection and 10 for any other Iterable.
    return iterable.collectionSizeOrDefault(10)
}

fun i(list: List<Any?>): List<Any?> {
    // An empty list gives an empty list, not an exception.
    return list.dropLast(1)
}

fun j(index: Int, collection: Collection<Any?>): Any? {
    // Throws when index is outside 0 until size.
    return collection.elementAt(index)
}

fun k(set: Set<Any?>): Any? {
    // Throws on an empty set, where l returns null.
    return set.first()
}

fun l(set: Set<Any?>): Any? {
    return set.firstOrNull()
}

fun m(lists: ArrayList<Iterable<Any?>>): List<Any?> {
    return lists.flatten()
}

fun n(set: Set<Any?>, other: LinkedHashSet<Any?>): Set<Any?> {
    // The result keeps the iteration order of set.
    return set.intersect(other)
}

fun o(builder: StringBuilder, iterable: Iterable<Any?>, separator: String): Appendable {
    return iterable.joinTo(builder, separator)
}

// mask carries the caller's defaulted arguments (1: separator, 2: prefix, 4: postfix, 32: transform)
fun p(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    // With mask 39 (1, 2, 4 and 32) the output is "a, b" with no prefix, postfix or transform.
    return iterable.joinToString(
        separator = if (mask and 1 != 0) ", " else separator.orEmpty(),
        prefix = if (mask and 2 != 0) "" else prefix.orEmpty(),
        postfix = if (mask and 4 != 0) "" else postfix.orEmpty(),
        transform = if (mask and 32 != 0) null else transform,
    )
}

fun <T : Comparable<T>> q(list: ArrayList<T>): T? {
    return list.maxOrNull()
}

fun <T : Comparable<T>> r(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun s(iterable: Iterable<Function1<*, *>?>, element: Function1<*, *>?): List<Function1<*, *>?> {
    // Only the first occurrence of element is dropped.
    return iterable.minus(element)
}

fun t(range: CharRange, other: CharRange): List<Char> {
    // The result is a list of the first range's chars followed by the second's.
    return range.plus(other)
}

fun u(collection: Collection<Any?>, random: Random.Default): Any? {
    // Throws on an empty collection.
    return collection.random(random)
}

fun v(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    // The Boolean result telling whether anything was removed is discarded.
    list.removeAll(predicate)
}

fun w(list: ArrayList<Any?>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

fun x(set: MutableSet<Any?>, predicate: (Any?) -> Boolean) {
    // Keeps only elements matching predicate.
    set.retainAll(predicate)
}

fun y(list: ArrayList<Any?>): List<Any?> {
    return list.reversed()
}

fun z(collection: Collection<Any?>): Any? {
    // Throws unless the collection holds exactly one element.
    return collection.single()
}
