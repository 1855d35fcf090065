package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

public class STProxyUserDTO implements Serializable {
}
