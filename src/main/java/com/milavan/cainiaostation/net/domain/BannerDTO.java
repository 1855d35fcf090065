package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class BannerDTO implements Serializable {
}
