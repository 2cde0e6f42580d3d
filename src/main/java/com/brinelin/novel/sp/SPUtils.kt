/*
 * Top-level helpers that read and write single values in one private SharedPreferences file,
 * opened through the SDK's application context on every call, so UNClientSdk.instance must be
 * ready before any of them runs. Writes use apply(), which updates the in-memory value at once and
 * writes to disk asynchronously.
 */
package com.brinelin.novel.sp

import android.content.Context
import com.brinelin.novel.UNClientSdk

fun getSpBoolean(key: String, defValue: Boolean = false) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE).getBoolean(key, defValue)

/**
 * A stored -1 reads the same as a missing key; containSpKey tells the two apart.
 */
fun getSpInt(key: String, defValue: Int = -1) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE).getInt(key, defValue)

/**
 * As with getSpInt, a stored -1 cannot be told apart from a missing key here.
 */
fun getSpLong(key: String, defValue: Long = -1L) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE).getLong(key, defValue)

/**
 * The receiver string is the key.
 */
fun String.getSpString(): String? =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE).getString(this, "")

fun getSpStringList(key: String): List<String> {
    return UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .getStringSet(key, emptySet())?.toList() ?: emptyList()
}

fun putSpBoolean(key: String, value: Boolean) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .edit().putBoolean(key, value).apply()

fun putSpInt(key: String, value: Int) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .edit().putInt(key, value).apply()

fun putSpLong(key: String, value: Long) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .edit().putLong(key, value).apply()

fun String.putSpString(value: String) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .edit().putString(this, value).apply()

/**
 * toSet drops duplicates, and getSpStringList returns entries in the set's own order, which need
 * not match the list given here; e.g. [a, b, a] reads back as two entries.
 */
fun putSpStringList(key: String, value: List<String>) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE)
        .edit().putStringSet(key, value.toSet()).apply()

fun containSpKey(key: String) =
    UNClientSdk.instance.appContext.getSharedPreferences("Novel SP", Context.MODE_PRIVATE).contains(key)
