/*
 * Shows proxy users (ProxyUserDO) as rows with a photo, a name and a mobile number, for a
 * StationBaseAdapter. The rows are filled from the items the base class returns from getItem. Row
 * views are reused through an ItemHolder stored as each view's tag.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationBaseAdapter;
import com.milavan.cainiaostation.net.domain.ProxyUserDO;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.List;

public class EntrustAtBaoguoxiaListAdapter extends StationBaseAdapter<ProxyUserDO>{
	private Context mContext;
	/**
	 * Taken from the context's layout inflater service and used for every new row.
	 */
	protected LayoutInflater mInflater;
	private boolean buttonEnable = true;
	
	private List<ProxyUserDO> proxyUserDOList = new ArrayList<>();
	
	public EntrustAtBaoguoxiaListAdapter(Context context, IStationAdapterCallback adpter) {
		super(context, adpter);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = context;
	}
	
	public void setButtonStat(boolean enable){
		// Stores the enable flag that setButtonStat receives.
		this.buttonEnable = enable;
	}

	@Override
	protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {
		// If getItem returns null, the row is returned without rebinding, so a recycled row keeps
		// whatever the earlier item put in it.
		ProxyUserDO item = (ProxyUserDO) getItem(position);
		ItemHolder holder = null;
		if(convertView != null && convertView.getTag() instanceof ItemHolder){
			holder = (ItemHolder)convertView.getTag();
		}else{
			convertView = mInflater.inflate(R.layout.st_entrustorder_atbaoguoxia_list_item, parent, false);
			holder = new ItemHolder();
			holder.photoView = (AnyImageView)convertView.findViewById(R.id.st_entrust_atbaoguoxia_image);
			holder.nameText = (TextView)convertView.findViewById(R.id.st_entrust_atbaoguoxia_textview);
			holder.phoneText = (TextView)convertView.findViewById(R.id.st_entrust_atbaoguoxia_phone);
			convertView.setTag(holder);
		}

		if(item != null){
			String photoUrl = item.getPicURL();
			String nickName = item.getName();
			item.getTbUserId();
			STImageLoaderSupport.getInstance().loadImage(holder.photoView, photoUrl);

			// An empty name or phone is set to "" instead of being skipped, so a recycled row does
			// not show the previous user's text.
			if(!TextUtils.isEmpty(nickName)){

				holder.nameText.setText(nickName);
			}else{
				holder.nameText.setText("");
			}

			String phoneStr  = item.getMobile();

			if(!TextUtils.isEmpty(phoneStr)){
				holder.phoneText.setText(phoneStr);
			}else {
				holder.phoneText.setText("");
			}

		}
		return convertView;
	}

	class ItemHolder{
		AnyImageView photoView;
		TextView nameText;
		TextView phoneText;
	}

}
