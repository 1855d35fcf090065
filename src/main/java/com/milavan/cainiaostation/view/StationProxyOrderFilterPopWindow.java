/*
 * A popup that lists arbitrary objects, drawing each one through its toString. setData copies the
 * given items into the popup's own list and refreshes the adapter. A row tap passes the row view
 * and its position to the optional listener, then closes the popup. The window sizes to its
 * content and is focusable and touchable, with a transparent background.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

import java.util.ArrayList;
import java.util.List;

public class StationProxyOrderFilterPopWindow extends PopupWindow {
    private BaseAdapter mAdapter;
    private View mRootView;
    private Context mContext;
    private ListView mListView;
    private List<Object> mData;
    private OnItemSelectListener mListener;

    public StationProxyOrderFilterPopWindow(Context context) {
        super(context);
        mContext= context;
        mRootView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.st_bd_proxy_order_filter_pop_layout, null);

        mListView = (ListView)mRootView.findViewById(R.id.st_bd_popup_list);

        setContentView(mRootView);

        // The popup wraps its content in both directions, so the width follows the widest row.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.st_transparent));
        setBackgroundDrawable(colorDrawable);
        setTouchable(true);


        // Owned list the adapter reads from; setData replaces its contents rather than the
        // reference.
        mData = new ArrayList<Object>();

        mAdapter = new PopListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes after every tap, whether or not a listener is set.
                if(mListener != null){
                    mListener.onItemSelected(view, position);
                }
                dismiss();
            }
        });
    }

    public ListView getListView(){
    	return mListView;
    }
    
    /**
     * A null list is ignored and the old rows stay; an empty list clears every row.
     */
    public void setData(List<?> list) {
        if(list != null){
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnItemSelectListener listener){
        mListener = listener;
    }

    class PopListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Row views are recycled through a ViewHolder tag, so the text view is looked up only
            // once per inflated row.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.st_bd_proxy_order_filter_item_layout, null);
                holder.content = (TextView)convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            }else {
            	holder = (ViewHolder)convertView.getTag();
            }
            // Rows show toString, so items need a readable toString; a null item throws here.
            holder.content.setText(mData.get(position).toString());
            return convertView;
        }
    }

    class ViewHolder{
        TextView content;

    }

    /**
     * position is the index into the items last passed to setData.
     */
    public interface OnItemSelectListener{
        void onItemSelected(View view, int position);
    }
}
