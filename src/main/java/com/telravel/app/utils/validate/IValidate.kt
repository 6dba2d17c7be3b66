/*
 * Contract for validators that say whether a value of type T passes.
 */
package com.telravel.app.utils.validate

interface IValidate<T> {
    fun validate(data: T): Boolean
}
