/*
 * Declares an empty marker interface for local data services.
 */
package com.telravel.app.data.source.local

interface ILocalService
