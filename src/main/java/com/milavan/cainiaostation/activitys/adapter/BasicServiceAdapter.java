/*
 * Shows a list of BasicServiceDTO entries as rows, each with an icon, an optional badge, an
 * optional activity label, a title and a subtitle. The entries live in allEntryList.
 * updateEntryBarList swaps that list for a new one and tells the attached view to redraw. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag, so child lookups run only when
 * a row is first inflated.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.BasicServiceDTO;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;

public class BasicServiceAdapter extends BaseAdapter{

	private Context context;
	protected LayoutInflater inflater;
	/**
	 * Starts as an empty list, so getCount returns 0 if the one-argument constructor is used and
	 * no update has happened yet.
	 */
	private ArrayList<BasicServiceDTO> allEntryList = new ArrayList<>();
	
	public BasicServiceAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list
	 * appear once notifyDataSetChanged runs.
	 */
	public BasicServiceAdapter(Context context, ArrayList<BasicServiceDTO> allEntryList) {
		this.allEntryList = allEntryList;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Replaces the whole list reference rather than merging, then notifies the view so every
	 * visible row is rebound from the new entries.
	 */
	public void updateEntryBarList(ArrayList<BasicServiceDTO> allEntryList){
		this.allEntryList = allEntryList;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return allEntryList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.allEntryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A new row is inflated and its child views are cached in a holder set as the tag; a
		// recycled row gets its holder back from the tag and skips both steps.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.st_basic_service_msg_layout, parent, false);
			holder.grItemMainView = (RelativeLayout) convertView.findViewById(R.id.st_home_item_main_view);
			
			holder.ivHomeCategoryImageView = (AnyImageView) convertView.findViewById(R.id.st_home_category_image_view);
			holder.tvHomeCategoryNumberView = (TextView) convertView.findViewById(R.id.st_home_category_number_view);
			holder.tvHomeCategoryNameView = (TextView) convertView.findViewById(R.id.st_home_basic_service_name_view);
			holder.tvHomeCategoryMsgView = (TextView) convertView.findViewById(R.id.st_home_basic_service_content_msg_view);
			holder.tvActivityView = (TextView) convertView.findViewById(R.id.st_home_activity_entries_view);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		BasicServiceDTO dto = this.allEntryList.get(position);
		
		STImageLoaderSupport.getInstance().loadImage(holder.ivHomeCategoryImageView, dto.getIcon());
		// Visibility is set in both branches on every bind, because a recycled row may still show
		// the badge or activity label of the entry it held before.
		if(TextUtils.isEmpty(dto.getBadge())) {
			holder.tvHomeCategoryNumberView.setVisibility(View.GONE);
		} else {
			holder.tvHomeCategoryNumberView.setVisibility(View.VISIBLE);
			holder.tvHomeCategoryNumberView.setText(dto.getBadge());
		}
		
		if (!TextUtils.isEmpty(dto.getActivity())) {
			holder.tvActivityView.setVisibility(View.VISIBLE);
			holder.tvActivityView.setText(dto.getActivity());
		}else{
			holder.tvActivityView.setVisibility(View.GONE);
		}
		
		// Attaches the entry to the row's root view, so code handling that view can read which
		// entry it belongs to.
		holder.grItemMainView.setTag(dto);
		holder.tvHomeCategoryNameView.setText(dto.getTitle());
		holder.tvHomeCategoryMsgView.setText(dto.getSubTitle());
		return convertView;
	}
	
	class ViewHolder{
		
		RelativeLayout grItemMainView;
		AnyImageView ivHomeCategoryImageView;
		TextView tvHomeCategoryNumberView;
		TextView tvHomeCategoryNameView;
		TextView tvHomeCategoryMsgView;
		TextView tvActivityView;
	}

	

}
