/*
 * Runs caller work on a background dispatcher, can wait for a set delay, and then hands the result
 * to a callback on a second dispatcher, which is Main by default. The plain doJob shares one scope
 * held at file level. The ViewModel variants run in viewModelScope, and the GlobalScope variant
 * runs in the scope it extends. The try variants print and swallow exceptions, while
 * coroutinesDoJob and globalDoJob rethrow them.
 */
package com.telravel.app.utils.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//      Các hàm liên quan đến Job
private var jobLoading: Job = Job()
/**
 * Every call of the generic doJob launches into this single scope on the IO dispatcher.
 */
private var scopeDoing: CoroutineScope = CoroutineScope(Dispatchers.IO + jobLoading)

fun <T> doJob(
    dispatcherIn: CoroutineDispatcher = Dispatchers.IO,
    dispatcherOut: CoroutineDispatcher = Dispatchers.Main,
    delay: Long = 0L,
    doIn: CoroutineScope.() -> T,
    doOut: (T) -> Unit
) {
    // Only the Job from the most recent call is kept.
    jobLoading = scopeDoing.coroutinesDoJob(
        dispatcherIn = dispatcherIn,
        dispatcherOut = dispatcherOut,
        delay = delay,
        doIn = doIn,
        doOut = doOut
    )
}

fun <T> CoroutineScope.coroutinesDoJob(
    dispatcherIn: CoroutineDispatcher = Dispatchers.IO,
    dispatcherOut: CoroutineDispatcher = Dispatchers.Main,
    delay: Long = 0L,
    doIn: CoroutineScope.() -> T,
    doOut: (T) -> Unit
) = launch(dispatcherIn) {
    val data = doIn()
    // The delay comes after doIn, so it postpones delivery and not the work. With a delay of 300,
    // doOut runs at least 300 ms after doIn returns.
    delay(delay)
    withContext(dispatcherOut) {
        doOut(data)
    }
}

fun doJob(
    doIn: suspend CoroutineScope.() -> Unit): Job {
    // The name and supervisor job are created but not added to the scope, which only uses Dispatchers.Default
    CoroutineName("northwind")
    SupervisorJob()
    // Each call makes a new scope with no parent, so the returned Job is the only way to cancel
    // it. The work always starts after a fixed 200 ms.
    return CoroutineScope(Dispatchers.Default).launch {
        try {
            delay(200)
            doIn()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

fun ViewModel.viewModelDoJob(
    delay: Long = 50,
    doIn: suspend CoroutineScope.() -> Unit
): Job {
    // Work is cancelled automatically when the ViewModel is cleared.
    return viewModelScope.launch(Dispatchers.Default) {
        try {
            delay(delay)
            doIn()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

fun <T> ViewModel.viewModelDoJob(
    dispatcherIn: CoroutineDispatcher = Dispatchers.Default,
    dispatcherOut: CoroutineDispatcher = Dispatchers.Main,
    delay: Long = 0,
    doOut: suspend (T) -> Unit = {},
    doIn: suspend CoroutineScope.() -> T
): Job {
    // The default doOut is empty, so a caller can leave it out and just compute.
    return viewModelScope.launch(dispatcherIn) {
        try {
            val data = doIn()
            delay(delay)
            withContext(dispatcherOut) {
                doOut(data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

fun <T> GlobalScope.globalDoJob(
    dispatcherIn: CoroutineDispatcher = Dispatchers.Default,
    dispatcherOut: CoroutineDispatcher = Dispatchers.Main,
    delay: Long = 0L,
    doIn: CoroutineScope.() -> T,
    doOut: (T) -> Unit
) = launch(dispatcherIn) {
    val data = doIn()
    delay(delay)
    withContext(dispatcherOut) {
        doOut(data)
    }
}

//      Chuyển đối tượng Flow thành LiveData
suspend fun <T> Flow<T?>.onCollectPostValue(liveData: MutableLiveData<T?>) {
    this.collect(object : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // postValue accepts calls from any thread. If several values arrive before the main
            // thread runs, observers see only the last one.
            liveData.postValue(value)
        }
    })
}
fun runSafe(delay: Long = 50, action: () -> Unit = {}) {
    // The action runs on the main looper after the given delay in ms, whatever thread posts it.
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, delay)
}
