package com.milavan.cainiaostation.eventbus.event;

/**
 * 收藏驿站结果: the relation id the server gave the new collection, 0 when there is none.
 */
public class CreateUserCollectEvent {
    private long relationId;

    public CreateUserCollectEvent(long relationId) {
        this.relationId = relationId;
    }

    public long getRelationId() {
        return relationId;
    }
}
