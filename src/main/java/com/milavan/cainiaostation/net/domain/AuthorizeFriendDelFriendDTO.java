/*
 * Serializable holder for one private success flag, false by default.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class AuthorizeFriendDelFriendDTO implements Serializable {
    private boolean isSuccess;

}
