package com.milavan.commonsharelibrary.etc;

/**
 * A value that differs by server environment: online (prod), pre (dev) and test.
 */
public interface IEnvEnum {

    String prodValue();

    String devValue();

    String testValue();
}
