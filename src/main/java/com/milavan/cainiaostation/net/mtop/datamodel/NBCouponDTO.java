package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

public class NBCouponDTO implements Serializable {
}
