/*
 * Shows up to three options as tiles in a single-choice group, with a single checked index in
 * place of per-tile flags. Each bind styles a tile as checked only when its position equals that
 * index. A click stores the position, rebinds all tiles and reports the position to the listener.
 * setCheckedPosition changes the choice from code without calling the listener. The same trimming
 * to three entries happens in getCount and getItem.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.view.StationRadioGropListener;
import com.milavan.cainiaostation.view.StationRadioGroupItem;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.List;

public class StationRadioGroupAdapter extends BaseAdapter {
    /**
     * -1 means nothing is checked, and any value matching no position leaves every tile unchecked.
     */
    private int mCheckedPosition = -1 ;

    private Context mContext;
    private StationRadioGropListener mListener;

    public void setListener(StationRadioGropListener listener) {
        this.mListener = listener;
    }
    protected LayoutInflater mInflater;

    private List<StationRadioGroupItem> mItemDataList;

    public StationRadioGroupAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StationRadioGroupAdapter(Context context, List<StationRadioGroupItem> itemDataList) {
        this.mContext = context;
        this.mItemDataList = itemDataList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the reference without a refresh, so the caller must call notifyDataSetChanged.
     */
    public void setItemDataList(List<StationRadioGroupItem> itemDataList) {
        this.mItemDataList = itemDataList;
    }

    @Override
    public int getCount() {
        // Lists of four or more are replaced by a copy of their first three entries. After that
        // the adapter no longer holds the caller's list.
        if(mItemDataList != null){
            if(  mItemDataList.size() < 4){
                return  mItemDataList.size();
            }else {
                mItemDataList = new ArrayList<StationRadioGroupItem>(mItemDataList.subList(0,3));
                return mItemDataList.size();
            }
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Trims only above four entries; a four-entry list is cut down by getCount.
        if(mItemDataList != null && mItemDataList.size() > 4){
            mItemDataList = new ArrayList<StationRadioGroupItem>(mItemDataList.subList(0,3));
        }
        return mItemDataList != null ? mItemDataList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    /**
     * Redraws every tile so only the new position looks checked; unlike a click, this does not
     * call the listener.
     */
    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final StationRadioGroupItem itemDTO = (StationRadioGroupItem) getItem(position);

        ItemHolder itemHolder;
        if (convertView == null || !(convertView.getTag() instanceof ItemHolder)) {
            convertView = mInflater.inflate(R.layout.st_station_radio_group_item, viewGroup, false);
            itemHolder = new ItemHolder();
            // The radio layout reuses the pickup item's view ids, so the same lookups apply to
            // both layouts.
            itemHolder.itemLayout = convertView.findViewById(R.id.st_station_pickup_item_layout);
            itemHolder.photoView = (AnyImageView) convertView.findViewById(R.id.st_station_pickup_pic_image);
            itemHolder.strText = (TextView) convertView.findViewById(R.id.st_station_pickup_pic_price);
            itemHolder.cornerImg = (ImageView) convertView.findViewById(R.id.st_station_pickup_corner_img);
            itemHolder.simboText = (TextView) convertView.findViewById(R.id.st_station_pickup_pic_simbo);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        if (itemDTO != null) {
            int resId = itemDTO.getPicResId();
            String photoUrl = itemDTO.getPicUrl();
            String str = String.valueOf(itemDTO.getText());
            // A positive resource id takes precedence over the URL. With neither, a recycled view
            // keeps its previous image.
            if(resId > 0){
                itemHolder.photoView.setImageResource(resId);
            }else if (!TextUtils.isEmpty(photoUrl)) {
                    STImageLoaderSupport.getInstance().loadImage(itemHolder.photoView, photoUrl);
            }
            if (!TextUtils.isEmpty(str)) {
                itemHolder.strText.setText(str);
            }
        }
        // The symbol text is hidden in every tile of this group.
        itemHolder.simboText.setVisibility(View.GONE);
        // Comparing against a single index means at most one tile is drawn as checked.
        boolean isChecked = mCheckedPosition == position ? true : false;
        if (isChecked) {
            itemHolder.strText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_press));
            itemHolder.cornerImg.setVisibility(View.VISIBLE);
            itemHolder.photoView.setBackgroundResource(R.drawable.st_station_pickup_click);
        } else {
            itemHolder.strText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_color));
            itemHolder.cornerImg.setVisibility(View.GONE);
            itemHolder.photoView.setBackgroundResource(R.drawable.st_station_pickup_normal);
        }
        itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-checked tile keeps it checked, yet it still rebinds and
                // calls onChecked again.
                if(mCheckedPosition != position){
                    mCheckedPosition = position;
                }
                notifyDataSetChanged();
                mListener.onChecked(position);
            }
        });
        return convertView;
    }

    class ItemHolder {
          AnyImageView photoView;
          View itemLayout;
          TextView strText;
          TextView simboText;
          ImageView cornerImg;
    }
}
