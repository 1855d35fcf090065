/*
 * Reports whether removing a station from the collection succeeded, using BaseEvent's success
 * flag.
 */
package com.milavan.cainiaostation.eventbus.event;

/**
 * 取消收藏驿站结果.
 */
public class DeleteUserCollectEvent extends BaseEvent {

    public DeleteUserCollectEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
