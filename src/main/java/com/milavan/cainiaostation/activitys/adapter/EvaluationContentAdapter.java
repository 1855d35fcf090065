/*
 * Binds review entries into list rows: the reviewer's avatar, name, star rating, date and review
 * text. Any occurrence of a chosen tag text in the review is highlighted in a set colour. When the
 * adapter was built with inputType 1, each row also shows the reviewed package's picture, name and
 * pickup time. Items come from the base class's mList, and each row's views are cached in a
 * ViewHolder stored as the row's tag.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationEasyBaseAdapter;
import com.milavan.cainiaostation.net.domain.EvaluationPackageMessageDTO;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.List;

/**
 * 个人评价内容信息
 */
public class EvaluationContentAdapter extends StationEasyBaseAdapter<TopEvaluationDTO> {

    private Context context;
    private LayoutInflater inflater;
    private List<TopEvaluationDTO> evaluationDTOList;
    /**
     * Text to highlight inside each review; empty or null shows plain text.
     */
    private String tagContentText;

    /**
     * Only stores the value; rows pick it up the next time they are bound.
     */
    public void setTagContentText(String tagContentText){

        this.tagContentText = tagContentText;
    }
    /**
     * Selects the row variant; only the value 1 shows the package block.
     */
    private int inputType;

    public EvaluationContentAdapter(Context context, IStationAdapterCallback callback ,int inputType) {

        super(context,callback);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inputType = inputType;
    }


    @Override
    protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled view is reused only if its tag is this adapter's ViewHolder; anything else is
        // re-inflated, so foreign convertViews are safe to pass in.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {

            convertView = inflater.inflate(R.layout.st_home_evaluation_content_layout, parent, false);
            viewHolder = new ViewHolder();

            //分别是logo 名字 评分 评论时间 评论内容

            viewHolder.homeEvaluationLogoView = (AnyImageView) convertView.findViewById(R.id.st_home_evaluation_logo_view);
            viewHolder.homeEvaluationUserName = (TextView) convertView.findViewById(R.id.st_home_evaluation_user_name);
            viewHolder.homeEvaluationRatingbarView = (RatingBar) convertView.findViewById(R.id.st_home_evaluation_ratingbar_view);
            viewHolder.homeEvaluationTimeView = (TextView) convertView.findViewById(R.id.st_home_evaluation_time_view);
            viewHolder.homeEvaluationContent = (TextView) convertView.findViewById(R.id.st_home_evaluation_content);

            // 运单信息
            viewHolder.evaluatePackageMainLayout = (LinearLayout) convertView.findViewById(R.id.st_evaluate_package_main_layout);
            viewHolder.evaluatePackageLogoView = (AnyImageView) convertView.findViewById(R.id.st_evaluate_package_logo_view);
            viewHolder.evaluationPackageTitleView = (TextView) convertView.findViewById(R.id.st_evaluation_package_title_view);
            viewHolder.evaluationPickupTimeView = (TextView) convertView.findViewById(R.id.st_evaluation_pickup_time_view);


            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // mList is the item list kept by StationEasyBaseAdapter.
        TopEvaluationDTO evaluationDTO = mList.get(position);
        if (!TextUtils.isEmpty(evaluationDTO.getHeadUrl())) {

            viewHolder.homeEvaluationLogoView.setVisibility(View.VISIBLE);
            STImageLoaderSupport.getInstance().loadImage(viewHolder.homeEvaluationLogoView, evaluationDTO.getHeadUrl());
        } else {

            // INVISIBLE rather than GONE keeps the avatar's space, so text stays aligned whether
            // or not a picture exists.
            viewHolder.homeEvaluationLogoView.setVisibility(View.INVISIBLE);
        }

        // The star value is converted to a float because RatingBar takes a float rating.
        viewHolder.homeEvaluationRatingbarView.setRating((Float.valueOf(evaluationDTO.getStar())));
        viewHolder.homeEvaluationTimeView.setText(evaluationDTO.getDate());
        viewHolder.homeEvaluationUserName.setText(evaluationDTO.getName());

        //将评论中的的内容进行高亮显示
        if (!TextUtils.isEmpty(tagContentText)) {
            int color = context.getResources().getColor(R.color.st_evaluation_tag_select_color);

            // StringUtil.highlight colours the tag text inside the review content, using the
            // st_evaluation_tag_select_color resource colour.
            SpannableStringBuilder spannableString = StringUtil.highlight(evaluationDTO.getContent(), tagContentText, color);
            viewHolder.homeEvaluationContent.setText(spannableString);
        } else {

            viewHolder.homeEvaluationContent.setText(evaluationDTO.getContent());
        }

        // For any other inputType the package block's visibility is not touched here.
        if (inputType == 1) { //显示运单信息

            EvaluationPackageMessageDTO packageDTO = evaluationDTO.getItem();
            // A review with no package item collapses the whole block with GONE; this also clears
            // a block left visible by a recycled row.
            if (packageDTO != null) {
                viewHolder.evaluatePackageMainLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(packageDTO.getPicUrl())) {

                    viewHolder.evaluatePackageLogoView.setVisibility(View.VISIBLE);
                    STImageLoaderSupport.getInstance().loadImage(viewHolder.evaluatePackageLogoView, packageDTO.getPicUrl());
                } else {

                    viewHolder.evaluatePackageLogoView.setVisibility(View.INVISIBLE);
                }

                // A missing name or pickup time shows as blank text, so a recycled row never keeps
                // the previous item's text.
                String title = TextUtils.isEmpty(packageDTO.getName()) ? "" : packageDTO.getName();
                viewHolder.evaluationPackageTitleView.setText(title);

                // The pickup time is shown after the st_home_pickup_time_msg_txt prefix exactly as
                // received.
                String pickupTime = TextUtils.isEmpty(packageDTO.getPickupTime()) ? "" : context.getResources().getString(R.string.st_home_pickup_time_msg_txt) + packageDTO.getPickupTime();
                viewHolder.evaluationPickupTimeView.setText(pickupTime);

            } else {

                viewHolder.evaluatePackageMainLayout.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    class ViewHolder {

        //分别是logo 名字 评论内容 评分 评论时间
        AnyImageView homeEvaluationLogoView;
        TextView homeEvaluationUserName;
        TextView homeEvaluationContent;
        RatingBar homeEvaluationRatingbarView;
        TextView homeEvaluationTimeView;

        // 运单信息
        LinearLayout evaluatePackageMainLayout;
        AnyImageView evaluatePackageLogoView;
        TextView evaluationPackageTitleView;
        TextView evaluationPickupTimeView;


    }
}
