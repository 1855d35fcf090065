package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class BusinessComponentDTO implements Serializable {
}
