/*
 * Callbacks for picking or cancelling a goods item at a list position.
 */
package com.milavan.cainiaostation.view;

import com.milavan.cainiaostation.net.domain.MBExtraGoodItem;

public interface StationPickUpListener {

    void onPick(MBExtraGoodItem goodItem, boolean[] bb, int position);
    void onCancel(MBExtraGoodItem goodItem, boolean[] bb, int position);
}
