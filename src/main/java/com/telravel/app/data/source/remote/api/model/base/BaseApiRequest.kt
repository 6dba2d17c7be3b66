/*
 * Declares an empty open base class for API request models.
 */
package com.telravel.app.data.source.remote.api.model.base

open class BaseApiRequest {

}
