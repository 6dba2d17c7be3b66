/*
 * Implements the authentication repository on top of the remote AuthService. Each method builds
 * the service with invokeTelravelService, runs the call through invokeApi and maps the response
 * body in the lambda. Login also stores the returned token in AppPreferences.
 */
package com.telravel.app.data.repository.auth

import com.telravel.app.common.AppRepo
import com.telravel.app.data.source.local.prefs.AppPreferences
import com.telravel.app.data.source.remote.api.service.AuthService
import com.telravel.app.data.source.remote.network.invokeApi
import com.telravel.app.data.source.remote.network.invokeTelravelService
import com.telravel.app.domain.model.auth.AccountInfo
import com.telravel.app.domain.model.auth.LoginInfo
import com.telravel.app.domain.repo.AuthRepo
import com.telravel.app.utils.exception.AppException

class AuthRepoImpl : AppRepo(), AuthRepo {
    override fun login(userId: String): LoginInfo {
        val service = invokeTelravelService(AuthService::class.java)
        return invokeApi(service.login(userId)) { _, body ->
            AppPreferences.accountInfo = AccountInfo(accessToken = body.token)
            // The stored token keeps a null as is, but here a missing token becomes an empty
            // string, and a missing code counts as success.
            LoginInfo(
                code = body.code ?: AppException.HTTP_CODE_SUCCESS,
                msg = body.msg.orEmpty(),
                token = body.token.orEmpty()
            )
        }
    }

    override fun updatePermission(attachmentId: String, userIdList: List<String>) {
        val service = invokeTelravelService(AuthService::class.java)
        // The body is ignored, so the lambda yields Unit, which this method returns.
        return invokeApi(service.updatePermission(attachmentId, userIdList)) { _, body ->

        }
    }
}
