/*
 * Keeps the Application in a process-wide singleton so string resources can be read without a
 * Context; setApplication must run before any getter.
 */
package com.telravel.app.utils.ext

import android.app.Application
import androidx.annotation.StringRes

object MyApp {

    private var application: Application? = null

    @JvmStatic
    fun setApplication(context: Application) {
        application = context
    }

    @JvmStatic
    fun getApplication(): Application {
        return application ?: throw RuntimeException(
            "Application context mustn't null"
        )
    }
}

fun getAppString(@StringRes resId: Int): String = MyApp.getApplication().getString(resId)
