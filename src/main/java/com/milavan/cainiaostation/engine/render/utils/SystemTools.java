package com.milavan.cainiaostation.engine.render.utils;

import java.io.Serializable;

public class SystemTools implements Serializable {
}
