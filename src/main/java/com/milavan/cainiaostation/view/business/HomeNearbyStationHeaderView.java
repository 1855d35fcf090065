/*
 * Builds a fixed header row for the nearby-station list. Every constructor stores the context,
 * inflates one header layout and adds it as the single child at full width and content height. It
 * holds no data and has no accessors, so callers only place it.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.milavan.cainiaostation.R;

public class HomeNearbyStationHeaderView extends LinearLayout{

    private Context context;
    private View view;

    public HomeNearbyStationHeaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HomeNearbyStationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeNearbyStationHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutParams mLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own size attributes are dropped; the
        // params set next decide width and height instead.
        view = inflater.inflate(R.layout.st_home_nearby_station_header_layout, null);
        view.setLayoutParams(mLayoutParams);
        addView(view);
    }
}
