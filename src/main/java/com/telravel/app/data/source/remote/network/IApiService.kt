package com.telravel.app.data.source.remote.network

/**
 * invokeTelravelService creates only interfaces that extend this type.
 */
interface IApiService
