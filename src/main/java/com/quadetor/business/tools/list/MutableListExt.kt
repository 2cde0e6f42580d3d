/*
 * Two list comparisons: one needs equal size and equal elements at every index, the other sorts
 * copies of both lists and compares them, so order is ignored.
 */
package com.quadetor.business.tools.list

/**
 * 比较List列表，并且要求新列表的数据顺序与旧列表的顺序一致
 */
fun <T> List<T>.equalsExactly(other: List<T>): Boolean {
    if (size != other.size) {
        return false
    }
    iterator().withIndex().forEach {
        if (it.value != other[it.index]) {
            return false
        }
    }
    return true
}

/**
 * 比较List列表，位置和顺序不重要，只要对应的数据相等就行
 */
fun <T: Comparable<T>> List<T>.equalsIgnoringOrder(other: List<T>): Boolean {
    // Size is checked before sorting, and duplicates still count: [1,1,2] against [1,2,2] sorts to
    // different lists and gives false.
    return size == other.size && toList().sortedBy { it } == other.toList().sortedBy { it }
}
