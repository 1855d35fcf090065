/*
 * Callbacks from StationScrollerPickerView: onConfirm gets one selected index per visible column,
 * and onCancle fires on cancel.
 */
package com.milavan.cainiaostation.view;

import java.util.List;

public interface StationScrollerPickerListener {
    void onConfirm(List<Integer> selectPos);

    void onCancle();
}
