/*
 * Callbacks for a sent-package screen: the loaded SentPackageDTO, or the raw BaseErrorEvent when
 * the request fails.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.commonlibrary.net.dto.SentPackageDTO;

public interface ISentPackageView {
    public void getSentPackageMessageView(SentPackageDTO sentPackageDTO);

    public void requestErrorRefView(BaseErrorEvent event);
}
