/*
 * Turns any exception into user-facing text. AppException codes with a known meaning become
 * localized resource strings. Other exceptions yield their own message.
 */
package com.telravel.app.utils.exception

import com.telravel.app.utils.ext.getAppString
import com.telravel.encryption.R

object HandleExceptionImpl : IHandleException {

    override fun getMessage(exception: Exception): String? {
        return if (exception is AppException) {
            getMessageByAppException(exception)
        } else {
            exception.message
        }
    }

    private fun getMessageByAppException(e: AppException): String {
        // Only five codes have resource strings; for example, TIME_OUT_ERROR (-1003) maps to
        // server_time_out, while EXPIRE_SESSION_ERROR falls through to else.
        return when (e.code) {
            AppException.UNKNOWN_ERROR -> getAppString(R.string.unknown_error)
            AppException.NETWORK_ERROR -> getAppString(R.string.no_network)
            AppException.TIME_OUT_ERROR -> getAppString(R.string.server_time_out)
            AppException.RESPONSE_BODY_ERROR -> getAppString(R.string.response_error)
            AppException.CONVERT_JSON_FROM_RESPONSE_ERROR -> getAppString(R.string.convert_response_error)
            else -> {
                // toString() turns a null message into the text "null", so this branch never
                // returns null.
                e.message.toString()
            }
        }
    }
}
