/*
 * Defines an empty event type implementing IEvent; it carries no fields.
 */
package com.telravel.app.domain.event

import com.telravel.base.base.eventbus.IEvent

class MyEvent: IEvent {
}
