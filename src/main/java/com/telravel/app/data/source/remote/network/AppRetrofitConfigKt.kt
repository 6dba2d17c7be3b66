@file:JvmName("AppRetrofitConfigKt")

package com.telravel.app.data.source.remote.network

/**
 * This is the single lock all AppAuthenticator instances share for token retries.
 */
internal val synchronizedLocked = Any()
