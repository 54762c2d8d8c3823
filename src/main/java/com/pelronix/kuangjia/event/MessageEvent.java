/*
 * Carries one title string through EventBus; it is set once in the constructor and never changed,
 * since there is no setter.
 */
package com.pelronix.kuangjia.event;

/**
 * EventBus 消息：title 说明发生了什么（如“修改资料成功”），订阅方按它刷新。
 */
public class MessageEvent {

    private String title;

    public MessageEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
