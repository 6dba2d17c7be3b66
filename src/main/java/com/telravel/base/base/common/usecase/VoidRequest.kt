/*
 * Request type with no fields, for use cases that need no input data.
 */
package com.telravel.base.base.common.usecase

class VoidRequest : RequestValue
