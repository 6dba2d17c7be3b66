/*
 * Contract for turning an exception into display text, which may be null when none exists.
 */
package com.telravel.app.utils.exception

interface IHandleException {
    fun getMessage(exception: Exception): String?
}
