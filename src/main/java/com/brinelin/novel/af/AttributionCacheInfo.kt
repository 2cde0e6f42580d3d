/*
 * Holds attribution fields for caching; a default instance reports afStatus "Organic" with every
 * other field an empty string.
 */
package com.brinelin.novel.af

public data class AttributionCacheInfo(val afStatus: String = "Organic",
                                       val mediaSource: String = "",
                                       val campaign: String = "",
                                       val campaignId : String = "",
                                       val agent : String = "")
