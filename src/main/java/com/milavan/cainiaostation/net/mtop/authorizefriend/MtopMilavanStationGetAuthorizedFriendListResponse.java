/*
 * Typed MTOP response wrapper for the authorized friend list query that stores its payload.
 */
package com.milavan.cainiaostation.net.mtop.authorizefriend;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationGetAuthorizedFriendListResponse extends BaseOutDo {

    private MtopMilavanStationGetAuthorizedFriendListResponseData data;

    /**
     * Narrows the inherited return type so no cast is needed; it is null until setData runs.
     */
    @Override
    public MtopMilavanStationGetAuthorizedFriendListResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationGetAuthorizedFriendListResponseData data) {
        this.data = data;
    }

}
