/*
 * Runs a Retrofit call on the calling thread and hands the headers and parsed body to block only
 * when the answer succeeded; every other outcome leaves as an exception. invokeTelravelService
 * gives a BaseRepo a service built by RetrofitFactory.
 */
package com.telravel.app.data.source.remote.network

import com.telravel.app.data.source.remote.api.model.base.IApiResponse
import com.telravel.app.utils.exception.AppException
import com.telravel.base.base.repo.BaseRepo
import java.io.EOFException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Headers
import retrofit2.Call

/**
 * This blocks the calling thread. block runs only when both the HTTP status and the body's
 * isSuccessful() pass.
 */
inline fun <RESPONSE : IApiResponse, RETURN_VALUE> invokeApi(call: Call<RESPONSE>, block: (header: Headers, body: RESPONSE) -> RETURN_VALUE): RETURN_VALUE {
    // The throw for a failed answer and anything block throws both happen inside this try, so they
    // pass through the when below as well.
    try {
        val response = call.execute()
        if (response.isSuccessful && response.body()?.isSuccessful() == true) {
            // A null body fails the == true test above, so !! holds here.
            return block(response.headers(), response.body()!!)
        } else throw ExceptionHelper.getAppException(response)
    } catch (e: Exception) {
        // Network failures become AppException codes. Any other exception is rethrown unchanged.
        when (e) {
            is UnknownHostException -> throw AppException(AppException.NETWORK_ERROR)
            is SocketTimeoutException -> throw AppException(AppException.TIME_OUT_ERROR)
            is EOFException -> throw AppException(AppException.CONVERT_JSON_FROM_RESPONSE_ERROR)
            else -> throw e
        }
    }
}

fun <T : IApiService> BaseRepo.invokeTelravelService(service: Class<T>): T {
    return RetrofitFactory.createTelravelService(service)
}
