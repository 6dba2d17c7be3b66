/*
 * Runs Encryption against ApiServerStub's in-memory server and checks the JSON string each call
 * returns: its code and message, plus a token or url. A url is fetched with download and compared
 * with the temp file's text. The server lives in a lazy companion property, so it starts on first
 * use and its users, files and backups carry over from test to test. Each test's random attachment
 * id keeps the tests' files apart.
 */
package com.telravel.publish

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telravel.app.data.source.remote.network.ExceptionHelper
import com.telravel.app.utils.exception.AppException
import com.telravel.app.utils.exception.HandleExceptionImpl
import com.telravel.publish.encryption.Encryption
import com.telravel.stubs.ApiServerStub
import java.io.File
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class EncryptionTest {

    companion object {
        private val server by lazy { ApiServerStub.start() }
    }

    private lateinit var encryption: Encryption
    private lateinit var file: File
    private val attachment = UUID.randomUUID().toString()

    @Before
    fun setUp() {
        System.setProperty("telravel.base_domain", server.url("/").toString())
        EncryptionManager.init(RuntimeEnvironment.getApplication())
        encryption = EncryptionManager.create()
        file = File.createTempFile("doc", ".txt").apply { writeText("secret text") }
    }

    private fun json(result: String): JsonObject = JsonParser.parseString(result).asJsonObject

    private fun code(result: String) = json(result)["code"].asInt

    /**
     * Uses a plain client with no token, because ApiServerStub serves /download/ urls before it
     * checks Authorization.
     */
    private fun download(url: String) =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Test
    fun loginAnswersTheServersToken() {
        val first = json(encryption.login("alice"))
        val second = json(encryption.login("alice"))

        assertEquals(200, first["code"].asInt)
        assertEquals("Signed in", first["message"].asString)
        // Each login makes a new random token, so two logins as the same user give different
        // tokens.
        assertNotEquals(first["token"].asString, second["token"].asString)
    }

    @Test
    fun uploadedFileIsServedAtTheUrlOfGetFile() {
        encryption.login("alice")
        val upload = json(encryption.uploadFile(attachment, arrayOf("alice"), file.path))
        val got = json(encryption.getFile(attachment))

        assertEquals(200, upload["code"].asInt)
        // Upload reports HTTP_CODE_SUCCESS rather than the server's msg, unlike login, which
        // passes on "Signed in".
        assertEquals("HTTP_CODE_SUCCESS", upload["message"].asString)
        assertEquals(200, got["code"].asInt)
        assertEquals("secret text", download(got["url"].asString))
    }

    @Test
    fun updatePermissionLetsAnotherUserGetTheFile() {
        encryption.login("alice")
        encryption.uploadFile(attachment, arrayOf("alice"), file.path)
        // Later calls act as the latest user signed in, so bob is refused with 403 until alice
        // adds him.
        encryption.login("bob")
        val refused = json(encryption.getFile(attachment))
        encryption.login("alice")
        // The server replaces the whole list, so alice must stay in it to keep her own access.
        val update = encryption.updatePermission(attachment, arrayOf("alice", "bob"))
        encryption.login("bob")

        assertEquals(403, refused["code"].asInt)
        assertEquals("Not allowed to get this file", refused["message"].asString)
        assertEquals(200, code(update))
        assertEquals("secret text", download(json(encryption.getFile(attachment))["url"].asString))
    }

    @Test
    fun restoreGivesTheBackupForItsPasscodeOnly() {
        encryption.login("alice")
        val backup = encryption.backup(attachment, "1234", file.path)
        // A wrong passcode answers 403 and leaves the backup in place, so the right passcode still
        // restores it.
        val wrong = json(encryption.restore(attachment, "4321"))
        val restored = json(encryption.restore(attachment, "1234"))

        assertEquals(200, code(backup))
        assertEquals(403, wrong["code"].asInt)
        assertEquals("Wrong passcode", wrong["message"].asString)
        assertEquals("secret text", download(restored["url"].asString))
    }

    @Test
    fun callsFailWithTheServersCodeAndText() {
        // Sent before any login, so the server answers 401.
        val unsigned = json(encryption.uploadFile(attachment, arrayOf("alice"), file.path))
        encryption.login("alice")
        // Signed in, but nothing was uploaded or backed up under this id, so both calls get 404.
        val unknown = json(encryption.getFile(attachment))
        val noBackup = code(encryption.restore(attachment, "1234"))
        // A non-JSON 502 body still yields an exception whose code is the HTTP status.
        val gateway = ExceptionHelper.getAppException(Response.error<Any>(502, "<html>Bad gateway</html>".toResponseBody()))

        assertEquals(401, unsigned["code"].asInt)
        assertEquals("Not signed in", unsigned["message"].asString)
        assertEquals(404, unknown["code"].asInt)
        assertEquals("No such attachment", unknown["message"].asString)
        assertEquals(404, noBackup)
        assertEquals(502, gateway.code)
    }

    @Test
    fun missingLocalFileFailsAsUnknownError() {
        encryption.login("alice")
        // The path does not exist, so the result has code UNKNOWN_ERROR and a message naming the
        // path. The later 404 from getFile shows nothing reached the server.
        val result = json(encryption.uploadFile(attachment, arrayOf("alice"), "/no/such/file.txt"))

        assertEquals(AppException.UNKNOWN_ERROR, result["code"].asInt)
        assertTrue(result["message"].asString.contains("/no/such/file.txt"))
        assertEquals(404, code(encryption.getFile(attachment)))
    }

    @Test
    fun handleExceptionGivesResourceTextForMappedCodesOnly() {
        // A mapped code gives resource text; a code with no mapping (410) and a non-AppException
        // both give the exception's own message.
        assertEquals("No network connection.",
            HandleExceptionImpl.getMessage(AppException(AppException.NETWORK_ERROR)))
        assertEquals("local", HandleExceptionImpl.getMessage(AppException.newInstDevDebugLocal("local")))
        assertEquals("Gone", HandleExceptionImpl.getMessage(AppException(410, "Gone")))
        assertEquals("boom", HandleExceptionImpl.getMessage(IllegalStateException("boom")))
    }
}
