/*
 * A serializable title-bar record of a component. The nested More bean holds the text and link of
 * its "more" entry, and the more field stays null when none is set.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 组件的标题栏: title, subtitle and the "more" entry (its text and link).
 */
public class LayoutDTO implements Serializable {

    private String title;
    private String subTitle;
    private More more;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public More getMore() {
        return more;
    }

    public void setMore(More more) {
        this.more = more;
    }

    /**
     * More is static and serializable itself, so it can be built without a LayoutDTO and is
     * serialized together with its owner.
     */
    public static class More implements Serializable {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
