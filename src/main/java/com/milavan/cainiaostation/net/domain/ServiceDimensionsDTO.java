package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class ServiceDimensionsDTO implements Serializable {
}
