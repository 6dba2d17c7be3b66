/*
 * Runs a subclass's execute inside a cold Flow: each collection calls it once on Dispatchers.IO
 * and emits the single result.
 */
package com.telravel.base.base.common.usecase.coroutines

import com.telravel.app.utils.ext.simpleName
import com.telravel.base.base.common.usecase.RequestValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class FlowUseCase<REQUEST : RequestValue, RESPONSE> {
    val TAG: String =
        simpleName()

    protected abstract suspend fun execute(rv: REQUEST): RESPONSE

    private val dispatcher = Dispatchers.IO

    suspend operator fun invoke(requestValue: REQUEST): Flow<RESPONSE> {
        return flow {
            // An exception thrown by execute is not caught here, so it ends the flow and reaches
            // the collector.
            val response = withContext(dispatcher) {
                execute(requestValue)
            }

            emit(response)
        }.flowOn(dispatcher)
    }
}
