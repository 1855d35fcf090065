/*
 * A serializable bean for one authorised friend that holds only the mobile and name strings. Both
 * are null until set.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 授权好友: a friend's mobile and name.
 */
public class AuthorizeFriendGetListDTO implements Serializable {

    private String mobile;
    private String name;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
