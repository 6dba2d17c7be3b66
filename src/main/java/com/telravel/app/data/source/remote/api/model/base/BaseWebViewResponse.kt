/*
 * Base for web view responses. isSuccessful returns true without inspecting anything.
 */
package com.telravel.app.data.source.remote.api.model.base

open class BaseWebViewResponse : IApiResponse {
    override fun isSuccessful(): Boolean {
        return true
    }
}
