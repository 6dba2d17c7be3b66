package com.telravel.app.data.repository.data

import com.telravel.app.common.AppRepo
import com.telravel.app.data.source.remote.api.service.DataService
import com.telravel.app.data.source.remote.network.invokeApi
import com.telravel.app.data.source.remote.network.invokeTelravelService
import com.telravel.app.domain.repo.DataRepo

class DataRepoImpl : AppRepo(), DataRepo {

    companion object {
        /**
         * Form field name for the file part, shared by backup and restore.
         */
        private const val KEY_FILE = "file"
    }


    override fun backup(
        attachmentId: String,
        passcode: String,
        localUrl: String,
    ) {
        val request = invokeTelravelService(DataService::class.java)
        // localUrl is treated as a filesystem path; the file itself is read when the request body
        // is written.
        val uploadFile = convertFileToMultipart(KEY_FILE, localUrl)
        return invokeApi(
            request.backup(
                attachmentId,
                passcode,
                uploadFile
            )
        ) { _, body ->

        }
    }

    override fun restore(
        attachmentId: String,
        passcode: String,
        localUrl: String,
    ) {
        val request = invokeTelravelService(DataService::class.java)
        // Restore also uploads the local file, under the same field name as backup.
        val uploadFile = convertFileToMultipart(KEY_FILE, localUrl)
        return invokeApi(
            request.restore(
                attachmentId,
                passcode,
                uploadFile
            )
        ) { _, body ->

        }
    }
}
