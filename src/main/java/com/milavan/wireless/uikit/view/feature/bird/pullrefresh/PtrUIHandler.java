package com.milavan.wireless.uikit.view.feature.bird.pullrefresh;

/**
 * A header (or any view) that follows the states of a {@link PtrFrameLayout}; registered with
 * {@link PtrFrameLayout#addPtrUIHandler(PtrUIHandler)}.
 */
public interface PtrUIHandler {

    /** The content is back at its place and the frame is idle again. */
    void onUIReset(PtrFrameLayout frame);

    /** The content starts to be pulled down from its place. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** The content was released past the refresh line: refreshing. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** The frame's refreshComplete() was called. */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * The content moved: offset is how far it is pulled down now, offsetToRefresh the line past
     * which a release starts a refresh; status is one of PtrFrameLayout.PTR_STATUS_*.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, int offset,
                            int offsetToRefresh);
}
