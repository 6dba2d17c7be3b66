/*
 * Base response holding the optional code and msg fields that Gson maps from JSON. isSuccessful
 * returns true without checking code.
 */
package com.telravel.app.data.source.remote.api.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseApiResponse : IApiResponse {

    @Expose
    @SerializedName("code")
    var code: Int? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null

    override fun isSuccessful(): Boolean {
        return true
    }

}
