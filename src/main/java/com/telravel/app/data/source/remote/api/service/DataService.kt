package com.telravel.app.data.source.remote.api.service

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.data.source.remote.network.IApiService
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Part

interface DataService : IApiService {

    /**
     * Backup and restore take identical arguments and return the same response type.
     */
    @FormUrlEncoded
    @POST("")
    fun backup(@Field("attachment_id") attachmentId: String,
               @Field("passcode") passcode: String,
               @Part uploadFile: MultipartBody.Part): Call<BaseApiResponse>

    @FormUrlEncoded
    @POST("")
    fun restore(@Field("attachment_id") attachmentId: String,
                @Field("passcode") passcode: String,
                @Part uploadFile: MultipartBody.Part): Call<BaseApiResponse>

}
