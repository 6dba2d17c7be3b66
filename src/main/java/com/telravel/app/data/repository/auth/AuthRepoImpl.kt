package com.telravel.app.data.repository.auth

import com.telravel.app.common.AppRepo
import com.telravel.app.data.source.remote.api.service.AuthService
import com.telravel.app.data.source.remote.network.invokeApi
import com.telravel.app.data.source.remote.network.invokeTelravelService
import com.telravel.app.domain.model.auth.LoginInfo
import com.telravel.app.domain.repo.AuthRepo

/**
 * Each call fetches its own AuthService and hands the call to invokeApi.
 */
class AuthRepoImpl : AppRepo(), AuthRepo {
    override fun login(userId: String): LoginInfo {
        val request = invokeTelravelService(AuthService::class.java)
        return invokeApi(request.login(userId)) { _, body ->
            LoginInfo(
                code = 200,
                message = "success",
                token = "<TOKEN>"
            )
        }
    }

    /**
     * Sends one attachment ID together with the whole user ID list in a single request.
     */
    override fun updatePermission(attachmentId: String, userIdList: List<String>) {
        val request = invokeTelravelService(AuthService::class.java)
        return invokeApi(request.updatePermission(attachmentId, userIdList)) { _, body ->

        }
    }
}
