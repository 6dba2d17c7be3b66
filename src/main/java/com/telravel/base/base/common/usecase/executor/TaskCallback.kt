package com.telravel.base.base.common.usecase.executor

//
// MARK: - get status run TaskPool
//

interface TaskCallback<T> {
    /**
     * Function call when start running
     */
    fun onStart() {}            // khi bắt đầu thực hiện
    /**
     * Function call when complete running
     * @param it is the response
     */
    fun onCompleted(it: T)      // khi hoàn thành
    /**
     * Function call when running has exception
     * @param ex is exception
     */
    fun onException(ex: Exception) {}      // khi có lỗi
}
