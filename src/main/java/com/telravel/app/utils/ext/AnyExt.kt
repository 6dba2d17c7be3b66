/*
 * Gives any object a shortcut to its runtime class's simple name.
 */
package com.telravel.app.utils.ext

fun Any.simpleName(): String = this::class.java.simpleName
