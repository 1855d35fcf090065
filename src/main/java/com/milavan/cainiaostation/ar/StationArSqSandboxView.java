/*
 * Callbacks a screen implements to receive the station order query's outcome.
 */
package com.milavan.cainiaostation.ar;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;

public interface StationArSqSandboxView {
    void onDataSuccess(MBTakeOrderPageDTO model);

    void onDataFailure(String errorMsg);
}
