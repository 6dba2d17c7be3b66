package com.telravel.app.data.source.local.prefs

import android.content.Context
import android.content.SharedPreferences
import com.telravel.app.domain.model.auth.AccountInfo
import com.google.gson.Gson

object AppPreferences {

    /**
     * Private mode keeps the file readable only by this app.
     */
    private const val MODE = Context.MODE_PRIVATE

    /**
     * Reading or writing any pref before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private lateinit var gson: Gson

    /** Must be called before any preference is read or written */
    fun init(context: Context) {
        // One preferences file per app, named after the package.
        preferences = context.getSharedPreferences(context.packageName, MODE)
        gson = Gson()
    }

    /** Run [operation] on an editor and apply the changes asynchronously */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor: SharedPreferences.Editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /** Run [operation] on an editor and commit the changes synchronously */
    private inline fun SharedPreferences.commit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor: SharedPreferences.Editor = this.edit()
        operation(editor)
        editor.commit()
    }

    /** ==== Add your prefs from here ==== */
    private val ACCOUNT_INFO = Pair("ACCOUNT_INFO", "")

    /**
     * Stored as JSON through edit, so writes apply asynchronously; assigning null stores the JSON
     * literal null, which reads back as null.
     */
    var accountInfo: AccountInfo?
        get() = gson.fromJson(
                preferences.getString(ACCOUNT_INFO.first, ACCOUNT_INFO.second),
                AccountInfo::class.java)
        set(accountInfo) = preferences.edit { it.putString(ACCOUNT_INFO.first, gson.toJson(accountInfo)) }

}
