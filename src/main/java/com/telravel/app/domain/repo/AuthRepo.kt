/*
 * Contract for logging a user in and granting a list of users permission on an attachment.
 */
package com.telravel.app.domain.repo

import com.telravel.app.domain.model.auth.LoginInfo

interface AuthRepo {

    fun login(userId: String): LoginInfo

    fun updatePermission(attachmentId: String, userIdList: List<String>)
}
