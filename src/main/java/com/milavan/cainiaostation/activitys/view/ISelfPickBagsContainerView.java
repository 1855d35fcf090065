/*
 * Lets a presenter toggle a shade at a list position and switch the list type.
 */
package com.milavan.cainiaostation.activitys.view;

public interface ISelfPickBagsContainerView {

    public void setShadeVisible(boolean isShowShade,int position);

    public void updateListWithType(int type);

}
