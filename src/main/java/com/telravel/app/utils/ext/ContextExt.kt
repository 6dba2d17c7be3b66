/*
 * Context helpers for copying text to the clipboard and for reading system bar heights in pixels.
 */
package com.telravel.app.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipboard(data: String?) {
    val clipboardManager =
        getSystemService(ClipboardManager::class.java) as ClipboardManager
    val clip = ClipData.newPlainText("FQA", data)
    clipboardManager.setPrimaryClip(clip)
}

fun Context.getStatusBarHeight(): Int {
    return try {
        // An unknown name yields id 0, whose lookup throws, so the catch returns 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        0
    }
}

fun Context.getNavigationBarHeight(): Int {
    return try {
        // Same fallback as the status bar: a missing resource gives 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        0
    }
}
