// Stand-in for the sign-in SDK (com.taobao.login4android): whether Login is signing in right now.
package com.taobao.login4android.constants;

public class LoginStatus {
    private static volatile boolean logining;

    public static boolean isLogining() {
        return logining;
    }

    public static void setLogining(boolean value) {
        logining = value;
    }
}
