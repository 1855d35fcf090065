/*
 * Declares one request for sent-package messages by location and station id.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

public interface ISentPackageRequest {

    public void getSentPackageMessageRequest(double latitude, double longtitude, long stationId);
}
