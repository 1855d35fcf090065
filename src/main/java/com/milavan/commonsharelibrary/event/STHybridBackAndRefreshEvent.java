/*
 * Public-field event: trigger flag, string data and refresh flag, all default-initialised.
 */
package com.milavan.commonsharelibrary.event;

public class STHybridBackAndRefreshEvent {
    public boolean triggerEvent;
    public String data;
    public boolean isNeedRefresh;
}
