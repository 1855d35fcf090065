/*
 * Renders one user evaluation: avatar, name, star rating, date, text, a "find my evaluation" link
 * and a tappable first-item area. The constructors inflate the layout and keep references to these
 * children. setHomeEvaluationContent takes one evaluation record and passes each field to its own
 * setter. The owner attaches click handling through the two layout getters. When the hosting
 * context is one of the two station activities, the text is clamped to two lines with a trailing
 * ellipsis.
 */
package com.milavan.cainiaostation.view.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.StationActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

public class StationEvaluationContentView extends LinearLayout {

    private View view;
    private Context context;

    //logo
    private AnyImageView homeEvaluationLogoView;
    //用户名称
    private TextView homeEvaluationUserName;
    //评价显示显示view
    private RatingBar homeEvaluationRatingbarView;
    //评价时间
    private TextView homeEvaluationTimeView;
    //评价内容
    private TextView homeEvaluationContent;
    //找到自己的评价
    private TextView homeFindMyEvaluationView;

    /**
     * Root area of the first evaluation row, exposed so the owner can make the whole entry
     * clickable.
     */
    private RelativeLayout evaltionFirstItemLayout;

    public StationEvaluationContentView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StationEvaluationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StationEvaluationContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * The four-argument super constructor exists only from API 21, so this overload may only be
     * called on Lollipop or later; the annotation just marks that requirement for lint.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StationEvaluationContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //防止IDE报错
        if (!isInEditMode()) {
            // Skipped in layout-editor preview, which leaves every child field null there, so any
            // setter or getter-based call fails in that mode.
            view = inflate(context, R.layout.st_home_evaluation_content_layout, null);

            homeEvaluationLogoView = (AnyImageView) view.findViewById(R.id.st_home_evaluation_logo_view);

            homeEvaluationUserName = (TextView) view.findViewById(R.id.st_home_evaluation_user_name);

            homeEvaluationRatingbarView = (RatingBar) view.findViewById(R.id.st_home_evaluation_ratingbar_view);

            homeEvaluationTimeView = (TextView) view.findViewById(R.id.st_home_evaluation_time_view);

            homeEvaluationContent = (TextView) view.findViewById(R.id.st_home_evaluation_content);

            homeFindMyEvaluationView = (TextView) view.findViewById(R.id.st_home_find_my_evaluation_view);

            evaltionFirstItemLayout = (RelativeLayout) view.findViewById(R.id.st_evaltion_first_item_layout);

            // Forced visible whatever the layout's default is, so every instance shows the link
            // until a caller hides it through getHomeFindMyEvaluationView.
            homeFindMyEvaluationView.setVisibility(View.VISIBLE);
            addView(view);
        }
    }

    public void setHomeEvaluationContent(TopEvaluationDTO data) {
        // Float.valueOf turns the record's star value into the float the rating bar takes. The
        // fields are applied one at a time, so an exception at any step leaves the later fields
        // showing the previous record.
        setHomeEvaluationRatingbarView(Float.valueOf(data.getStar()));
        setHomeEvaluationLogoView(data.getHeadUrl());
        setHomeEvaluationTimeView(data.getDate());
        setHomeEvaluationUserName(data.getName());
        setHomeEvaluationTextContent(data.getContent());
    }

    public RelativeLayout getEvaltionFirstItemLayout() {
        return evaltionFirstItemLayout;
    }

    public TextView getHomeFindMyEvaluationView() {
        return homeFindMyEvaluationView;
    }

    public void setHomeEvaluationRatingbarView(float star) {
        // The bar draws the value within its own star count and step size from the layout.
        this.homeEvaluationRatingbarView.setRating(star);
    }

    public void setHomeEvaluationLogoView(String url) {
        // Hands the avatar view and url to the shared image loader singleton, which performs the
        // loading.
        STImageLoaderSupport.getInstance().loadImage(homeEvaluationLogoView, url);
    }

    public void setHomeEvaluationTimeView(String evaltionTimeStr) {
        this.homeEvaluationTimeView.setText(evaltionTimeStr);
    }

    public void setHomeEvaluationUserName(String userName) {
        this.homeEvaluationUserName.setText(userName);
    }

    public void setHomeEvaluationTextContent(String evaluationTextContentStr) {
        // Checks the concrete type of the context given to the constructor. On the two station
        // screens the text is limited to two lines ending in an ellipsis, and elsewhere the
        // layout's own line settings remain. The limit is set before the text, and nothing in this
        // class undoes it for this instance.
        if (context instanceof StationActivity || context instanceof StationDetailActivity) {
            homeEvaluationContent.setMaxLines(2);
            homeEvaluationContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        this.homeEvaluationContent.setText(evaluationTextContentStr);
    }

}
