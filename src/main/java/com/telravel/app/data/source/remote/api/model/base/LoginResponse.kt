/*
 * Gson fills token from the JSON key token, on top of BaseApiResponse's fields; a missing key
 * leaves it null.
 */
package com.telravel.app.data.source.remote.api.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The login answer: code and msg, and the token that later calls carry.
 */
class LoginResponse : BaseApiResponse() {

    @Expose
    @SerializedName("token")
    var token: String? = null
}
