package com.telravel.base.base.eventbus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Use for receive event that fire
 * Register event before manage it: EventBusManager.register
 */
interface IEventHandler {
    /**
     * Sticky, so the latest pending event is delivered on register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: IEvent)
}
