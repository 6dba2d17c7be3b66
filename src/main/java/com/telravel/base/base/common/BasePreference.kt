/*
 * Wraps one named private SharedPreferences file, which is opened lazily on first use, and reads
 * or writes strings and primitive values by key. Reads choose the typed getter by comparing the
 * passed Class with the shared class constants. Writes choose the putter from the value's runtime
 * type and save asynchronously with apply.
 */
package com.telravel.base.base.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class BasePreference constructor(private val PREF_NAME:String,
                                 private val application: Application) {
    private val sharePref: SharedPreferences by lazy {
        application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getInstance() : SharedPreferences {
        return sharePref
    }

    fun<T>get(key: String, clz: Class<T>): T {
        return when (clz) {
            // With no default, a missing key reads as "", -1, -1f, -1L or false.
            StringClass -> sharePref.getString(key, "")
            IntClass -> sharePref.getInt(key, -1)
            FloatClass -> sharePref.getFloat(key, -1f)
            LongClass -> sharePref.getLong(key, -1L)
            BooleanClass -> sharePref.getBoolean(key, false)
            else -> clz.newInstance()
        } as T
    }

    fun <T>get(key: String, defaultValue: T,clz: Class<T>): T {
        return when (clz) {
            StringClass -> sharePref.getString(key, defaultValue as String)
            IntClass -> sharePref.getInt(key, defaultValue as Int)
            FloatClass -> sharePref.getFloat(key, defaultValue as Float)
            LongClass -> sharePref.getLong(key, defaultValue as Long)
            BooleanClass -> sharePref.getBoolean(key, defaultValue as Boolean)
            else -> clz.newInstance()
        } as T
    }

    fun<T>put(key: String, data: T) {
        sharePref.edit().apply {
            // A value of any other type, null included, matches no branch, so an empty edit is
            // applied.
            when (data) {
                is String -> putString(key, data)
                is Boolean -> putBoolean(key, data)
                is Float -> putFloat(key, data)
                is Int -> putInt(key, data)
                is Long -> putLong(key, data)
            }
        }.apply()
    }
}
