package com.telravel.app.utils.ext

/**
 * Checks if a string is null, empty or blank.
 *
 * @param `this` the string to check
 * @return true if the string is null, empty or blank, otherwise false
 */
fun String?.isNullOrEmptyOrBlank() = this == null || this.isBlank()

/**
 * Takes the first character of a string and returns it as a string.
 * If the parameter `isUpperCase` is true, the character is converted to uppercase; otherwise, it is converted to lowercase.
 *
 * @param isUpperCase indicates whether the character should be converted to uppercase
 * @return the first character of the string as a string, or "null" if the string is empty
 */
fun String.takeFirstChar(isUpperCase: Boolean = false): String {
    // uppercase() and lowercase() ignore the device locale, so every device gives the same result.
    return if (isUpperCase) {
        // Uppercasing one character can yield two, for example "ß" becomes "SS".
        firstOrNull()?.toString()?.uppercase().toString()
    } else {
        firstOrNull()?.toString()?.lowercase().toString()
    }
}
