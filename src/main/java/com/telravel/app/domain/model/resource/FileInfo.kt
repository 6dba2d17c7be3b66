/*
 * Serializable data class identifying a file solely by its string id.
 */
package com.telravel.app.domain.model.resource

import java.io.Serializable

data class FileInfo(var id: String) : Serializable
