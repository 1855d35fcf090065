/*
 * Lists pickups still waiting for a review, each with package picture, name, pickup time and a
 * button that opens the review page. Today's date is captured when row 0 is bound and compared
 * with each row's pickup date. The first row whose pickup is more than 15 whole days old gets an
 * "old data" divider. The button builds an evaluation H5 URL from the row's order fields and the
 * logged-in user id, then routes to it.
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

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.taobao.login4android.Login;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 待评价的页面数据
 */

public class NotEvaluationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor; the adapter never copies or changes it.
     */
    private List<NotEvaluationDTO> notEvaluationList;
    /**
     * Recomputed on each bind: true when an earlier row already qualifies, so only the first old
     * row shows the old-data divider.
     */
    private boolean isShow;
    /**
     * Today's date as "yyyy-MM-dd", refreshed whenever position 0 is bound and reused by all later
     * binds.
     */
    private String nowDataStr;

    public NotEvaluationAdapter(Context context,List<NotEvaluationDTO> notEvaluationList){

        this.context = context;
        this.notEvaluationList = notEvaluationList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return notEvaluationList.size();
    }

    @Override
    public Object getItem(int position) {
        return notEvaluationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Any non-null convertView is assumed to carry this adapter's ViewHolder tag.
        if(convertView == null){

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.st_not_evaluation_item_layout,parent,false);
            viewHolder.evaluationPackageImage = (AnyImageView) convertView.findViewById(R.id.st_not_evaluation_package_view);
            viewHolder.evaluationTitleView = (TextView) convertView.findViewById(R.id.st_evaluation_pickup_title_view);
            viewHolder.evaluationPickupTimeView = (TextView) convertView.findViewById(R.id.st_evaluation_pickup_time_view);
            viewHolder.evaluationStationButtonView = (TextView) convertView.findViewById(R.id.st_evaluation_station_button_view);
            viewHolder.oldEvaluationLineLayout = (LinearLayout) convertView.findViewById(R.id.st_station_old_data_evaluation_layout);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final NotEvaluationDTO notEvaluationDTO = notEvaluationList.get(position);

        if(position == 0){

            nowDataStr = getNowDataStr();
        }

        String pickupTime = notEvaluationDTO.getPickupTime();
        String timeStr = "";
        if(!TextUtils.isEmpty(pickupTime)){

            // Dotted pickup dates are rewritten with dashes so the "yyyy-MM-dd" parser accepts
            // them. An empty time stays "", fails to parse and counts as 0 days, so it never gets
            // the divider.
            timeStr = pickupTime.replace(".","-");
        }
        long days = dataUtils(nowDataStr,timeStr);

        // Only pickups more than 15 whole days old qualify, and only the first such row shows the
        // divider. Every other bind hides it.
        isShow = false;
        // Earlier rows are rescanned on every bind, so the result does not depend on bind order.
        // For example, with ages of 3, 20 and 30 days, row 1 shows the divider and row 2 finds row
        // 1 and hides it.
        for(int i = 0; i < position && !isShow; i++){
            String earlierTime = notEvaluationList.get(i).getPickupTime();
            isShow = !TextUtils.isEmpty(earlierTime) && dataUtils(nowDataStr, earlierTime.replace(".","-")) > 15;
        }
        if(days > 15 && !isShow){
            viewHolder.oldEvaluationLineLayout.setVisibility(View.VISIBLE);
            isShow = true;
        }else{

            viewHolder.oldEvaluationLineLayout.setVisibility(View.GONE);
        }


        String picUrl = notEvaluationDTO.getPicUrl();
        if(!TextUtils.isEmpty(picUrl)){

            viewHolder.evaluationPackageImage.setVisibility(View.VISIBLE);
            STImageLoaderSupport.getInstance().loadImage(viewHolder.evaluationPackageImage,picUrl);
        }else{

            viewHolder.evaluationPackageImage.setVisibility(View.INVISIBLE);
        }

        // Missing name or pickup time becomes blank text so recycled rows drop stale values; the
        // shown time keeps its original dots.
        String name = TextUtils.isEmpty(notEvaluationDTO.getName()) ?"":notEvaluationDTO.getName();
        viewHolder.evaluationTitleView.setText(name);

        String pickupTimeStr = TextUtils.isEmpty(notEvaluationDTO.getPickupTime()) ?"":context.getResources().getString(R.string.st_home_pickup_time_msg_txt) + notEvaluationDTO.getPickupTime();
        viewHolder.evaluationPickupTimeView.setText(pickupTimeStr);

        // 点击去评价的事件
        viewHolder.evaluationStationButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //设置spmu
                MilavanStatistics.updateSpmUrl("Page_CNStationNoComments");
                Map<String,Object> params = new HashMap<String, Object>();
                // 业务参数
                params.put("owner" , notEvaluationDTO.getOwner());
                // The reviewer is the logged-in user, and the reviewed party is the row's station.
                params.put("rateCode",Login.getUserId());
                params.put("ratedCode", notEvaluationDTO.getStationId());
                params.put("rateObjCode",notEvaluationDTO.getRatedObjCode());
                params.put("cpCode",notEvaluationDTO.getCpCode());
                params.put("orderCode",notEvaluationDTO.getLpOrderCode());
                params.put("source","GUOGUO");

                // StationH5Util builds the EVALUATION_URL page address with these parameters, and
                // YzRouter opens it from this adapter's context.
                String uriString = StationH5Util.getUrl(context, UrlEnvEnum.EVALUATION_URL,params);
                YzRouter.from(context).toUri(uriString);
            }
        });

        return convertView;
    }

    /**
     * Uses the device clock and default time zone, formatted the same way dataUtils parses.
     */
    private String getNowDataStr(){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDateStr = dateFormat.format(new Date(System.currentTimeMillis()));

        return nowDateStr;
    }

    /**
     * Counts whole days from pickupData to now: the millisecond gap is divided by 86,400,000,
     * which fits in an int, and truncated toward zero. For example, 16 days apart gives 16, which
     * qualifies, while exactly 15 does not. A later pickup gives 0 or a negative count, and any
     * parse failure gives 0.
     */
    private long dataUtils(String now,String pickupData){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long days = 0;
        try {
            Date dNow = dateFormat.parse(now); //当前时间
            Date dData = dateFormat.parse(pickupData); //指定日期

             days = (dNow.getTime() - dData.getTime()) / (1000*60*60*24);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    class ViewHolder{

        AnyImageView evaluationPackageImage;
        TextView evaluationTitleView;
        TextView evaluationPickupTimeView;
        TextView evaluationStationButtonView;
        LinearLayout oldEvaluationLineLayout;
    }
}
