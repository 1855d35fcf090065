/*
 * Turns a list of EntryBarDTO items into rows built from the graphic reminder layout, each showing
 * its icon through the shared image loader, its title, and a badge that is hidden when empty. The
 * adapter keeps the list reference it is given rather than a copy, and updateEntryBarList swaps in
 * a new reference and makes the attached view redraw. getView reuses row views through a
 * ViewHolder kept as the row's tag, and it also tags each row's main container with its DTO.
 */
package com.milavan.cainiaostation.engine.render.view;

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
import com.milavan.cainiaostation.net.domain.EntryBarDTO;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.List;

public class EntryBarAdapter extends BaseAdapter {
    /**
     * Starts empty, so the one-argument constructor gives a count of 0. The list must not be null,
     * because getCount calls size() on it directly.
     */
    private List<EntryBarDTO> allEntryList = new ArrayList<EntryBarDTO>();

    private Context context;
    protected LayoutInflater inflater;

    public EntryBarAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list only appear after
     * notifyDataSetChanged runs.
     */
    public EntryBarAdapter(Context context, List<EntryBarDTO> allEntryList) {
        this.allEntryList = allEntryList;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updateEntryBarList(List<EntryBarDTO> allEntryList) {
        this.allEntryList = allEntryList;
        // Without this call the attached AdapterView keeps its old item count and its old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allEntryList.size();
    }

    @Override
    public Object getItem(int position) {
        return allEntryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a slot and not to a particular DTO
        // once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates it and caches its four child lookups in a ViewHolder
        // tag; recycled rows read the tag back and skip findViewById.
        if(convertView == null){
            holder = new ViewHolder();
            // Passing parent with attachToRoot false lets the row take layout params from the
            // parent, while the AdapterView attaches the row itself.
            convertView = inflater.inflate(R.layout.st_graphic_reminder_layout, parent, false);
            holder.grItemMainView = (RelativeLayout) convertView.findViewById(R.id.st_gr_item_main_view);
            holder.ivCategoryImageView = (AnyImageView)convertView.findViewById(R.id.st_iv_category_image_view);
            holder.tvCategoryNumberView = (TextView) convertView.findViewById(R.id.st_tv_category_number_view);
            holder.tvCategoryNameView = (TextView) convertView.findViewById(R.id.st_tv_category_name_view);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        EntryBarDTO entryBar = allEntryList.get(position);
        STImageLoaderSupport.getInstance().loadImage(
                holder.ivCategoryImageView,
                entryBar.getIcon()
        );
        // A null or "" badge sets the count view to GONE, so it takes no space. Because rows are
        // recycled, the other branch has to set VISIBLE again each time.
        if (TextUtils.isEmpty(entryBar.getBadge())) {
            holder.tvCategoryNumberView.setVisibility(View.GONE);
        } else {
            holder.tvCategoryNumberView.setVisibility(View.VISIBLE);
            holder.tvCategoryNumberView.setText(entryBar.getBadge());
        }
        // Stores the current DTO on the row's main container so that code holding that view can
        // read the item back.
        holder.grItemMainView.setTag(entryBar);
        holder.tvCategoryNameView.setText(entryBar.getTitle());

        return convertView;
    }
    /**
     * Holds the cached child views of one row and is stored as that row's tag.
     */
    class ViewHolder{
        RelativeLayout grItemMainView ;
        AnyImageView ivCategoryImageView ;
        TextView tvCategoryNameView ;
        TextView tvCategoryNumberView ;
    }
}
