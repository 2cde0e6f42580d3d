/*
 * Holds the bonus and coins spent and the points gained, each nullable and defaulting to zero.
 */
package com.quadetor.business.keepdata.vip

data class PointsConvertRespEntity(
    var bonusConsume: Int? = 0,
    var coinsConsume: Int? = 0,
    var pointsIncome: Int? = 0
)
