/*
 * Serializable base for config objects, holding a version string that defaults to empty.
 */
package com.milavan.cainiaostation.config;

import java.io.Serializable;

/**
 * 配置基类
 */
public class BaseConfig implements Serializable {

    public String version = "";



}
