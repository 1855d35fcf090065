package com.milavan.commonsharelibrary.net.domain;

import java.io.Serializable;

/**
 * The address that the reverse geo-coding call answers for a position. No caller reads a field
 * of it yet; it is handed to IReverseGeoCodingCallback.onSuccess as the server sends it.
 */
public class STAddressInfo implements Serializable {
}
