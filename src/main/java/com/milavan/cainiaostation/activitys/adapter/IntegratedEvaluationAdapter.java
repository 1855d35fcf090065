/*
 * Shows each ServiceDimensionsDTO in a list as a row of its title and its score followed by 分.
 * getCount, getItem and getView all read the list given to the constructor, which no method here
 * replaces. getView reuses cells through a ViewHolder kept in the view's tag, so each row looks up
 * its two text views only once.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.ServiceDimensionsDTO;

import java.util.ArrayList;

/**
 * 综合评价列表的适配器
 *
 */
public class IntegratedEvaluationAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ServiceDimensionsDTO> serviceDimensionsArrayList;
    protected LayoutInflater inflater;

    public IntegratedEvaluationAdapter(Context context, ArrayList<ServiceDimensionsDTO> serviceDimensionsArrayList){
        this.context = context;
        this.serviceDimensionsArrayList = serviceDimensionsArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /***
     * 获取列表集合数量
     * @return
     */
    @Override
    public int getCount() {
        // The list must not be null; an empty list gives no rows.
        return serviceDimensionsArrayList.size();
    }

    /***
     * 获取列表item数据
     * @param position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return serviceDimensionsArrayList.get(position);
    }

    /***
     * 获取列表item id
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // The row position is used as id, so ids change if the list order changes.
        return position;
    }

    /***
     * 获取列表View
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh cell is inflated only when the list has no recycled view to pass in; otherwise
        // the holder saved on that view supplies its text views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.st_integrated_evaluation_item_layout, parent, false);
            viewHolder.homeEvaluationContentView = (TextView) convertView.findViewById(R.id.st_home_evaluation_content_view);
            viewHolder.homeEvaluationPointView = (TextView) convertView.findViewById(R.id.st_home_evaluation_point_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ServiceDimensionsDTO serviceDimensionsDTO = serviceDimensionsArrayList.get(position);
        viewHolder.homeEvaluationContentView.setText(serviceDimensionsDTO.getTitle());
        // The unit 分 is appended to the score's string form, so the shown number is exactly what
        // getScore returns.
        viewHolder.homeEvaluationPointView.setText(serviceDimensionsDTO.getScore() + "分");
        return convertView;
    }

    class ViewHolder {
        TextView homeEvaluationContentView;
        TextView homeEvaluationPointView;
    }
}
