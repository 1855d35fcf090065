/*
 * Carries a user's pickup code for display: the user's name and head image URL, the code text, and
 * the URL of the code image, all strings that stay null until their setters run.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 用户取件码.
 */
public class QrCodeDTO implements Serializable {

    private String name;
    private String headUrl;
    private String code;
    private String codeUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
