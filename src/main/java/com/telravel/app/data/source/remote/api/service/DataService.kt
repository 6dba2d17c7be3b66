/*
 * Retrofit interface for backing up and restoring data, keyed by attachment id and passcode.
 * backup is a multipart POST that returns code and msg, and restore is a form-encoded POST that
 * returns a UrlResponse.
 */
package com.telravel.app.data.source.remote.api.service

import com.telravel.app.data.source.remote.api.model.base.BaseApiResponse
import com.telravel.app.data.source.remote.api.model.base.UrlResponse
import com.telravel.app.data.source.remote.network.IApiService
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DataService : IApiService {

    /**
     * Backup sends the file under the passcode; restore asks for the url of that backup.
     */
    @Multipart
    @POST("data/backup")
    fun backup(@Part("attachment_id") attachmentId: String,
               @Part("passcode") passcode: String,
               @Part uploadFile: MultipartBody.Part): Call<BaseApiResponse>

    /**
     * Uses the same attachment_id and passcode names as backup, but sends them as form fields
     * rather than multipart parts.
     */
    @FormUrlEncoded
    @POST("data/restore")
    fun restore(@Field("attachment_id") attachmentId: String,
                @Field("passcode") passcode: String): Call<UrlResponse>

}
