package com.telravel.app.utils.ext

import android.app.Application

object MyApp {

    @JvmStatic
    fun setApplication(context: Application) {
        application = context
    }

    @JvmStatic
    fun getApplication(): Application {
        // Throws if read before setApplication has run.
        return application ?: throw RuntimeException(
            "Application context mustn't null"
        )
    }
}
