/*
 * Station DTO that inherits everything from MBStationDTO and adds one relationId, which is 0 until
 * set.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;

public class CollectStationDTO extends MBStationDTO implements Serializable {
    private long relationId;

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }
}
