package com.pelronix.kuangjia.event;

/**
 * EventBus 消息：订单有了操作（如评价完成），订单列表据此刷新。
 */
public class OrderOperationEvent {
}
