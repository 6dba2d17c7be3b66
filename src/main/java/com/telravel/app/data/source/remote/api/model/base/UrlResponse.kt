/*
 * Gson fills url from the JSON key url, on top of BaseApiResponse's fields; a missing key leaves
 * it null.
 */
package com.telravel.app.data.source.remote.api.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An answer that points at a file on the server: code and msg, and the file's url.
 */
class UrlResponse : BaseApiResponse() {

    @Expose
    @SerializedName("url")
    var url: String? = null
}
