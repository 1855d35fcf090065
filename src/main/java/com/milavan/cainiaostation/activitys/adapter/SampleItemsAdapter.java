/*
 * Binds SendSamplesDTO sample items to list rows showing an image, title, a progress bar of valid
 * count over quantity, a status tag and either a date text or a live countdown. Rows whose
 * activity status is 10 get the in-progress style. The first such row bound while no timer exists
 * builds the single STCountDownTimer the adapter keeps, from the gap until the end time and a 1000
 * ms interval. The timer writes into the row it was created for only while that row still carries
 * its DTO as tag. setRefTimeStop cancels it and clears the context that its callbacks check first.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.SendSamplesDTO;
import com.milavan.cainiaostation.utils.STCountDownTimer;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 站点发送样品列表适配器
 *
 */
public class SampleItemsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SendSamplesDTO> sendSamplesList;
    private String nowDataStr, refTimeStr;
    private long dataTime;

    private STCountDownTimer countDownTimer;//倒计时

    private String formatStr = "yyyy-MM-dd HH:mm:ss";
    /**
     * Milliseconds per day, hour and minute (86,400,000, 3,600,000 and 60,000); each product fits
     * in int before being widened to long.
     */
    private long nd = 1000 * 24 * 60 * 60;//毫秒数
    private long nh = 1000 * 60 * 60;
    private long nm = 1000 * 60;

    /**
     * curDate keeps the last current time formatted by getNowDataStr(String).
     */
    private Date curDate = null;
    /**
     * Shared formatter for the full date-time pattern, used by getNowDataStr(String) and
     * getBetweenDate(String, String).
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(formatStr);


    public SampleItemsAdapter(Context context, List<SendSamplesDTO> sendSamplesList) {
        this.context = context;
        this.sendSamplesList = sendSamplesList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sendSamplesList.size();
    }

    @Override
    public Object getItem(int position) {
        return sendSamplesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.st_send_sample_item_layout, parent, false);
            viewHolder.sendSampleLogoView = (AnyImageView) convertView.findViewById(R.id.st_send_sample_logo_view);
            viewHolder.sendSampleTitleNameView = (TextView) convertView.findViewById(R.id.st_send_sample_title_name_view);
            viewHolder.sendSampleNumberView = (TextView) convertView.findViewById(R.id.st_send_sample_number_view);
            viewHolder.sendSampleProgressBarView = (ProgressBar) convertView.findViewById(R.id.st_send_sample_progress_bar_view);
            viewHolder.sendSampleTimeView = (TextView) convertView.findViewById(R.id.st_send_sample_time_view);
            viewHolder.sendSampleTagView = (TextView) convertView.findViewById(R.id.st_send_sample_tag_view);
            viewHolder.sendSampleLogoLayout = (LinearLayout)convertView.findViewById(R.id.st_send_sample_logo_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SendSamplesDTO sendSamplesDTO = sendSamplesList.get(position);
        // Tagging the layout with the DTO on every bind is what lets the timer callbacks tell
        // whether this cell still shows the item they were made for.
        viewHolder.sendSampleLogoLayout.setTag(sendSamplesDTO);
        if(position == 0){
            nowDataStr = getNowDataStr();
        }

        // A null entry gets only the tag set and skips all other binding.
        if(sendSamplesDTO != null){
            // An empty or null image URL hides the logo with INVISIBLE, which keeps its space so
            // the row layout stays put.
            if(!TextUtils.isEmpty(sendSamplesDTO.getItemImgurl())){
                viewHolder.sendSampleLogoView.setVisibility(View.VISIBLE);
                STImageLoaderSupport.getInstance().loadImage(viewHolder.sendSampleLogoView, sendSamplesDTO.getItemImgurl());
            }else{
                viewHolder.sendSampleLogoView.setVisibility(View.INVISIBLE);
            }
            // The bar spans the item quantity and fills to the valid count, so a quantity of 100
            // with 30 valid draws 30 percent full.
            viewHolder.sendSampleProgressBarView.setMax(sendSamplesDTO.getItemQuantity());
            viewHolder.sendSampleProgressBarView.setProgress(sendSamplesDTO.getItemValid());
            viewHolder.sendSampleTitleNameView.setText(TextUtils.isEmpty(sendSamplesDTO.getItemTitle()) ? "" : sendSamplesDTO.getItemTitle());
            viewHolder.sendSampleTagView.setText(sendSamplesDTO.getActStatustext());

            String remindStr = "";
            // 10: 活动进行中
            if(sendSamplesDTO.getActStatus() == 10){
                // In-progress rows prefix the count with the time label and end it with 份.
                remindStr = context.getResources().getString(R.string.st_send_samples_time_txt) + sendSamplesDTO.getItemValid() + "份";
                String timeStr = context.getResources().getString(R.string.st_send_samples_time_txt) + sendSamplesDTO.getActDateText();
                viewHolder.sendSampleTimeView.setText(timeStr);
                viewHolder.sendSampleTagView.setBackgroundColor(context.getResources().getColor(R.color.st_send_sample_activity_bg_color));

                String toDate = sendSamplesDTO.getActEndDate();

                // Gap in milliseconds from now to the activity end; a parse failure leaves it at
                // 0, and an end already past gives a negative value.
                dataTime = getDataTime(getNowDataStr(formatStr), toDate, formatStr);

                // The adapter holds one timer at most. It is built for the first in-progress row
                // bound and writes to the holder captured here only while it still shows that item.
                if(countDownTimer == null){
                    // Final copies are needed because the anonymous timer class can only capture
                    // final or effectively final locals, and viewHolder is assigned in two
                    // branches.
                    final ViewHolder viewHolder1 = viewHolder;
                    final SendSamplesDTO boundDTO = sendSamplesDTO;
                    countDownTimer = new STCountDownTimer(dataTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The identity check fails once getView has retagged this cell for
                            // another item, so ticks do not overwrite that item's time text; a
                            // null context means setRefTimeStop has run.
                            if(context != null && viewHolder1.sendSampleLogoLayout.getTag() == boundDTO){
                                // Shows the remaining time reported by the timer.
                                String refTimeStr = getBetweenDate(millisUntilFinished);
                                viewHolder1.sendSampleTimeView.setText(refTimeStr);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if(context != null && viewHolder1.sendSampleLogoLayout.getTag() == boundDTO) {
                                // The same check guards replacing the time text with the game-over
                                // string when the countdown ends.
                                viewHolder1.sendSampleTimeView.setText(context.getString(R.string.st_send_samples_game_over_txt));
                            }
                        }
                    };
                    countDownTimer.start();
                }
            }else{
                // Any status other than 10 shows the sold-number label and the plain date text
                // with the inactive tag colour, and starts no timer.
                remindStr = context.getResources().getString(R.string.st_send_samples_sell_number_txt) + sendSamplesDTO.getItemValid() + "份";
                viewHolder.sendSampleTimeView.setText(sendSamplesDTO.getActDateText());
                viewHolder.sendSampleTagView.setBackgroundColor(context.getResources().getColor(R.color.st_send_sample_not_activity_bg_color));
            }
            int bgNumber = context.getResources().getColor(R.color.st_home_service_around_text_color);
            // The reminder text, the valid count as a string and a colour go to
            // StringUtil.highlight, and the returned span is shown.
            SpannableStringBuilder spanColorNumber = StringUtil.highlight(remindStr, String.valueOf(sendSamplesDTO.getItemValid()), bgNumber);
            viewHolder.sendSampleNumberView.setText(spanColorNumber);
        }

        return convertView;
    }

    /**
     * Exposes the adapter's single timer, which is null before any in-progress row is bound or
     * after setRefTimeStop.
     */
    public STCountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /***
     * 销毁倒计时
     */
    public void setRefTimeStop(){
        // Does nothing when no timer exists; otherwise it cancels and drops the timer and clears
        // context, which both callbacks test before touching views.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
            context = null;
        }
    }

    /**
     * 获取当前的时间
     * @return
     */
    private String getNowDataStr(){
        // Today's date only, in yyyy-MM-dd form, taken from the system clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dataStr = format.format(new Date(System.currentTimeMillis()));
        return dataStr;
    }

    /***
     * 活动剩余时间(天数)
     * @return
     */
    private long dataUtils(String toDate, String fromDate){
        // Whole days between two yyyy-MM-dd strings, end minus start, truncated toward zero;
        // unparseable input returns 0.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date myDate = null;
        long day = 0;

        try {
            date = myFormatter.parse(toDate);
            myDate = myFormatter.parse(fromDate);
            long nd = 1000 * 24 * 60 * 60;
            // 获得两个时间的毫秒时间差异
            long diff = date.getTime() - myDate.getTime();
            // 计算差多少天
            day = diff / nd;
            return day;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return day;
    }


    //设置时间
    private String getNowDataStr(String formatStr){
        // The argument is not read; the pattern comes from sdf, which was built from the formatStr
        // field, so the result uses the full date-time pattern.
        curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = sdf.format(curDate);
        return time;
    }

    /***
     * 活动剩余时间(天数)
     * @param toDate
     * @param fromDate
     * @return
     */
    private long dataUtils(String toDate, String fromDate, String formatStr){
        // Same whole-day count with a caller-given pattern, so a gap of 36 hours gives 1 day and
        // the 12 extra hours are dropped.
        SimpleDateFormat myFormatter = new SimpleDateFormat(formatStr);
        Date date = null;
        Date myDate = null;
        long day = 0;

        try {
            date = myFormatter.parse(toDate);
            myDate = myFormatter.parse(fromDate);
            // 获得两个时间的毫秒时间差异
            long diff = date.getTime() - myDate.getTime();
            // 计算差多少天
            day = diff / nd;
            return day;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return day;
    }


    /***
     * 获取相差时间(结束时间 - 当前时间)
     * @param toDate 当前时间
     * @param fromDate 结束时间
     * @param formatStr
     * @return
     */
    private long getDataTime(String toDate, String fromDate, String formatStr){
        // Returns the second argument's time minus the first's, in milliseconds; if either string
        // fails to parse the result stays 0.
        SimpleDateFormat myFormatter = new SimpleDateFormat(formatStr);
        Date date = null;
        Date myDate = null;
        long diff = 0;

        try {
            date = myFormatter.parse(toDate);
            myDate = myFormatter.parse(fromDate);
            // 获得两个时间的毫秒时间差异
            diff = myDate.getTime() - date.getTime();

        } catch(Exception e) {
            e.printStackTrace();
        }
        return diff;
    }


    /**
     * Splits a millisecond count into days, hours, minutes and seconds, taking each smaller unit
     * from the remainder of the larger. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute
     * and 1 second. The label is read through context, so callers must ensure it is not null, as
     * onTick does.
     */
    private String getBetweenDate(long betweenTime){
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            day = betweenTime / nd;
            hour = betweenTime % nd / nh;
            min = betweenTime % nd % nh / nm;
            sec = betweenTime % nd % nh % nm / 1000;

        } catch(Exception e) {
            e.printStackTrace();
        }
        String refTime = context.getResources().getString(R.string.st_send_samples_time_txt) + day + "天" + hour + "小时" + min + "分" + sec + "秒";
        return refTime;
    }


    /**
     * Same breakdown applied to the difference of two strings parsed with the shared sdf, second
     * minus first; a parse failure leaves every unit at 0.
     */
    private String getBetweenDate(String toDate, String fromDate){
        SimpleDateFormat myFormatter = sdf;
        Date date = null;
        Date myDate = null;
        // 计算差多少天
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        try {
            date = myFormatter.parse(toDate);
            myDate = myFormatter.parse(fromDate);
            // 获得两个时间的毫秒时间差异
            long diff = myDate.getTime() - date.getTime();
            // 计算差多少天
            day = diff / nd;
            hour = diff % nd / nh;
            min = diff % nd % nh / nm;
            sec = diff % nd % nh % nm / 1000;

        } catch(Exception e) {
            e.printStackTrace();
        }
        String refTime = context.getResources().getString(R.string.st_send_samples_time_txt) + day + "天" + hour + "小时" + min + "分" + sec + "秒";
        return refTime;
    }


    /**
     * Holds each cell's looked-up views; sendSampleLogoLayout also carries the bound DTO for the
     * timer's check.
     */
    class ViewHolder {
        LinearLayout sendSampleLogoLayout;
        AnyImageView sendSampleLogoView;
        TextView sendSampleTitleNameView;
        TextView sendSampleNumberView;
        ProgressBar sendSampleProgressBarView;
        TextView sendSampleTimeView;
        TextView sendSampleTagView;
    }

}
