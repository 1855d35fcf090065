/*
 * Carries a single public loadingState flag, false until set after construction.
 */
package com.milavan.commonsharelibrary.event;

public class STHybridControlLoadingEvent {
    public boolean loadingState;
}
