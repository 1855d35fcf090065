package com.milavan.cainiaostation.utils.acache;

import java.io.Serializable;

public class ACache implements Serializable {
}
