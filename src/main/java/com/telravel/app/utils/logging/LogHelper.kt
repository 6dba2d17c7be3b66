/*
 * Adds logging extensions to repositories and flow use cases, and each writes msg to Android's log
 * under TAG, prefixed with its own function name.
 */
package com.telravel.app.utils.logging

import android.util.Log
import com.telravel.base.base.common.usecase.coroutines.FlowUseCase
import com.telravel.base.base.repo.BaseRepo

/**
 * A null msg appears as the text null in the logged line.
 */
fun BaseRepo.loge(msg: String?) {
    Log.d(TAG, "loge: $msg")
}

fun BaseRepo.logi(msg: String?) {
    Log.d(TAG, "logi: $msg")
}

fun BaseRepo.logd(msg: String?) {
    Log.d(TAG, "logd: $msg")
}

fun FlowUseCase<*, *>.loge(msg: String?) {
    Log.d(TAG, "loge: $msg")
}

fun FlowUseCase<*, *>.logi(msg: String?) {
    Log.d(TAG, "logi: $msg")
}

fun FlowUseCase<*, *>.logd(msg: String?) {
    Log.d(TAG, "logd: $msg")
}
