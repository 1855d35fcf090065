/*
 * Declares one callback, setEnd, that takes a boolean paging flag.
 */
package com.milavan.cainiaostation.activitys.view;

public interface IStationFavView {


    void setEnd(boolean hasNext);
}
