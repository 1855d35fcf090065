/*
 * A serializable page that holds its ordered list of BusinessComponentDTO entries. The list is
 * null until set, not empty.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 社区专属页: its components in order.
 */
public class PageDTO implements Serializable {

    private List<BusinessComponentDTO> components;

    public List<BusinessComponentDTO> getComponents() {
        return components;
    }

    public void setComponents(List<BusinessComponentDTO> components) {
        this.components = components;
    }
}
