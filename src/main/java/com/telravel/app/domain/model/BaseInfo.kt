/*
 * Open serializable base for results carrying a numeric code and message; LoginInfo extends it.
 */
package com.telravel.app.domain.model

import java.io.Serializable

open class BaseInfo (
    var code: Int,
    var msg: String
): Serializable
