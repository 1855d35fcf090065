/*
 * Declares one callback, onLoadNewPage, taking no arguments and returning nothing.
 */
package com.milavan.commonsharelibrary.net.callback;

public interface IAdapterCallback {
    void onLoadNewPage();
}
