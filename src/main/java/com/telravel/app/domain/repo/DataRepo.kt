package com.telravel.app.domain.repo

/**
 * backup stores the local file under the passcode; restore gives the url of that backup.
 */
interface DataRepo {

    fun backup(attachmentId: String, passcode: String, localUrl: String)

    fun restore(attachmentId: String, passcode: String): String?
}
