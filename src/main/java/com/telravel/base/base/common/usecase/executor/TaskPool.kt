package com.telravel.base.base.common.usecase.executor

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Milliseconds, unlike KEEP_ALIVE_TIME_BY_SECONDS_DEFAULT, which TaskPool passes with
 * TimeUnit.SECONDS.
 */
const val ONE_THOUSAND_MILLISECONDS = 1000L      //1 seconds

const val FIVE_THOUSAND_MILLISECONDS = 5000L     //5 seconds

/**
 * Number of threads for executor services
 */
const val CORE_POOL_SIZE_DEFAULT = 7              // size ban đầu của Pool

/**
 * Number of threads for executor services
 */
const val MAX_POOL_SIZE_DEFAULT = 10              // size tối đa của Pool

/**
 * time for keep alive
 */
const val KEEP_ALIVE_TIME_BY_SECONDS_DEFAULT = 10L   //Được giữ lại trong pool trong vòng 10 giây

/**
 * capacity
 */
const val CAPACITY_DEFAULT = 15                  //Queue được tạo vs kích thước cố định là 15

/**
 * Count down skip interval
 */
const val TIME_COUNT_DOWN_SKIP_DEFAULT = 5L       //Tạo bộ đếm có limit từ 5 -> 0

/**
 * Runs up to the core number of threads, then queues tasks, then grows to the max number of
 * threads. With the defaults, the 26th concurrent task is rejected.
 */
class TaskPool : ThreadPoolExecutor {

    /**
     * Create instance TaskPool
     * @param corePoolSize is pool size core
     * @param maxPoolSize is pool size max
     * @param keepAliveTime is pool time for keep alive
     * @param capacity is pool capacity
     */
    constructor(
        corePoolSize: Int = CORE_POOL_SIZE_DEFAULT,
        maxPoolSize: Int = MAX_POOL_SIZE_DEFAULT,
        keepAliveTime: Long = KEEP_ALIVE_TIME_BY_SECONDS_DEFAULT,
        capacity: Int = CAPACITY_DEFAULT
    ) : super(
        corePoolSize,
        maxPoolSize,
        keepAliveTime,
        TimeUnit.SECONDS,
        ArrayBlockingQueue(capacity)
    )
}
