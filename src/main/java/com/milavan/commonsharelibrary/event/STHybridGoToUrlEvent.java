package com.milavan.commonsharelibrary.event;

/**
 * A hybrid page asks to open a URL in a new page with the given title.
 */
public class STHybridGoToUrlEvent {

    private String title;
    private String url;

    public STHybridGoToUrlEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
