/*
 * Reports the id of the radio option that became checked.
 */
package com.milavan.cainiaostation.view;

public interface StationRadioGropListener {
    public void onChecked(int radioId);
}
