/*
 * Retrofit interface for uploading a file along with a list of user ids, and for fetching that
 * file's url by attachment id.
 */
package com.telravel.app.data.source.remote.api.service

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.data.source.remote.api.model.base.UrlResponse
import com.telravel.app.data.source.remote.network.IApiService
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * upload answers code and msg; get also answers the file's url.
 */
interface ResourceService : IApiService {

    /**
     * Each user id is sent as its own user_ids part. The file part needs no name here because
     * MultipartBody.Part carries its own.
     */
    @Multipart
    @POST("resource/upload")
    fun upload(@Part("attachment_id") attachmentId: String,
               @Part("user_ids") userIdList: List<String>,
               @Part uploadFile: MultipartBody.Part): Call<BaseApiResponse>

    @GET("resource")
    fun get(@Query("attachment_id") attachmentId: String): Call<UrlResponse>

}
