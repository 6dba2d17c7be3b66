/*
 * Builds Retrofit for subclasses that supply the base URL, their interceptors and optionally an
 * authenticator. Every read of retrofitBuilder creates a fresh OkHttpClient, Gson and converter
 * setup, so callers that want one client must keep the builder, as RetrofitFactory does. The
 * client chains debug-only inspection and logging, then the subclass interceptors. It uses
 * 30-second timeouts, TLS pieces from SSLSocketClient and retry on connection failure.
 */
package com.telravel.app.data.source.remote.network

import com.telravel.app.utils.ext.MyApp
import com.telravel.encryption.BuildConfig
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class BaseRetrofitConfig {

    abstract val url: String

    val retrofit: Retrofit
        get() = retrofitBuilder.build()

    val retrofitBuilder: Retrofit.Builder
        get() {
            // Retrofit tries converters in the order added, so String and primitive types go
            // through the scalars converter and everything else through Gson.
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .client(provideOkHttpClient())
        }

    private fun provideOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        val httpClient = OkHttpClient.Builder()

        if (BuildConfig.DEBUG) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // The second assignment wins, so debug builds log both headers and bodies.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            val chuckerInterceptor = ChuckerInterceptor.Builder(MyApp.getApplication())
                .collector(ChuckerCollector(MyApp.getApplication(), false))
                .maxContentLength(Long.MAX_VALUE)
                .redactHeaders(emptySet())
                .alwaysReadResponseBody(true)
                .build()
            httpClient.addInterceptor(chuckerInterceptor)
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        // Application interceptors run in the order added, so Chucker and the logger see each
        // request before the subclass interceptors add their headers.
        httpClient.addInterceptor(loggingInterceptor)
        for (interceptor in interceptorList) {
            httpClient.addInterceptor(interceptor)
        }
        val timeoutSecond = 30L
        httpClient.connectTimeout(timeoutSecond, TimeUnit.SECONDS)
            .readTimeout(timeoutSecond, TimeUnit.SECONDS)
            .writeTimeout(timeoutSecond, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(
                SSLSocketClient.sslSocketFactory,
                SSLSocketClient.trustManager[0] as X509TrustManager
            )
            .hostnameVerifier(SSLSocketClient.hostnameVerifier)

        // Read once into a local because the getter may build a new object on each read; this way
        // the instance compared is the one installed.
        val authenticator = authenticator
        if (authenticator != Authenticator.NONE) {
            httpClient.authenticator(authenticator)
        }
        return httpClient.build()
    }

    open val authenticator: Authenticator
        get() = Authenticator.NONE

    abstract val interceptorList: Array<Interceptor>

    private val gson: Gson
        get() = GsonBuilder()
            .setLenient()
            .excludeFieldsWithoutExposeAnnotation()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
}
