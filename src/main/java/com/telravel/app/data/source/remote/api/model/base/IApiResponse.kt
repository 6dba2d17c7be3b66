/*
 * Contract that lets callers ask any API response whether it succeeded.
 */
package com.telravel.app.data.source.remote.api.model.base

interface IApiResponse {
    fun isSuccessful(): Boolean
}
