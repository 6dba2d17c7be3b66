@file:JvmName("AppConfigKt")

package com.telravel.app

/**
 * Any Class object fits, so the list is not limited to one supertype.
 */
typealias AppServiceList = ArrayList<Class<*>>
