/*
 * Pull-to-refresh frame that creates its own StationPtrDefaultHeader in each constructor, installs
 * it as the header view and also registers it as a UI handler, so one object both draws the header
 * and receives the frame's callbacks; the remaining methods expose that header and its parts.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

public class StationPtrBirdFrameLayout extends PtrFrameLayout {

    private StationPtrDefaultHeader stationPtrDefaultHeader;

    public StationPtrBirdFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public StationPtrBirdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StationPtrBirdFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs after the superclass constructor, so getContext() is already set when the header is
     * built.
     */
    private void initViews() {
        stationPtrDefaultHeader = new StationPtrDefaultHeader(getContext());
        setHeaderView(stationPtrDefaultHeader);
        addPtrUIHandler(stationPtrDefaultHeader);
    }

    public StationPtrDefaultHeader getHeader() {
        return stationPtrDefaultHeader;
    }


    public void setUiPositionChangeListener(
            StationPtrDefaultHeader.UIPositionChangeListener uiPositionChangeListener) {
        if (stationPtrDefaultHeader != null) {
            stationPtrDefaultHeader.setUiPositionChangeListener(uiPositionChangeListener);
        }
    }

    /**
     * Delegates straight to the header with no null check, relying on initViews having run in
     * every constructor.
     */
    public TextView getStationPtrHeaderHimtText() {
        return stationPtrDefaultHeader.getRefreshHint();
    }

    public RelativeLayout getHeaderLoadingLayout() {
        return stationPtrDefaultHeader.getLoadingLayout();
    }
}
