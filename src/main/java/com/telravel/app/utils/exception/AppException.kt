/*
 * Defines one exception type that carries an integer code, a copy of the message and an optional
 * payload. Companion constants name the codes: negative values for app-side failures and HTTP
 * statuses for server replies. HandleExceptionImpl maps some of these codes to localized text.
 */
package com.telravel.app.utils.exception

class AppException : Exception {

    companion object {

        /**
         * App-defined codes are negative, so they cannot collide with the positive HTTP status
         * codes below.
         */
        const val UNKNOWN_ERROR = -1001
        const val DEV_DEBUG_LOCAL_ERROR = -1011
        const val NETWORK_ERROR = -1002
        const val TIME_OUT_ERROR = -1003
        const val SERVER_ERROR_CODE_UNDEFINE = -1004
        const val RESPONSE_BODY_ERROR = -1005
        const val CREATE_INSTANCE_SERVICE_ERROR = -1006
        const val EXPIRE_SESSION_ERROR = -1007
        const val CONVERT_JSON_FROM_RESPONSE_ERROR = -1008
        const val ACCOUNT_INFO_NOT_FOUND_IN_PREFERENCES_ERROR = -1009
        const val REFRESH_TOKEN_NOT_FOUND_IN_PREFERENCES_ERROR = -1010

        const val HTTP_CODE_SUCCESS = 200
        const val HTTP_CODE_BAD_REQUEST = 400
        const val HTTP_CODE_NOT_FOUND = 404
        const val HTTP_CODE_INTERNAL_SERVER = 500

        fun newInstDevDebugLocal(msg: String): AppException {
            return AppException(DEV_DEBUG_LOCAL_ERROR, msg)
        }
    }

    /**
     * Stays UNKNOWN_ERROR unless a constructor takes a code; for example, AppException("x") keeps
     * -1001.
     */
    var code: Int = UNKNOWN_ERROR
    /**
     * Mirrors the message passed to super; the no-arg and code-only constructors leave it null.
     */
    var msg: String? = null
    var payload: Any? = null

    constructor()

    constructor(code: Int) {
        this.code = code
    }

    constructor(message: String?) : super(message) {
        msg = message
    }

    constructor(code: Int, message: String?) : super(message) {
        this.code = code
        msg = message
    }

    constructor(code: Int, message: String?, throwable: Throwable?) : super(message, throwable) {
        this.code = code
        msg = message
    }

    constructor(code: Int, message: String?, throwable: Throwable?, payload: Any?) : super(message, throwable) {
        this.code = code
        msg = message
        this.payload = payload
    }
}
