/*
 * Shows up to three pickup goods as tiles with a photo and a price, and lets each tile be checked
 * or unchecked on its own. Each tile's checked state sits in one shared three-slot boolean array
 * indexed by position. A click flips that slot, restyles the tile at once and passes the item, the
 * whole array and the position to the listener. It then calls notifyDataSetChanged, and getView
 * restyles every tile from the array. Both getCount and getItem can swap the held list for a
 * trimmed copy.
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
import com.milavan.cainiaostation.net.domain.MBExtraGoodItem;
import com.milavan.cainiaostation.view.StationPickUpListener;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.List;

public class StationPickUpAdapter extends BaseAdapter {
    /**
     * One flag per visible tile, indexed by position and sized to match the three-entry cap. The
     * same array instance is handed to onPick and onCancel, so the listener sees every tile's
     * state. Neither constructor nor setItemDTOList resets these flags.
     */
    private boolean[] mIsChecked = new boolean[3];

    private Context mContext;
    private StationPickUpListener mListener;

    public void setListener(StationPickUpListener listener) {
        this.mListener = listener;
    }
    protected LayoutInflater mInflater;

    private List<MBExtraGoodItem> mItemDTOList;

    public StationPickUpAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StationPickUpAdapter(Context context, List<MBExtraGoodItem> itemDTOList) {
        this.mContext = context;
        this.mItemDTOList = itemDTOList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must trigger
     * the refresh.
     */
    public void setItemDTOList(List<MBExtraGoodItem> itemDTOList) {
        this.mItemDTOList = itemDTOList;
    }

    @Override
    public int getCount() {
        // Lists of four or more are replaced by a copy of their first three entries. After that
        // the adapter no longer holds the caller's list.
        if(mItemDTOList != null){
            if(  mItemDTOList.size() < 4){
                return  mItemDTOList.size();
            }else {
                mItemDTOList = new ArrayList<MBExtraGoodItem>(mItemDTOList.subList(0,3));
                return mItemDTOList.size();
            }
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // This trims only when the list has more than four entries. A list of exactly four is cut
        // down by getCount instead.
        if(mItemDTOList != null && mItemDTOList.size() > 4){
           mItemDTOList = new ArrayList<MBExtraGoodItem>(mItemDTOList.subList(0,3));
        }
        return mItemDTOList != null ? mItemDTOList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // With no list set this is null, so the data fields below are skipped but the checked
        // styling is still applied.
        final MBExtraGoodItem itemDTO = (MBExtraGoodItem) getItem(position);

        ItemHolder itemHolder;
        // A recycled view is reused only when its tag is an ItemHolder; any other tag causes a
        // fresh inflate.
        if (convertView == null || !(convertView.getTag() instanceof ItemHolder)) {
            convertView = mInflater.inflate(R.layout.st_station_pickup_item, viewGroup, false);
            itemHolder = new ItemHolder();
            itemHolder.itemLayout = convertView.findViewById(R.id.st_station_pickup_item_layout);
            itemHolder.photoView = (AnyImageView) convertView.findViewById(R.id.st_station_pickup_pic_image);
            itemHolder.priceText = (TextView) convertView.findViewById(R.id.st_station_pickup_pic_price);
            itemHolder.cornerImg = (ImageView) convertView.findViewById(R.id.st_station_pickup_corner_img);
            itemHolder.simboText = (TextView) convertView.findViewById(R.id.st_station_pickup_pic_simbo);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        if (itemDTO != null) {
            String photoUrl = itemDTO.getPicUrl();
            String price = String.valueOf(itemDTO.getPrice());
            if (!TextUtils.isEmpty(photoUrl)) {
                 itemHolder.photoView.setVisibility(View.VISIBLE);
                 STImageLoaderSupport.getInstance().loadImage(itemHolder.photoView, photoUrl);
            } else {
                 // INVISIBLE rather than GONE keeps the photo's layout space when there is no URL.
                 itemHolder.photoView.setVisibility(View.INVISIBLE);
            }
            // When this is skipped, a recycled row keeps the price text it showed before.
            if (!TextUtils.isEmpty(price)) {
                itemHolder.priceText.setText(price);
            }
        }
        // All styling below comes from the flag for this position, so a recycled view never
        // carries over another tile's checked look.
        boolean isChecked = mIsChecked[position];
        itemHolder.priceText.setTextColor(mContext.getResources().getColor(isChecked ? R.color.st_station_pickup_press : R.color.st_station_pickup_color));
        itemHolder.simboText.setTextColor(mContext.getResources().getColor(isChecked ? R.color.st_station_pickup_press : R.color.st_station_pickup_color));
        itemHolder.cornerImg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        itemHolder.photoView.setBackgroundResource(isChecked ? R.drawable.st_station_pickup_click : R.drawable.st_station_pickup_normal);
        // A new listener is attached on every bind and captures this position, item and holder.
        itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping tile 1 while its flag is false sets the flag to true,
                // styles the tile as picked and calls onPick with index 1 now true. A second tap
                // reverses this and calls onCancel.
                boolean checked = mIsChecked[position] ? false : true;
                mIsChecked[position] = checked;
                if(checked){
                    itemHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_press));
                    itemHolder.simboText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_press));
                    itemHolder.cornerImg.setVisibility(View.VISIBLE);
                    itemHolder.photoView.setBackgroundResource(R.drawable.st_station_pickup_click);
                    mListener.onPick(itemDTO,mIsChecked,position);
                }else {
                    itemHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_color));
                    itemHolder.simboText.setTextColor(mContext.getResources().getColor(R.color.st_station_pickup_color));
                    itemHolder.cornerImg.setVisibility(View.GONE);
                    itemHolder.photoView.setBackgroundResource(R.drawable.st_station_pickup_normal);
                    mListener.onCancel(itemDTO,mIsChecked,position);
                }
                // The rebind redraws every tile from mIsChecked, repeating the styling done
                // directly above.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ItemHolder {
          AnyImageView photoView;
          View itemLayout;
          TextView priceText;
          TextView simboText;
          ImageView cornerImg;
    }
}
