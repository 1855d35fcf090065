// Stand-in for the sign-in SDK (com.taobao.login4android): a host-supplied session store, handed
// to Login.init; the stand-in keeps its session in Login itself.
package com.taobao.login4android.session;

public interface ISession {
}
