/*
 * Single request for user information that takes no arguments.
 */
package com.milavan.cainiaostation.net.api;

public interface IQueryUserInfoAPI {
    public void getUserInfo();
}
