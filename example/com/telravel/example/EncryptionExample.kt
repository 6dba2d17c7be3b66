/*
 * Runs each library call once, in order, against the in-memory server that ApiServerStub starts,
 * and prints the JSON string each call returns. The server's root URL goes into
 * telravel.base_domain before EncryptionManager.init runs. Login comes first because ApiServerStub
 * answers any other call without a token with 401. One attachment id ties upload, getFile,
 * updatePermission, backup and restore to the same file.
 */
package com.telravel.example

import com.telravel.publish.EncryptionManager
import com.telravel.stubs.ApiServerStub
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host app's part, with Robolectric as the host: runs every call of the library against the
 * stand-in server, printing each call's result. Inputs come from system properties: user,
 * attachment, users (comma-separated), file and passcode.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptionExample {

    @Test
    fun run() {
        val server = ApiServerStub.start()
        System.setProperty("telravel.base_domain", server.url("/").toString())
        // Keep OkHttp's request log off the console, as it is on a device.
        Logger.getLogger("okhttp3.OkHttpClient").level = Level.WARNING
        val attachment = System.getProperty("attachment")
        // The users property must be set, because a missing one makes this line throw
        // NullPointerException; "alice,bob" gives two ids and an empty value gives one empty id.
        val users = System.getProperty("users").split(",").toTypedArray()
        val passcode = System.getProperty("passcode")

        EncryptionManager.init(RuntimeEnvironment.getApplication())
        val encryption = EncryptionManager.create()
        println("login: " + encryption.login(System.getProperty("user")))
        println("uploadFile: " + encryption.uploadFile(attachment, users, System.getProperty("file")))
        println("getFile: " + encryption.getFile(attachment))
        println("updatePermission: " + encryption.updatePermission(attachment, users))
        println("backup: " + encryption.backup(attachment, passcode, System.getProperty("file")))
        println("restore: " + encryption.restore(attachment, passcode))
        server.shutdown()
    }
}
