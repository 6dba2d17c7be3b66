/*
 * Stand-in for the remote API server that the library calls, which can't be had here. A
 * MockWebServer Dispatcher that keeps signed-in users, files and backups in memory and answers the
 * calls of AuthService, ResourceService and DataService from what the client sends:
 * JSON {"code", "msg"} plus token or url, with the HTTP status as code.
 */
package com.telravel.stubs

import com.google.gson.Gson
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ApiServerStub : Dispatcher() {

    private class StoredFile(val bytes: ByteArray, var userIds: List<String>)
    private class Backup(val bytes: ByteArray, val passcode: String)

    /** token -> user id */
    private val tokens = ConcurrentHashMap<String, String>()
    private val files = ConcurrentHashMap<String, StoredFile>()
    private val backups = ConcurrentHashMap<String, Backup>()
    /** download key -> bytes served at the url that was given out */
    private val downloads = ConcurrentHashMap<String, ByteArray>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        if (request.method == "GET" && path.startsWith(DOWNLOAD)) {
            val bytes = downloads[path.removePrefix(DOWNLOAD)] ?: return answer(404, "No such url")
            return MockResponse().setBody(Buffer().write(bytes))
        }
        val fields = if (request.method == "POST") fields(request) else emptyMap()
        if (path == "/auth/login") {
            val userId = fields.text("user_id") ?: return answer(400, "user_id is missing")
            val token = UUID.randomUUID().toString()
            tokens[token] = userId
            return answer(200, "Signed in", "token" to token)
        }
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val user = bearer?.let { tokens[it] } ?: return answer(401, "Not signed in")
        return when (path) {
            "/auth/permission" -> {
                val file = files[fields.text("attachmentId")] ?: return answer(404, "No such attachment")
                file.userIds = fields.texts("user_ids")
                answer(200, "Permission updated")
            }
            "/resource/upload" -> {
                val id = fields.text("attachment_id") ?: return answer(400, "attachment_id is missing")
                val bytes = fields["file"]?.first() ?: return answer(400, "file is missing")
                files[id] = StoredFile(bytes, fields.texts("user_ids"))
                answer(200, "File stored")
            }
            "/resource" -> {
                val file = files[url.queryParameter("attachment_id")] ?: return answer(404, "No such attachment")
                if (user !in file.userIds) return answer(403, "Not allowed to get this file")
                answer(200, "File found", "url" to link(url.toString(), file.bytes))
            }
            "/data/backup" -> {
                val id = fields.text("attachment_id") ?: return answer(400, "attachment_id is missing")
                val passcode = fields.text("passcode") ?: return answer(400, "passcode is missing")
                val bytes = fields["file"]?.first() ?: return answer(400, "file is missing")
                backups[id] = Backup(bytes, passcode)
                answer(200, "Backup stored")
            }
            "/data/restore" -> {
                val backup = backups[fields.text("attachment_id")] ?: return answer(404, "No backup")
                if (backup.passcode != fields.text("passcode")) return answer(403, "Wrong passcode")
                answer(200, "Backup found", "url" to link(url.toString(), backup.bytes))
            }
            else -> answer(404, "Unknown call")
        }
    }

    /** Gives out a new url on this server that serves [bytes]. */
    private fun link(requestUrl: String, bytes: ByteArray): String {
        val key = UUID.randomUUID().toString()
        downloads[key] = bytes
        return requestUrl.toHttpUrl().resolve(DOWNLOAD + key).toString()
    }

    /** The fields of a multipart or form-encoded body, each name with all its values. */
    private fun fields(request: RecordedRequest): Map<String, List<ByteArray>> {
        val fields = mutableMapOf<String, MutableList<ByteArray>>()
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
        if (boundary != null) {
            MultipartReader(request.body, boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = NAME.find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                    fields.getOrPut(name.orEmpty()) { mutableListOf() }.add(part.body.readByteArray())
                }
            }
        } else {
            val form = "http://form/?${request.body.readUtf8()}".toHttpUrl()
            for (name in form.queryParameterNames) {
                fields[name] = form.queryParameterValues(name).map { it.orEmpty().toByteArray() }.toMutableList()
            }
        }
        return fields
    }

    private fun Map<String, List<ByteArray>>.texts(name: String) = this[name].orEmpty().map { String(it) }

    private fun Map<String, List<ByteArray>>.text(name: String) = texts(name).firstOrNull()

    private fun answer(code: Int, msg: String, vararg extra: Pair<String, String>): MockResponse =
        MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json")
            .setBody(Gson().toJson(mapOf("code" to code, "msg" to msg) + extra))

    companion object {
        private const val DOWNLOAD = "/download/"
        private val NAME = Regex("name=\"([^\"]*)\"")

        /** Starts a stand-in server on a loopback port. */
        fun start(): MockWebServer = MockWebServer().apply {
            dispatcher = ApiServerStub()
            start(InetAddress.getLoopbackAddress(), 0)
        }
    }
}
