/*
 * Single request that uploads a user picture URL.
 */
package com.milavan.cainiaostation.net.api;

public interface IUploadUserPicURLApi {
    void uploadUserPicURL(String userPicURL);
}
