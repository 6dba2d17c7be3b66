package com.telravel.base.base.eventbus

import org.greenrobot.eventbus.EventBus

object EventBusManager {
    /**
     * EventBus throws if the same handler is registered twice.
     */
    fun register(eventHandler: IEventHandler) {
        EventBus.getDefault().register(eventHandler)
    }

    fun unregister(eventHandler: IEventHandler) {
        EventBus.getDefault().unregister(eventHandler)
    }

    fun post(event: IEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * Keeps the latest event of each class until removed. Handlers registered later receive it on
     * register.
     */
    fun postPending(event: IEvent) {
        // sticky case: event has been created before but Activity or Fragment alive not to receive event. Use postPending for receive after it alive
        EventBus.getDefault().postSticky(event)
    }

    fun removeSticky(event: IEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }
}
