package com.telravel.app.domain.repo

/**
 * Both operations take the same passcode and local path pair.
 */
interface DataRepo {

    fun backup(attachmentId: String, passcode: String, localUrl: String)

    fun restore(attachmentId: String, passcode: String, localUrl: String)
}
