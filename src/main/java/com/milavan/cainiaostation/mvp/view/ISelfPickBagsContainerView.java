/*
 * Callbacks that toggle a shade over a view and reload by type.
 */
package com.milavan.cainiaostation.mvp.view;

public interface ISelfPickBagsContainerView {
    void setShadeVisible(boolean visible, int viewId);
    
    void updateListWithType(int type);
}
