package com.telravel.app.domain.repo

/**
 * get returns nothing, so the call itself yields no data.
 */
interface ResourceRepo {

    fun upload(attachmentId: String, userIdList: List<String>, localUrl: String)

    fun get(attachmentId: String)
}
