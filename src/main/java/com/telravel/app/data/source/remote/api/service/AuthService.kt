/*
 * Retrofit interface for authentication endpoints. Both methods send form-encoded POSTs: login
 * returns a LoginResponse, and updatePermission returns a plain code-and-msg response.
 */
package com.telravel.app.data.source.remote.api.service

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.data.source.remote.api.model.base.LoginResponse
import com.telravel.app.data.source.remote.network.IApiService
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService : IApiService {

    @FormUrlEncoded
    @POST("auth/permission")
    fun updatePermission(@Field("attachmentId") attachmentId: String,
                         @Field("user_ids") userIdList: List<String>): Call<BaseApiResponse>

    @FormUrlEncoded
    @POST("auth/login")
    fun login(@Field("user_id") userId: String): Call<LoginResponse>

}
