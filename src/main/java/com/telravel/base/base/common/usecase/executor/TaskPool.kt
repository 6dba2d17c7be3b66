package com.telravel.base.base.common.usecase.executor

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs up to the core number of threads, then queues tasks, then grows to the max number of
 * threads. With the defaults, the 26th concurrent task is rejected.
 */
class TaskPool : ThreadPoolExecutor {

    /**
     * Create instance TaskPool
     * @param mediaCorePoolSize is pool size core
     * @param mediaMaxPoolSize is pool size max
     * @param mediaKeepAliveTime is pool time for keep alive
     * @param mediaCapacity is pool capacity
     */
    constructor(
        mediaCorePoolSize: Int = CORE_POOL_SIZE_DEFAULT,
        mediaMaxPoolSize: Int = MAX_POOL_SIZE_DEFAULT,
        mediaKeepAliveTime: Long = KEEP_ALIVE_TIME_BY_SECONDS_DEFAULT,
        mediaCapacity: Int = CAPACITY_DEFAULT
    ) : super(
        mediaCorePoolSize,
        mediaMaxPoolSize,
        mediaKeepAliveTime,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(mediaCapacity)
    )
}
