package com.milavan.cainiaostation.utils.encode;

import java.io.Serializable;

public class PhoneInfo implements Serializable {
}
