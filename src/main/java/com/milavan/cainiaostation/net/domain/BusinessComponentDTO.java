package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * One component of a page: its type name, its data (rendered by DataProcessorUitl) and its layout.
 */
public class BusinessComponentDTO implements Serializable {

    private String component;
    private Object data;
    private LayoutDTO layout;

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public LayoutDTO getLayout() {
        return layout;
    }

    public void setLayout(LayoutDTO layout) {
        this.layout = layout;
    }
}
