package com.telravel.base.base.common.usecase.executor

import com.telravel.base.base.common.usecase.RequestValue

/**
 * Usage case to process special logic before callback on Background thread
 * 1. create ExecutorUseCasekt provide REQUEST and  RESPONSE
 * 2. create a class extending [ExecutorUseCasekt], override execute
 * 3. new instance and call use case [invoke]
 */
abstract class ExecutorUseCasekt<REQUEST : RequestValue, RESPONSE> {

    /**
     * Use to execute thread; idle threads, core ones too, end after the keep-alive time
     */
    private val executor = TaskPool().apply { allowCoreThreadTimeOut(true) }

    /**
     * Use to run worker on Background
     * @param rv is the request value
     */
    protected abstract fun execute(rv: REQUEST): RESPONSE

    /**
     * Use to start execution
     * @param requestValue is the request value
     * @param callback is callback to report progress or completed
     */
    operator fun invoke(
        requestValue: REQUEST,
        callback: TaskCallback<RESPONSE>?
    ) {
        // Catches failures in onStart or in submitting the task, such as
        // RejectedExecutionException when the pool and queue are full; a failure of execute is
        // caught on the worker thread.
        try{
            callback?.onStart()
            executor.execute(Runnable {
                val result = try {
                    execute(requestValue)
                } catch (e: Exception) {
                    callback?.onException(e)
                    return@Runnable
                }
                // Runs on a TaskPool worker thread, not on the caller's thread.
                callback?.onCompleted(result)
            })
        }
        catch (e: Exception){
            e.printStackTrace()
            callback?.onException(e)
        }
    }
}
