package com.milavan.cainiaostation.pay;

import java.io.Serializable;

public class PayResult implements Serializable {
}
