/*
 * Typed MTOP response wrapper for deleting an authorized friend that stores its payload object and
 * hands it back through getData.
 */
package com.milavan.cainiaostation.net.mtop.authorizefriend;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationDelAuthorizedFriendResponse extends BaseOutDo {

    private MtopMilavanStationDelAuthorizedFriendResponseData data;

    /**
     * @return the data
     */
    @Override
    public MtopMilavanStationDelAuthorizedFriendResponseData getData() {
        // Narrows the inherited return type so callers get the payload without a cast; it is null
        // until setData runs.
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(MtopMilavanStationDelAuthorizedFriendResponseData data) {
        this.data = data;
    }

}
