/*
 * Holds app-wide constants grouped by layer: the remote API base domain and HTTP header names and
 * values, a default page limit, and a default screen-navigation duration.
 */
package com.telravel.app

object AppConfig {
    object DataLayer {
        const val BASE_DOMAIN = "https://api.app.example"

        object HeaderName {
            const val CONTENT_TYPE = "Content-Type"
            const val AUTHORIZATION = "Authorization"

            const val ACCEPT_LANGUAGE = "Accept-Language"
        }

        object HeaderValue {
            const val APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded"
            const val APPLICATION_JSON = "application/json"
        }
    }

    object DomainLayer {
        const val PAGE_LIMIT_DEFAULT = 10
    }

    object PresentationLayer {
        const val DURATION_NAVIGATE_SCREEN_DEFAULT = 250L
    }
}

/**
 * Alias for a mutable list of Class objects of any type.
 */
typealias AppServiceList = ArrayList<Class<*>>
