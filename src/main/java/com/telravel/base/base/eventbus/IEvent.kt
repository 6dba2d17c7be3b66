package com.telravel.base.base.eventbus

/**
 * Define to perform Event
 * Implement Event interface for your event type class
 */
interface IEvent
