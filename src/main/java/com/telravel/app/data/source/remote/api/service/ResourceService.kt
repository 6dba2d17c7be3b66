package com.telravel.app.data.source.remote.api.service

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.data.source.remote.network.IApiService
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every call returns BaseApiResponse, so only code and msg come back.
 */
interface ResourceService : IApiService {

    @Multipart
    @POST("")
    fun upload(@Field("attachment_id") attachmentId: String,
               @Field("user_ids") userIdList: List<String>,
               @Part uploadFile: MultipartBody.Part): Call<BaseApiResponse>

    /**
     * attachment_id travels as a query parameter, so it appears in the request URL.
     */
    @GET("")
    fun get(@Query("attachment_id") attachmentId: String): Call<BaseApiResponse>

}
