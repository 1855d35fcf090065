/*
 * A LinearLayout that shows a title area above a grid of discounted shop items, filled from a list
 * of StationExclusiveDTO. All four constructors store the context and call initView, which
 * inflates the layout into this view, finds the title layout and grid, and creates a single
 * adapter. updateExclusiveShopList replaces the list the adapter reads, attaches the adapter to
 * the grid and asks it to redraw. The inner adapter builds or reuses one ExclusiveShopView per
 * cell and fills it with an image, a name and three prices.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.List;

public class StationExclusiveView extends LinearLayout{

    private RelativeLayout exclusiveLayout;
    private GridView gridView;

    /**
     * Starts empty so the adapter reports zero items until the first update. Each update swaps in
     * the caller's list reference, so the grid shows that same list object.
     */
    private List<StationExclusiveDTO> allExclusiveList = new ArrayList<>();
    private ExclusiveShopAdapter adapter;

    private Context context;
    private int defaultImageHeight = 100;

    public StationExclusiveView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StationExclusiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StationExclusiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @TargetApi(21)
    public StationExclusiveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the inflated children to this view, and the returned
        // view is this view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.st_exclusive_shop_layout, this);

        exclusiveLayout = (RelativeLayout)itemView.findViewById(R.id.st_exclusive_title_layout);
        gridView = (GridView)itemView.findViewById(R.id.st_exclusive_shoping_grid_view);

        adapter = new ExclusiveShopAdapter();
    }

    /**
     * 更新特惠店
     */
    public void updateExclusiveShopList(List<StationExclusiveDTO> exclusiveList){
        allExclusiveList = exclusiveList;
        // The adapter reads allExclusiveList from the outer view, so the new list takes effect on
        // the redraw that follows.
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    class ExclusiveShopAdapter extends BaseAdapter {

       @Override
        public int getCount() {
            return allExclusiveList.size();
        }

       @Override
        public Object getItem(int position) {
            return allExclusiveList.get(position);
        }

       @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an item's id changes if its place in the list
            // changes.
            return position;
        }


       @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExclusiveShopView exclusiveShopView;
            // A recycled view is cast directly, which works because this adapter only ever creates
            // ExclusiveShopView cells.
            if(convertView == null){
                exclusiveShopView = new ExclusiveShopView(context);
            }
            else{
                exclusiveShopView = (ExclusiveShopView)convertView;
            }
            StationExclusiveDTO exclusive = allExclusiveList.get(position);
            // Visibility is set in both branches because a reused cell may carry the state of its
            // previous item. INVISIBLE keeps the image's space in the cell.
            if(!TextUtils.isEmpty(exclusive.getImg())) {
                exclusiveShopView.getExclusiveShopImageView().setVisibility(View.VISIBLE);
                STImageLoaderSupport.getInstance().loadImage(exclusiveShopView.getExclusiveShopImageView(),
                        exclusive.getImg()
                );
            } else {
                exclusiveShopView.getExclusiveShopImageView().setVisibility(View.INVISIBLE);
            }
            exclusiveShopView.getExclusiveShopNameView().setText(TextUtils.isEmpty(exclusive.getName()) ? "" : exclusive.getName());
            // An empty value shows "￥0元". Otherwise only "￥" is prefixed with no "元", so "12.5"
            // becomes "￥12.5".
            exclusiveShopView.getCurrentPriceView().setText(TextUtils.isEmpty(exclusive.getRebate_price()) ? "￥0元" : "￥" + exclusive.getRebate_price());
            exclusiveShopView.getOldPriceView().setText(TextUtils.isEmpty(exclusive.getSource_price()) ? "￥0元" : "￥" + exclusive.getSource_price());
            exclusiveShopView.getPreferentialPriceTextView().setText(TextUtils.isEmpty(exclusive.getRebate()) ? "￥0元" : "￥" + exclusive.getRebate());
            return exclusiveShopView;
        }
    }
}
