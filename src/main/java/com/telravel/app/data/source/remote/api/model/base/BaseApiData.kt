/*
 * Base API data type that reports success unless a subclass overrides isSuccessful.
 */
package com.telravel.app.data.source.remote.api.model.base

open class BaseApiData : IApiResponse {
    override fun isSuccessful(): Boolean {
        return true
    }

}
