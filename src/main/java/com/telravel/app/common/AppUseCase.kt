/*
 * Common base for use cases, tying a RequestValue request type to a response type.
 */
package com.telravel.app.common

import com.telravel.base.base.common.usecase.RequestValue
import com.telravel.base.base.common.usecase.executor.ExecutorUseCasekt

abstract class AppUseCase<REQUEST : RequestValue, RESPONSE> : ExecutorUseCasekt<REQUEST, RESPONSE>()
