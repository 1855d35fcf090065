/*
 * Shows the st_crowd_source_unregister_courier_activity layout and titles its top bar "校园包裹侠",
 * with no other logic.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.view.StationTopBar;

public class StationUnregisterCourierActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_crowd_source_unregister_courier_activity);
        initTopBar();
    }

    /**
     * The top bar is used without a null check, so the layout must contain
     * st_unregister_courier_titlebar.
     */
    private void initTopBar() {
        StationTopBar stationTopBar = (StationTopBar)this.findViewById(R.id.st_unregister_courier_titlebar);
        stationTopBar.setTitle("校园包裹侠");
    }
}
