/*
 * Shows how many of a station's items still await evaluation, and makes the right-hand area open
 * the pending-comments page for that station. The count text and the click handler are both set in
 * one call, which also captures the station id. Before routing, the click records a statistics spm
 * value chosen by which activity hosts the view.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.StationActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;

public class StationNotEvaluationView extends LinearLayout {

    private Context context;

    private View view;

    private TextView homeNotEvaluationNumberView;

    private RelativeLayout notEvaluationRightView;

    public StationNotEvaluationView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the sibling views, this constructor calls super directly rather than chaining. Both
     * multi-argument constructors run initView themselves.
     */
    public StationNotEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StationNotEvaluationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

        // In edit mode no layout is inflated, so both child fields stay null.
        if (isInEditMode()) {
            return;
        }
        view = inflate(context, R.layout.st_home_not_evaluation_layout, null);

        homeNotEvaluationNumberView = (TextView) view.findViewById(R.id.st_home_no_evaluation_number_view);

        notEvaluationRightView = (RelativeLayout) view.findViewById(R.id.st_not_evaluation_right_view);

        addView(view);
    }

    /**
     * A count of 0 hides the number. Any other count shows it followed by a resource string, for
     * example 3 plus that suffix. The click listener is replaced on every call, so the most recent
     * stationId is the one routed.
     */
    public void setHomeNotEvaluationNumberText(int evaluationNumberStr, final long stationId) {
        if (evaluationNumberStr == 0) {
            homeNotEvaluationNumberView.setVisibility(View.GONE);
        } else {
            homeNotEvaluationNumberView.setVisibility(View.VISIBLE);

            homeNotEvaluationNumberView.setText(evaluationNumberStr + getResources().getString(R.string.st_home_evaluation_msg_txt));

        }
        notEvaluationRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only StationActivity and StationDetailActivity hosts update the spm value. Any
                // other context skips the update but still navigates.
                if (context instanceof StationActivity) {
                    MilavanStatistics.updateSpmUrl("a312p.8571756.2.9");
                } else if (context instanceof StationDetailActivity) {
                    MilavanStatistics.updateSpmUrl("a312p.8573485.2.9");
                }
                Bundle bundle = new Bundle();
                // The station id travels to the routed page as a long extra under the key
                // "station_id".
                bundle.putLong("station_id", stationId);
                YzRouter.from(context).withExtras(bundle).toUri("guoguo://go/unfinishedComment");
            }
        });
    }
}
