package com.milavan.wireless.uikit.view.feature.bird.pullrefresh;

import android.view.View;

/**
 * What a {@link PtrFrameLayout} asks before and tells when a pull-to-refresh starts.
 */
public interface PtrHandler {

    /**
     * Whether the content may be pulled down now (usually: it cannot scroll up any further).
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * The content was released below the refresh line: load, then call frame.refreshComplete().
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
