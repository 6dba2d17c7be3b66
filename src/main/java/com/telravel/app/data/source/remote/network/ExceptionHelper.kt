package com.telravel.app.data.source.remote.network

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.utils.exception.AppException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Response

object ExceptionHelper {

    /**
     * The AppException that a failed response stands for; callers throw it.
     */
    fun getAppException(response: Response<*>): AppException {
        // A 2xx code reads the error from the parsed body, since only other codes have an
        // errorBody.
        return if (response.isSuccessful) getAppExceptionWhenHTTPCodeSuccessful(response)
        else getAppExceptionWhenHTTPCodeUnsuccessful(response)
    }

    private fun getAppExceptionWhenHTTPCodeSuccessful(response: Response<*>): AppException {
        val body = response.body()
        if (body != null) {
            val baseApiResponseModel = body as? BaseApiResponse
            val message = baseApiResponseModel?.msg
            // SERVER_ERROR_CODE_UNDEFINE means the body is not a BaseApiResponse;
            // RESPONSE_BODY_ERROR means there is no body.
            val code = baseApiResponseModel?.code ?: AppException.SERVER_ERROR_CODE_UNDEFINE
            return AppException(code, message)
        }
        return AppException(AppException.RESPONSE_BODY_ERROR)
    }

    private fun getAppExceptionWhenHTTPCodeUnsuccessful(response: Response<*>): AppException {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            // Gson gives null for an empty error body, and a body that is not JSON is read as
            // null too; then the HTTP code and message are used.
            val errorResponse = try {
                Gson().fromJson(errorBody.charStream(), BaseApiResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            val message = errorResponse?.msg ?: response.message()
            val code = errorResponse?.code ?: response.code()
            return AppException(code, message)
        }
        return AppException(response.code(), response.message())
    }
}
