/*
 * Serializable pair of access and refresh tokens; both default to null when omitted.
 */
package com.telravel.app.domain.model.auth

import java.io.Serializable

data class AccountInfo(
    var accessToken: String? = null,
    var refreshToken: String? = null
) : Serializable
