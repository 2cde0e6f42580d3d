/*
 * A key-value storage facade that sends typed reads and writes either to an MMKV store chosen by
 * name or, if MMKV setup failed, to one SharedPreferences file. init must run first: it sets the
 * MMKV root directory and has MMKV load its native library through LibraryLoader. Any failure
 * there switches the object to SharedPreferences for the rest of the process. In that mode the
 * name argument is ignored, so every named store shares one preferences file. setEncrypt changes
 * how stores are opened by later getMMKV calls, because each lookup reads the current flag and
 * key.
 */
package com.quadetor.base.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.text.TextUtils
import com.quadetor.base.so.LibraryLoader
import com.quadetor.base.tool.appContext
import com.tencent.mmkv.MMKV

object MMKVs{
    // callers reach the store through MMKVs.instance
    val instance: MMKVs get() = this

    // Falls back to SharedPreferences when MMKV fails to initialize
    private var useSharedPreferences = false
    /**
     * This is resolved on first access only. The `!!` in getSharedPreferences throws if appContext
     * was null at that moment.
     */
    private val sharedPreferencesLazy = lazy {
        appContext?.getSharedPreferences("book_tok_sp",Context.MODE_PRIVATE)
    }
    private fun getSharedPreferences():SharedPreferences {
        return sharedPreferencesLazy.value!!
    }

    fun init(context: Context) {
        try {
            // MMKV data is kept under book_tok/mmkv inside the app's internal files directory.
            val dir = (context.filesDir).getAbsolutePath() + "/book_tok/mmkv"

            try {
                // The lambda makes MMKV get its native library through LibraryLoader, so ReLinker
                // and its fallback apply.
                MMKV.initialize(context,dir) { libName -> LibraryLoader.loadLibrary(libName) }
            }catch (e:Exception){
                e.printStackTrace()
                useSharedPreferences = true
            }
        }catch (e: Throwable){
            useSharedPreferences = true
        }
    }

    fun getMMKV(name: String?): MMKV {
        val result: MMKV
        // An empty or null name opens MMKV's own default store; any other name opens a store by
        // ID. Both use multi-process mode, and both pass cryptKey when encryption is enabled.
        result = if (TextUtils.isEmpty(name)) {
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, if (encryptEnabled) this.cryptKey else null)
        } else {
            if (encryptEnabled) MMKV.mmkvWithID(
                name,
                MMKV.MULTI_PROCESS_MODE,
                this.cryptKey
            ) else MMKV.mmkvWithID(
                name, MMKV.MULTI_PROCESS_MODE
            )
        }
        return result
    }

    /**
     * This is a named store, book_tok_mmkv, separate from MMKV's default store that getMMKV
     * returns for an empty name.
     */
    fun default(): MMKV {
        return getMMKV("book_tok_mmkv")
    }


    fun mmkvFor(name: String?): MMKV {
        // Null or empty names map to book_tok_mmkv, so MMKV's own default store is never reached
        // through this method.
        if (name.isNullOrEmpty()) {
            return default()
        }
        return this.getMMKV(name)
    }

    /**
     * String sets, Parcelables and byte arrays ignore useSharedPreferences and always go to MMKV.
     */
    fun putStringSet(key: String, values: Set<String?>?, name: String? = null) {
        mmkvFor(name).putStringSet(key, values)
    }

    fun getStringSet(key: String, defValues: Set<String?>? = null, name: String? = null): Set<String?>? {
        return mmkvFor(name).getStringSet(key, defValues)
    }

    fun putParcelable(key: String, value: Parcelable, name: String? = null) {
        mmkvFor(name).encode(key, value)
    }

    fun <T : Parcelable?> getParcelable(key: String, tClass: Class<T>, name: String? = null): T? {
        return mmkvFor(name).decodeParcelable(key, tClass)
    }


    fun putByte(key: String, value: ByteArray?, name: String? = null) {
        mmkvFor(name).encode(key, value)
    }


    fun getBytes(key: String, defValue: ByteArray?, name: String? = null): ByteArray? {
        return mmkvFor(name).decodeBytes(key, defValue)
    }


    fun putDouble(key: String, value: Double, name: String? = null) {
        if (useSharedPreferences) {
            // SharedPreferences has no double type, so the value is stored as its IEEE 754 bit
            // pattern in a long; for example, 1.0 is stored as 0x3FF0000000000000.
            getSharedPreferences().edit().putLong(key, value.toRawBits()).apply()
        } else {
            mmkvFor(name).encode(key, value)
        }
    }

    fun getDouble(key: String, defValue: Double,  name: String? = null): Double {
        if (useSharedPreferences) {
            // The default is converted to bits as well, so a missing key decodes back to exactly
            // defValue.
            return (
                Double.fromBits(getSharedPreferences().getLong(key, (defValue).toRawBits())))
        } else {
            return mmkvFor(name).decodeDouble(key, defValue)
        }
    }

    fun putBoolean(key: String, value: Boolean, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().putBoolean(key, value).apply()
        } else {
            mmkvFor(name).putBoolean(key, value)
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false, name: String? = null): Boolean {
        if (useSharedPreferences) {
            return (
                getSharedPreferences().getBoolean(key, defValue ))
        } else {
            return mmkvFor(name).getBoolean(key, defValue )
        }
    }

    fun putLong(key: String, value: Long, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().putLong(key, value).apply()
        } else {
            mmkvFor(name).putLong(key, value)
        }
    }

    fun getLong(key: String, defValue: Long = 0L, name: String? = null): Long {
        if (useSharedPreferences) {
            return (getSharedPreferences().getLong(key, defValue))
        } else {
            return mmkvFor(name).getLong(key, defValue )
        }
    }

    fun putFloat(key: String, value: Float, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().putFloat(key, value).apply()
        } else {
            mmkvFor(name).putFloat(key, value)
        }
    }

    fun getFloat(key: String, defValue: Float = 0F, name: String? = null): Float {
        if (useSharedPreferences) {
            return (
                getSharedPreferences().getFloat(key, defValue))
        } else {
            return mmkvFor(name).getFloat(key, defValue )
        }
    }

    fun putInt(key: String, value: Int, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().putInt(key, value).apply()
        } else {
            mmkvFor(name).putInt(key, value)
        }
    }

    fun getInt(key: String, defValue: Int = 0, name: String? = null): Int {
        if (useSharedPreferences) {
            return (
                getSharedPreferences().getInt(key, defValue))
        } else {
            return mmkvFor(name).getInt(key, defValue )
        }
    }

    fun putString(key: String, value: String?, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().putString(key, value).apply()
        } else {
            mmkvFor(name).putString(key, value)
        }
    }

    /**
     * A null stored value is replaced by defValue, so callers always get a non-null String.
     */
    fun getString(key: String, defValue: String = "", name: String? = null): String {
        if (useSharedPreferences) {
            return (
                getSharedPreferences().getString(key, defValue) ?: defValue)
        } else {
            return mmkvFor(name).getString(key, defValue )?: defValue
        }
    }

    fun remove(key: String, name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().remove(key).apply()
        } else {
            mmkvFor(name).remove(key)
        }
    }

    /**
     * In fallback mode this checks the single preferences file, whatever name is passed.
     */
    fun contains(key: String, name: String? = null): Boolean {
        if (useSharedPreferences) {
            return (getSharedPreferences().contains(key))
        } else {
            return mmkvFor(name).contains(key)
        }
    }

    /**
     * In fallback mode this empties the whole preferences file, which removes the keys of every
     * name at once.
     */
    fun clear(name: String? = null) {
        if (useSharedPreferences) {
            getSharedPreferences().edit().clear().apply()
        } else {
            mmkvFor(name).clear()
        }
    }

    /**
     * getMMKV reads this flag, together with cryptKey, on every lookup.
     */
    private var encryptEnabled: Boolean = false

    private var cryptKey: String? = null

    /**
     * The change only affects stores looked up after this call, and fallback mode uses neither
     * value.
     */
    fun setEncrypt(encrypt: Boolean, cryptKey: String?) {
        encryptEnabled = encrypt
        this.cryptKey = cryptKey
    }
}
