package com.milavan.cainiaostation.net.mtop.alipay;

import java.io.Serializable;

public class CNAppAlipayInfo implements Serializable {
}
