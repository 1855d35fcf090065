/*
 * Single callback marking whether a list has reached its end.
 */
package com.milavan.cainiaostation.mvp.view;

public interface IStationFavView {
    void setEnd(boolean isEnd);
}
