/*
 * Accepts a username only if it is one or more ASCII letters or digits, with nothing else.
 */
package com.telravel.app.utils.validate

import java.util.regex.Pattern

class UsernameValidate : IValidate<String> {

    override fun validate(data: String): Boolean {
        return Pattern.matches(USERNAME_REGEX, data)
    }

    companion object {
        private const val USERNAME_REGEX = "^[a-zA-Z0-9]+$"
    }

}
