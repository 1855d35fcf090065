package com.milavan.cainiaostation.net.mtop.datamodel;

/**
 * The server's result wrapper for one page of a list.
 */
public class STPageResult<T> extends STResultModel<T> {
}
