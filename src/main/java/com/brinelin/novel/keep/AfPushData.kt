/*
 * Holds attribution push fields, with source checks and JSON readers that return null instead of
 * throwing on bad data.
 */
package com.brinelin.novel.keep

import org.json.JSONObject

data class AfPushData(val mediaSource: String?, val campaign: String?,val data:String){

    fun isFromGoogleSource() = mediaSource.toString().endsWith("_google")

    fun isNotOrganic() = "organic" != mediaSource

    fun analysisGoogleSub4(): JSONObject? {
        runCatching {
            // The string value of af_sub4 is itself parsed as JSON.
            return JSONObject(data).opt("af_sub4")?.toString()?.run { JSONObject(this) }
        }
        return null
    }

    fun getOriginalData(): JSONObject? {
        return runCatching {
            JSONObject(data)
        }.getOrNull()
    }
}
