// Stand-in for the sign-in SDK (com.taobao.login4android): the server environment named at init.
package com.taobao.login4android.constants;

public enum LoginEnvType {
    DEV, PRE, ONLINE
}
