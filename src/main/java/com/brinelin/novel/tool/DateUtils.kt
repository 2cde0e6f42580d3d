package com.brinelin.novel.tool

import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Whole days between two epoch-millisecond times, in either order.
 */
fun calculateDaysDifference(time1: Long, time2: Long): Long =
    TimeUnit.MILLISECONDS.toDays(abs(time1 - time2))
