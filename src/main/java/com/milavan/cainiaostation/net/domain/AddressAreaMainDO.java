package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class AddressAreaMainDO implements Serializable {
}
