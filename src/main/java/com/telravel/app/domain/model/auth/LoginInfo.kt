/*
 * Login result holding BaseInfo's code and message plus a token, all required non-null.
 */
package com.telravel.app.domain.model.auth

import com.telravel.app.domain.model.BaseInfo

class LoginInfo(code: Int, msg: String, var token: String) : BaseInfo(code, msg)
