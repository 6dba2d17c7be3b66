/*
 * Creates Retrofit service proxies from a cached builder tied to the access token currently in
 * AppPreferences. Each call compares the saved token with the one the builder was made for. On any
 * change it builds a new AppRetrofitConfig, so the new client sends the new token and gets a fresh
 * authenticator. All work runs under one lock, so concurrent callers do not build two builders for
 * the same token.
 */
package com.telravel.app.data.source.remote.network

import android.util.Log
import com.telravel.app.data.source.local.prefs.AppPreferences
import com.telravel.app.utils.exception.AppException
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit

object RetrofitFactory {
    private val TAG = RetrofitFactory::class.java.simpleName
    private val TELRAVEL_SERVICE = "TELRAVEL_SERVICE"

    class RetrofitBuilderInfo {
        var builder: Retrofit.Builder? = null
        var accessToken: String? = null

        /**
         * Plain equality, so null matches null: while no token is stored, the token-less builder
         * keeps being reused.
         */
        fun valid(accessToken: String?): Boolean {
            return this.accessToken == accessToken
        }
    }

    /**
     * Only the TELRAVEL_SERVICE key is used here.
     */
    private val builderMap = ConcurrentHashMap<String, RetrofitBuilderInfo>()

    fun <T> createTelravelService(service: Class<T>): T {
        synchronized(RetrofitBuilderInfo::class.java) {
            var builderInfo = builderMap[TELRAVEL_SERVICE]
            val accessToken = AppPreferences.accountInfo?.accessToken
            // Rebuild the cached builder when there is none yet or the token changed
            if (builderInfo == null || !builderInfo.valid(accessToken)) {
                builderInfo = RetrofitBuilderInfo()
                builderInfo.builder = AppRetrofitConfig(accessToken).retrofitBuilder
                builderInfo.accessToken = accessToken
                builderMap[TELRAVEL_SERVICE] = builderInfo
                Log.d(TAG, "Create new domain retrofit builder for https://api.service.example")
            }
            Log.d(TAG, "Reuse domain retrofit builder for https://api.service.example")
            // The builder is reused, but each call creates a new Retrofit and service proxy. A
            // missing builder gives CREATE_INSTANCE_SERVICE_ERROR.
            return builderInfo.builder?.build()?.create(service)
                ?: throw AppException(AppException.CREATE_INSTANCE_SERVICE_ERROR)
        }
    }

}
