package com.quadetor.business.utils

import com.quadetor.business.component.ui.vip.pointsQuantity
import java.util.Locale

/**
 * Premium days the points are worth: pointsQuantity points (the first redeem plan) make one day,
 * shown with two decimals like the "0.11" placeholder of transfer_dayvip.
 */
fun pointsToDays(points: Int): String =
    String.format(Locale.US, "%.2f", if (pointsQuantity > 0) points.toDouble() / pointsQuantity else 0.0)
