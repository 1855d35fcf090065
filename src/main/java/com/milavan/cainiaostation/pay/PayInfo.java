package com.milavan.cainiaostation.pay;

import java.io.Serializable;

public class PayInfo implements Serializable {
}
