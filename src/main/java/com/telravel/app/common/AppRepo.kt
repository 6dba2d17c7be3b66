package com.telravel.app.common

import com.telravel.app.data.source.remote.api.model.base.BaseApiRequest
import com.telravel.base.base.repo.BaseRepo
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

abstract class AppRepo : BaseRepo() {
    /**
     * Keys:
     * - [file] Represent for file value upload
     */
    protected fun convertFileToMultipart(name: String, absolutePath: String): MultipartBody.Part {
        // The part's filename is the last segment of this path.
        val file = File(absolutePath)

        return MultipartBody.Part.createFormData(
            name,
            file.name,
            file.asRequestBody()
        )
    }

    /**
     * Turns every member property of the request into a string map keyed by property name.
     */
    protected fun <T : BaseApiRequest> buildFieldMapRequest(t: T): Map<String, String?> {
        val data = mutableMapOf<String, String?>()

        val requestClass = t::class
        requestClass.memberProperties.forEach {
            var value: String? = null
            try {
                // Lets private properties be read too.
                it.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                value = (it as KProperty1<Any, *>).get(t)?.toString()
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                // Runs even when reading fails, so every property still gets a key, mapped to
                // null, as is a property whose value is null.
                data[it.name] = value
            }
        }

        return data
    }
}
