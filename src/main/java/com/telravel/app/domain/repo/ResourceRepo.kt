package com.telravel.app.domain.repo

/**
 * get returns the url that the server gives for the file.
 */
interface ResourceRepo {

    fun upload(attachmentId: String, userIdList: List<String>, localUrl: String)

    fun get(attachmentId: String): String?
}
