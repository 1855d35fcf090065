/*
 * Produces a Base64 SHA1WithRSA signature of a string, using a private key supplied as
 * Base64-encoded PKCS#8 bytes.
 */
package com.milavan.cainiaostation.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 功能：用来进行sign
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String rsaKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64.decode(rsaKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey);
            // The content is signed as its UTF-8 bytes, so the party verifying it must use the
            // same encoding.
            signature.update(content.getBytes(DEFAULT_CHARSET));

            byte[] signed = signature.sign();

            return Base64.encode(signed);
        } catch (Exception e) {
            // On any failure, such as a key that does not decode or parse, the stack trace is
            // printed and the method returns null instead of throwing.
            e.printStackTrace();
        }

        return null;
    }
}
