/*
 * Configures the app's HTTP client on top of BaseRetrofitConfig with a base URL, one interceptor
 * and an authenticator. The interceptor marks each request as JSON and attaches the bearer token
 * given to the constructor. OkHttp calls the authenticator when a response asks for authentication
 * (401). Both receive the same token value, so the authenticator can tell whether a rejected
 * request carried this config's token or a different one. A process-wide lock serializes the
 * authenticator's retry bookkeeping.
 */
package com.telravel.app.data.source.remote.network

import android.util.Log
import com.telravel.app.AppConfig
import com.telravel.app.AppConfig.DataLayer.HeaderName
import com.telravel.app.AppConfig.DataLayer.HeaderValue
import com.telravel.app.data.source.local.prefs.AppPreferences
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AppRetrofitConfig(private val accessToken: String?) : BaseRetrofitConfig() {

    /**
     * A JVM system property named telravel.base_domain, when set, overrides the AppConfig default.
     */
    override val url: String
        get() = System.getProperty("telravel.base_domain", AppConfig.DataLayer.BASE_DOMAIN)

    override val interceptorList: Array<Interceptor>
        get() {
            return arrayOf(
                ContentTypeJson(accessToken)
            )
        }

    /**
     * Each read builds a new authenticator whose retry count starts at zero; BaseRetrofitConfig
     * reads it once per client it builds.
     */
    override val authenticator: Authenticator
        get() = AppAuthenticator(accessToken)

    class AppAuthenticator(val accessToken: String?) : Authenticator {
        private val TAG = "AppAuthenticator"
        private val MAX_RETRY = 3
        // Counts retries across every request that goes through this instance, not per request;
        // once it reaches MAX_RETRY, every later challenge gives up.
        private val currentRetry = AtomicInteger(0)

        override fun authenticate(route: Route?, response: Response): Request? {
            Log.e(TAG, response.toString())
            val request = response.request
            // A request without a well-formed bearer header is not retried: returning null hands
            // the 401 response back to the caller.
            val requestToken = getTokenFromRequest(request) ?: return null
            synchronized(synchronizedLocked) {
                val retryCount = currentRetry.get()
                Log.e(TAG, "retryCount: $retryCount")
                return when {
                    retryCount >= MAX_RETRY -> {
                        Log.e(TAG, "Over MAX_RETRY => GIVE_UP")
                        null
                    }
                    // The request was sent with an older token: retry it with the latest one
                    requestToken != accessToken -> {
                        // With no token saved in AppPreferences there is nothing to retry with, so
                        // the challenge fails without counting a retry.
                        val latestToken = AppPreferences.accountInfo?.accessToken ?: return null
                        currentRetry.incrementAndGet()
                        replaceRequestToken(request, latestToken)
                    }
                    else -> {
                        // Resends the same request unchanged and counts it as a retry, so repeated
                        // 401s for the current token stop once the count reaches 3.
                        Log.e(TAG, "try call refresh token")
                        try {
                            throw Exception("Invalid Access Token")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            currentRetry.incrementAndGet()
                            request
                        }
                    }
                }
            }
        }

        private fun getTokenFromRequest(request: Request): String? {
            // Example: "Bearer abc" splits into [Bearer, abc] and gives abc; "Bearer" alone,
            // "bearer abc" or a missing header gives null.
            val token = request.header(HeaderName.AUTHORIZATION)?.split(" ")
            token?.let {
                return if (it.size == 2 && it[0] == "Bearer") {
                    it[1]
                } else {
                    null
                }
            }
            return null
        }

        private fun replaceRequestToken(request: Request, newToken: String): Request {
            return request.newBuilder()
                .header(HeaderName.AUTHORIZATION, "Bearer $newToken")
                .build()
        }
    }

    /**
     * Rebuilds each outgoing request with a JSON content type and, when the token is neither null
     * nor blank, an Authorization header of the form Bearer <token>.
     */
    class ContentTypeJson(private val accessToken: String?) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val requestBuilder = buildChain(chain)
            accessToken?.let {
                if (it.isNotBlank()) {
                    requestBuilder.addHeader(HeaderName.AUTHORIZATION, "Bearer $accessToken")
                }
            }
            return chain.proceed(requestBuilder.build())
        }

        private fun buildChain(chain: Interceptor.Chain): Request.Builder {
            val request = chain.request()

            val requestBuilder = request.newBuilder()
            // addHeader appends, so a Content-Type already on the request is sent alongside this
            // one rather than replaced.
            requestBuilder.addHeader(HeaderName.CONTENT_TYPE, HeaderValue.APPLICATION_JSON)

            requestBuilder.method(request.method, request.body)
            return requestBuilder
        }
    }

}

/**
 * One lock for all AppAuthenticator instances, so reading and bumping a retry count happen
 * together even when several clients receive 401s at once.
 */
internal val synchronizedLocked = Any()
