// Stand-in for the sign-in SDK (com.taobao.login4android): its Base64 codec, a real one.
package com.taobao.login4android.session.encode;

public class Base64 {

    /** Line breaks and other non-alphabet characters are skipped, as MIME decoding does. */
    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
