/*
 * Wraps the default EventBus so that registering an already registered subscriber, or
 * unregistering one that is not registered, becomes a no-op.
 */
package com.yang.base.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与反注册
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
