/*
 * Assembles the station evaluation section as child views stacked in the order they are added. The
 * constructor adds a hidden "not yet evaluated" banner and an invisible score summary.
 * setEvaluationData then decides which of them show, using the counts, average score and rating
 * dimensions of one evaluation record, and it adds a single content view for the top comment the
 * first time one arrives. Taps on the summary link, the top comment and its "find my evaluation"
 * link each record a statistics code chosen by the hosting activity type, then route to a comment
 * page with the station id. Feeds and nearby-station header blocks are appended by separate calls
 * after whatever children already exist.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.milavan.cainiaostation.activitys.StationActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.cainiaostation.engine.render.utils.SystemTools;
import com.milavan.cainiaostation.net.domain.EvaluationDataDTO;
import com.milavan.cainiaostation.net.domain.PubAccountFeedsDTO;
import com.milavan.cainiaostation.view.StationPubAccountFeedsView;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;

public class StationEvaluationView extends LinearLayout {

    private Context context;
    private StationNotEvaluationView notEvaluationView;
    private StationIntegratedEvaluationView evaluationView;
    private StationEvaluationContentView contentView;

    private LinearLayout view;
    private long stationId;

    public StationEvaluationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StationEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StationEvaluationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp top margin converted to pixels for the screen density; this one params object is
        // shared by both children added below.
        mLayoutParams.setMargins(0, SystemTools.dip2px(context, 10.0F), 0, 0);

        notEvaluationView = new StationNotEvaluationView(context);
        notEvaluationView.setLayoutParams(mLayoutParams);
        addView(notEvaluationView);
        // Added but GONE, so it takes no space until setEvaluationData finds the user has
        // evaluations.
        notEvaluationView.setVisibility(View.GONE);

        evaluationView = new StationIntegratedEvaluationView(context);
        evaluationView.setLayoutParams(mLayoutParams);
        // INVISIBLE rather than GONE, so the summary keeps its height before any data arrives.
        evaluationView.setVisibility(View.INVISIBLE);
        addView(evaluationView);
    }

    /**
     * Safe to call again with new data. The two fixed children are reconfigured each time, the
     * top-comment view is created once and reused, and listeners are replaced rather than stacked,
     * because setOnClickListener keeps only the last one. A null record hides the banner and shows
     * the empty summary.
     */
    public void setEvaluationData(EvaluationDataDTO data, final long stationId) {
        this.stationId = stationId;
        if (data != null) {

            // Visibility depends on getMineCountAll, while the number shown is getMineCount; for
            // example MineCountAll 3 with MineCount 1 shows the banner with 1.
            if (data.getMineCountAll() > 0) {
                notEvaluationView.setVisibility(View.VISIBLE);
                notEvaluationView.setHomeNotEvaluationNumberText(data.getMineCount(), stationId);
            } else {
                notEvaluationView.setVisibility(View.GONE);
            }

            // A zero comment count wins: the empty summary is shown even if dimensions exist. The
            // full summary needs at least one comment and a non-empty dimension list; otherwise
            // the final branch also shows the empty summary.
            if (data.getCommentCount() == 0) {
                setMainLayoutEmptyView();
            } else if (data.getDimensions() != null && data.getDimensions().size() > 0) {
                // Turns the summary content on and its empty state off; setMainLayoutEmptyView
                // does the reverse.
                evaluationView.setVisibility(View.VISIBLE);
                evaluationView.setEvaliuateMainLayoutVisibility(true);
                evaluationView.setEvaliuateMainLayoutEmptyView(false);
                // 综合评分
                double starLevel = data.getStar() * 2.0 * 10.0;
                // 综合评分渐变动画效果
                evaluationView.setColorfulRingProgressView((int) starLevel);
                // The ring above got star × 2 × 10 cast to int, mapping a 0–5 score to 0–100; 4.5
                // fills 90, and 4.37 gives 87.4, truncated to 87. A zero score is written as 0分
                // directly instead of concatenating the number.
                evaluationView.setHomeTotalEvaluationText(data.getStar() == 0 ? "0分" : data.getStar() + "分");
                // This branch already excludes a zero count, so the all-comments link is shown for
                // any positive count.
                if (data.getCommentCount() > 0) {
                    evaluationView.setUserEvaluationNumberText(data.getCommentCount());
                    evaluationView.getUserEvaluationRightLayout().setVisibility(View.VISIBLE);
                } else {
                    evaluationView.getUserEvaluationRightLayout().setVisibility(View.INVISIBLE);
                    evaluationView.setUserEvaluationNumberText(data.getCommentCount());
                }

                if (data.getDimensions() != null && data.getDimensions().size() > 0) {
                    evaluationView.setHomeIntegratedEvaluationGridView(
                            data.getDimensions());
                }

                /**
                 * 全部评价的点击事件
                 */
                evaluationView.getUserEvaluationRightLayout().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The statistics code depends on the host activity type; any other
                                // host records nothing but still navigates.
                                if (context instanceof StationActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8571756.2.10");
                                } else if (context instanceof StationDetailActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8573485.2.10");
                                }
                                Bundle bundle = new Bundle();
                                // Uses the final parameter captured at this call, so each
                                // re-registered listener carries the current station id.
                                bundle.putLong("station_id", stationId);
                                YzRouter.from(context).withExtras(bundle).toUri("guoguo://go/allComment");
                            }
                        });
            } else {
                setMainLayoutEmptyView();
            }

            // With no top comment, an existing content view is left untouched and keeps showing
            // the previous record.
            if (data.getTopComment() != null) {
                // Created only on first use and appended after the children present at that
                // moment; later calls reuse it instead of stacking copies.
                if (contentView == null) {
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // This top margin is 2 raw pixels, not dp, unlike the 10dp margins used for
                    // the other blocks.
                    mLayoutParams.setMargins(0, 2, 0, 0);
                    contentView = new StationEvaluationContentView(context);
                    contentView.setLayoutParams(mLayoutParams);
                    addView(contentView);
                }
                // 设置评价内容的样式
                contentView.setHomeEvaluationContent(data.getTopComment());
                contentView.getEvaltionFirstItemLayout().setOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (context instanceof StationActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8571756.2.12");
                                } else if (context instanceof StationDetailActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8573485.2.12");
                                }
                                Bundle bundle = new Bundle();
                                bundle.putLong("station_id", stationId);
                                // The first item opens the myComment route, while the
                                // find-my-evaluation link below opens allComment.
                                YzRouter.from(context).withExtras(bundle).toUri("guoguo://go/myComment");
                            }

                        });
                // 找到自己的评价事件
                contentView.getHomeFindMyEvaluationView().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (context instanceof StationActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8571756.2.13");
                                } else if (context instanceof StationDetailActivity) {
                                    MilavanStatistics.updateSpmUrl("a312p.8573485.2.13");
                                }
                                Bundle bundle = new Bundle();
                                bundle.putLong("station_id", stationId);
                                YzRouter.from(context).withExtras(bundle).toUri("guoguo://go/allComment");
                            }

                        });
            }
        } else {
            // A null record hides the banner as well as emptying the summary, so stale counts from
            // an earlier call do not remain.
            notEvaluationView.setVisibility(View.GONE);
            // 设置评价为空的样式
            setMainLayoutEmptyView();
        }
    }

    /**
     * set Home Evaluation View Empty
     */
    public void setMainLayoutEmptyView() {
        // Shows the summary but swaps its content for the empty state, hides the all-comments link
        // and resets its count to 0. It is public so callers can reset the section without a
        // record.
        evaluationView.setVisibility(View.VISIBLE);
        evaluationView.getUserEvaluationRightLayout().setVisibility(View.INVISIBLE);
        evaluationView.setUserEvaluationNumberText(0);
        //设置评价为空的样式
        evaluationView.setEvaliuateMainLayoutVisibility(false);
        evaluationView.setEvaliuateMainLayoutEmptyView(true);
    }

    /**
     * Each call appends another feeds view at the end, so two calls show two. With null feeds the
     * view is still added, just without values set.
     */
    public void setPubAccountFeedsView(PubAccountFeedsDTO pubAccountFeeds) {
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(0, SystemTools.dip2px(context, 10.0F), 0, 0);
        StationPubAccountFeedsView stationPubAccountFeedsView = new StationPubAccountFeedsView(context);
        stationPubAccountFeedsView.setLayoutParams(mLayoutParams);
        if (pubAccountFeeds != null) {
            stationPubAccountFeedsView.setValue(pubAccountFeeds, 0);
        }
        addView(stationPubAccountFeedsView);
    }

    /**
     * Like the feeds block, each call appends another header, spaced 10dp from the block above and
     * 2 raw pixels from whatever follows.
     */
    public void setNearbyStationsHeaderView() {
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(0, SystemTools.dip2px(context, 10.0F), 0, 2);
        HomeNearbyStationHeaderView nearbyStationHeaderView = new HomeNearbyStationHeaderView(context);
        nearbyStationHeaderView.setLayoutParams(mLayoutParams);
        addView(nearbyStationHeaderView);
    }

    private void addChildView(View childView) {
        view.addView(childView);
    }
}
