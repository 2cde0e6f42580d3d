/*
 * Converts JSON to objects with one shared Gson. Some helpers use a string as a key-value storage
 * name and read or write the JSON text under it.
 */
package com.brinelin.novel.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinelin.novel.sp.getSpString
import com.brinelin.novel.sp.putSpString

val gson = Gson()

inline fun <reified T> String?.gsonFromJson(): List<T>? {
    return this?.let {
        // The reified T keeps the element type, so elements are not parsed as plain maps.
        val listType = object : TypeToken<List<T>>() {}.type
        gson.fromJson(it, listType)
    }
}

inline fun <reified T> mmkvGsonFromJson(name: String): T = gson.fromJson(name.getSpString(), T::class.java)

inline fun <reified T> mmkvGsonFromJsonList(name: String): List<T>? {
    val listType = object : TypeToken<List<T>>() {}.type
    return gson.fromJson(name.getSpString(), listType)
}

fun String.mmkvGsonToJson(value: Any) {
    putSpString(gson.toJson(value))
}
