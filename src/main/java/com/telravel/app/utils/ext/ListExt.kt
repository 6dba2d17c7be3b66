/*
 * Null-safe list copying plus in-place replace, prepend and drop-first helpers.
 */
package com.telravel.app.utils.ext

fun <T> List<T>?.copy(): List<T> {
    if (this != null) {
        return toMutableList()
    }
    return mutableListOf()
}

fun <T> MutableList<T>.replace(list: List<T>) {
    clear()
    addAll(list)
}

fun <T> MutableList<T>.addFirst(item: T) {
    add(0, item)
}

/**
 * An empty list throws, since start 1 exceeds size 0.
 */
fun <T> List<T>.subListIgnoreFirst(): List<T> {
    return subList(1, size)
}
