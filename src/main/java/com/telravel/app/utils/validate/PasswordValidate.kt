/*
 * Accepts a password only when every character comes from an allowed set of letters, digits and
 * punctuation and its length is 6 to 50.
 */
package com.telravel.app.utils.validate

import java.util.regex.Pattern

class PasswordValidate : IValidate<String> {

    override fun validate(data: String): Boolean {
        return validateRegex(data) && validateLength(data)
    }

    fun validateLength(data: String): Boolean {
        // Because of until MAX + 1, a length of 50 passes and 51 fails. The regex's * also matches
        // an empty string, so only this check rejects it.
        return (data.length) in MIN_CHARACTER_PASSWORD until MAX_CHARACTER_PASSWORD + 1
    }

    private fun validateRegex(data: String): Boolean {
        return Pattern.matches(PASSWORD_REGEX, data)
    }

    companion object {
        private const val MIN_CHARACTER_PASSWORD = 6
        private const val MAX_CHARACTER_PASSWORD = 50
        private const val PASSWORD_REGEX =
            "([a-zA-Z0-9~`!@#\$%^&*()_\\-+={}\\[\\];’:”|,.<>/?\\\\])*"
    }
}
