/*
 * A RelativeLayout that inflates a title row and a grid, and leaves the grid's items and click
 * listener to a StationPickUpAdapter. Every constructor runs init, so the setters below can be
 * used as soon as the view exists.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationPickUpAdapter;
import com.milavan.cainiaostation.net.domain.MBExtraGoodItem;

import java.util.List;

public class StationPickUpView extends RelativeLayout{

	private Context mContext;
	private GridView mGridView;
	private LinearLayout mTitleView;
	private StationPickUpAdapter mAdapter;
	private List<MBExtraGoodItem> mItemDTOList;
	private StationPickUpListener mListener;

	public StationPickUpView(Context context) {
		super(context);
		init(context);
	}

	public StationPickUpView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public StationPickUpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context){
		mContext = context;
		// Passing this as the root attaches the layout's children directly to this view, which
		// findViewById in initView relies on.
		LayoutInflater.from(context).inflate(R.layout.st_station_pickup_layout, this);
		initView();

		mAdapter = new StationPickUpAdapter(context);
		mGridView.setAdapter(mAdapter);
	}

	private void initView(){
		mGridView = (GridView) findViewById(R.id.st_station_pickup_gridview);
		mTitleView = (LinearLayout) findViewById(R.id.st_station_pickup_title);
	}

	public void showTitleView(){
		mTitleView.setVisibility(VISIBLE);
	}

	public void hideTitleView(){
		mTitleView.setVisibility(GONE);
	}

	public void setListener(StationPickUpListener listener){
		mListener = listener;
		mAdapter.setListener(listener);
	}

	/**
	 * The adapter holds the same list reference and is told to redraw immediately.
	 */
	public void setItemDTOList(List<MBExtraGoodItem> list) {
		this.mItemDTOList = list;
		mAdapter.setItemDTOList(list);
		mAdapter.notifyDataSetChanged();
	}
}
