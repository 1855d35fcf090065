package com.milavan.cainiaostation.utils;

import java.io.Serializable;

public class ExpandAnimationUtil implements Serializable {
}
