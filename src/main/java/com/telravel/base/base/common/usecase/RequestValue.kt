/*
 * Empty marker interface that every use-case request type must implement.
 */
package com.telravel.base.base.common.usecase

interface RequestValue
