/*
 * Supplies each repository interface with one shared implementation, built on first access and
 * reused afterwards.
 */
package com.telravel.app.di.factory

import com.telravel.app.data.repository.auth.AuthRepoImpl
import com.telravel.app.data.repository.data.DataRepoImpl
import com.telravel.app.data.repository.resource.ResourceRepoImpl
import com.telravel.app.domain.repo.AuthRepo
import com.telravel.app.domain.repo.DataRepo
import com.telravel.app.domain.repo.ResourceRepo

object RepositoryFactory {
    /**
     * Default lazy initialization is synchronized, so concurrent first reads still construct only
     * one instance.
     */
    val authRepo: AuthRepo by lazy { AuthRepoImpl() }
    val dataRepo: DataRepo by lazy { DataRepoImpl() }
    val resourceRepo: ResourceRepo by lazy { ResourceRepoImpl() }
}
