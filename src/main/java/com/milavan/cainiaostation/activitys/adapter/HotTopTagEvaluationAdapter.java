/*
 * Binds a list of EvaluationTagDTO tags to recycled list cells, each showing the tag text, an
 * optional count in brackets and a selected or unselected style. The adapter reads the list passed
 * to the constructor or last given to setUpdateTags. That method swaps the reference and calls
 * notifyDataSetChanged so the owning list asks again for getCount and getView. getView inflates a
 * cell only when no recycled view is passed, keeping its looked-up views in a ViewHolder stored as
 * the view's tag. It then reapplies size, text, count and colours, because a reused cell still
 * carries the look of its last tag.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.EvaluationTagDTO;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.ArrayList;

/**
 * evaluation热门标签适配器
 *
 */
public class HotTopTagEvaluationAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<EvaluationTagDTO> tags;
    private LayoutInflater inflater;

    public HotTopTagEvaluationAdapter(Context context, ArrayList<EvaluationTagDTO> tags) {
        this.context = context;
        this.tags = tags;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /***
     * 更新列表数据
     * @param tags
     */
    public void setUpdateTags(ArrayList<EvaluationTagDTO> tags){
        // Only the reference is replaced, so the caller's list is used as is and later changes to
        // it are read by the following getView calls.
        this.tags = tags;
        notifyDataSetChanged();
    }

    /***
     * 获取列表集合数量
     * @return
     */
    @Override
    public int getCount() {
        // The list must not be null; an empty list yields no rows.
        return tags.size();
    }

    /***
     * 获取列表item数据
     * @param position
     * @return
     */
    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    /***
     * 获取列表item id
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // The row position serves as id, so ids follow positions rather than tags.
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.st_hot_tag_evaluation_layout, parent, false);
            viewHolder.tagMainLayout = (LinearLayout)convertView.findViewById(R.id.st_evaluate_tag_main_layout);
            // Captured straight after inflation and before any override, so a cell that was given
            // the fixed short-tag size can be put back to its layout-defined size when reused for
            // a longer tag.
            viewHolder.defaultLayoutParams = viewHolder.tagMainLayout.getLayoutParams();
            viewHolder.hotTagContentView = (TextView) convertView.findViewById(R.id.st_evaluation_tag_content_view);
            viewHolder.hotTagNumberView = (TextView) convertView.findViewById(R.id.st_evaluation_tag_number_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EvaluationTagDTO evaluationTagDTO = tags.get(position);
        // The bound DTO is stored on the main layout so code holding only that view can get back
        // to its tag.
        viewHolder.tagMainLayout.setTag(evaluationTagDTO);
        //设置标签LayoutParams的宽度
        if(!TextUtils.isEmpty(evaluationTagDTO.getContent()) && evaluationTagDTO.getContent().length() < 3){
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(SystemUtil.dip2px(context,80), SystemUtil.dip2px(context, 20));
            viewHolder.tagMainLayout.setLayoutParams(layoutParams);
        } else if (viewHolder.defaultLayoutParams != null) {
            viewHolder.tagMainLayout.setLayoutParams(viewHolder.defaultLayoutParams);
        }
        viewHolder.hotTagContentView.setText(evaluationTagDTO.getContent());
        // A count of 12 shows as (12); zero or below hides the view with GONE so it takes no
        // space.
        if(evaluationTagDTO.getCount() > 0){
            viewHolder.hotTagNumberView.setVisibility(View.VISIBLE);
            viewHolder.hotTagNumberView.setText("(" + evaluationTagDTO.getCount() + ")");
        }else{
            viewHolder.hotTagNumberView.setVisibility(View.GONE);
        }

        // Both text colours and the background switch together, and each branch sets all three to
        // undo a recycled cell's previous state.
        if(evaluationTagDTO.isSelect()){
            viewHolder.hotTagContentView.setTextColor(context.getResources().getColor(R.color.st_evaluation_tag_select_color));
            viewHolder.hotTagNumberView.setTextColor(context.getResources().getColor(R.color.st_evaluation_tag_select_color));
            viewHolder.tagMainLayout.setBackgroundResource(R.drawable.st_evaluate_gray_tag_select);
        }else{
            viewHolder.hotTagContentView.setTextColor(context.getResources().getColor(R.color.st_home_evaluation_time_txt_color));
            viewHolder.hotTagNumberView.setTextColor(context.getResources().getColor(R.color.st_home_evaluation_time_txt_color));
            viewHolder.tagMainLayout.setBackgroundResource(R.drawable.st_evaluate_gray_tag_unselect);
        }

        return convertView;
    }


    class ViewHolder {
        LinearLayout tagMainLayout;
        ViewGroup.LayoutParams defaultLayoutParams;
        TextView hotTagContentView;
        TextView hotTagNumberView;
    }

}
