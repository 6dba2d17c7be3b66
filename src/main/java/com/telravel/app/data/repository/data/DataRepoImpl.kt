/*
 * Implements the data repository against the remote DataService. Backup uploads a local file with
 * an attachment id and passcode. Restore sends the same identifiers and returns the URL from the
 * body. Both go through invokeApi.
 */
package com.telravel.app.data.repository.data

import com.telravel.app.common.AppRepo
import com.telravel.app.data.source.remote.api.service.DataService
import com.telravel.app.data.source.remote.network.invokeApi
import com.telravel.app.data.source.remote.network.invokeTelravelService
import com.telravel.app.domain.repo.DataRepo

class DataRepoImpl : AppRepo(), DataRepo {

    companion object {
        /**
         * Form field name for the file part of a backup.
         */
        private const val KEY_FILE = "file"
    }


    override fun backup(
        attachmentId: String,
        passcode: String,
        localUrl: String,
    ) {
        val service = invokeTelravelService(DataService::class.java)
        // localUrl is read as a filesystem path, and the part takes the file's own name as its
        // filename under the KEY_FILE field.
        val uploadFile = convertFileToMultipart(KEY_FILE, localUrl)
        return invokeApi(
            service.backup(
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
    ): String? {
        val service = invokeTelravelService(DataService::class.java)
        // Yields body.url, so the result is null when the response carries no URL.
        return invokeApi(
            service.restore(
                attachmentId,
                passcode
            )
        ) { _, body -> body.url }
    }
}
