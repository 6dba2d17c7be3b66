/*
 * Implements ResourceRepo through the ResourceService API. Each method obtains the service from
 * invokeTelravelService, then hands the Retrofit call to invokeApi together with a callback that
 * chooses the result: upload ignores the response, and get returns the url from the body.
 */
package com.telravel.app.data.repository.resource

import com.telravel.app.common.AppRepo
import com.telravel.app.data.source.remote.api.service.ResourceService
import com.telravel.app.data.source.remote.network.invokeApi
import com.telravel.app.data.source.remote.network.invokeTelravelService
import com.telravel.app.domain.repo.ResourceRepo

class ResourceRepoImpl : AppRepo(), ResourceRepo {

    companion object {
        /**
         * This is the form-data name of the uploaded file part.
         */
        private const val KEY_FILE = "file"
    }

    override fun upload(attachmentId: String, userIdList: List<String>, localUrl: String) {
        val service = invokeTelravelService(ResourceService::class.java)
        val uploadFile = convertFileToMultipart(KEY_FILE, localUrl)
        invokeApi(service.upload(attachmentId, userIdList, uploadFile)) { _, _ -> }
    }


    override fun get(attachmentId: String): String? {
        val service = invokeTelravelService(ResourceService::class.java)
        return invokeApi(service.get(attachmentId)) { _, body -> body.url }
    }

}
