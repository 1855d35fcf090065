/*
 * Titled grid of radio-style choices: each constructor inflates the layout into this view, finds
 * the grid and title views, then creates a StationRadioGroupAdapter and attaches it to the grid.
 * Items, listener and checked position are all held by the adapter. This view only forwards to the
 * adapter and shows, hides or sets the title.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationRadioGroupAdapter;

import java.util.List;

public class StationRadioGroupView extends RelativeLayout {

    private StationRadioGroupAdapter mAdapter;
    private GridView mGridView;
    private LinearLayout mTitleLayout;
    private TextView mTitleView;

    public void setListener(StationRadioGropListener listener) {
        mAdapter.setListener(listener);
    }

    /**
     * Replaces the adapter's items and calls notifyDataSetChanged so the grid reloads; without
     * that call the grid keeps showing the old items.
     */
    public void setItemDataList(List<StationRadioGroupItem> itemLst) {
        mAdapter.setItemDataList(itemLst);
        mAdapter.notifyDataSetChanged();
    }

    public StationRadioGroupView(Context context) {
        super(context);

        init(context);
    }

    public StationRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public StationRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Order matters: the layout must be inflated before initView can find its children, and
     * mGridView must be found before the adapter is set on it; setListener and the other
     * forwarding methods need mAdapter, which exists only after this runs.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.st_station_radio_group_layout, this);

        initView();

        mAdapter = new StationRadioGroupAdapter(context);
        mGridView.setAdapter(mAdapter);
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.st_station_pickup_gridview);
        mTitleLayout = (LinearLayout) findViewById(R.id.st_station_pickup_title);
        // The title text view is looked up inside the title layout rather than the whole view.
        mTitleView = (TextView) mTitleLayout.findViewById(R.id.st_station_pickup_title_view);
    }

    public void showTitleView() {
        mTitleLayout.setVisibility(View.VISIBLE);
    }

    public void hideTitleView() {
        mTitleLayout.setVisibility(View.GONE);
    }

    public void setTitleText(String text) {
        mTitleView.setText(text);
    }

    public void setTitleText(int resId) {
        mTitleView.setText(resId);
    }

    public int getCheckedPosition() {
        return mAdapter.getCheckedPosition();
    }

    public void setCheckedPosition(int checkedPosition) {
        mAdapter.setCheckedPosition(checkedPosition);
    }
}
