/*
 * Builds a station's overall rating card as a compound LinearLayout from an inflated layout.
 * Callers fill it through setters: a ring whose gradient and status text depend on a percent band,
 * a parenthesised review count, a total text, and a grid of service dimensions fed through a fresh
 * adapter. An empty-state layout sits in a ViewStub, which is inflated on first use and only shown
 * or hidden after that. In the layout editor preview nothing is inflated, so every child field
 * stays null.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.IntegratedEvaluationAdapter;
import com.milavan.cainiaostation.net.domain.ServiceDimensionsDTO;
import com.milavan.cainiaostation.view.ColorfulRingProgressView;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.ArrayList;

public class StationIntegratedEvaluationView extends LinearLayout {

    private Context context;

    private View view;

    private RelativeLayout userEvaluationRightLayout;

    private TextView userEvaluationNumberView;

    private ColorfulRingProgressView colorfulRingProgressView;
    private TextView homeTotalEvaluationView;
    private TextView homeTotalEvaluationStatusView;
    /**
     * Null until setEvaliuateMainLayoutEmptyView(true) first inflates the stub. After that it is
     * only made visible or gone.
     */
    private View emptyView;

    private GridView homeIntegratedEvaluationGridView;

    private RelativeLayout homeIntegratedEvaliuateMainLayout;

    /**
     * A ViewStub can be inflated only once, which is why the inflated result is kept in emptyView
     * and reused.
     */
    private ViewStub viewEmptyStub;

    public StationIntegratedEvaluationView(Context context) {
        this(context, null);
    }

    public StationIntegratedEvaluationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initView runs exactly once per
     * instance.
     */
    public StationIntegratedEvaluationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);

        // Returning here in edit mode leaves every child reference null, so the setters below
        // would fail in a preview.
        if (isInEditMode()) {
            return;
        }
        // With a null root, the layout_ attributes on the inflated root are not applied. addView
        // then gives it default LinearLayout parameters.
        view = inflate(context, R.layout.st_home_integrated_evaluation_layout, null);

        userEvaluationRightLayout = (RelativeLayout) view.findViewById(R.id.st_user_evaluation_right_layout);

        userEvaluationNumberView = (TextView) view.findViewById(R.id.st_user_evaluation_number_view);

        colorfulRingProgressView = (ColorfulRingProgressView) view.findViewById(R.id.st_home_image_evaluation_view);

        homeTotalEvaluationView = (TextView) view.findViewById(R.id.st_home_total_evaluation_view);

        homeTotalEvaluationStatusView = (TextView) view.findViewById(R.id.st_home_total_evaluation_status_view);

        homeIntegratedEvaliuateMainLayout = (RelativeLayout) view.findViewById(R.id.st_home_integrated_evaliuate_main_layout);

        viewEmptyStub = (ViewStub) view.findViewById(R.id.st_integrated_evaluation_empty_stub);

        homeIntegratedEvaluationGridView = (GridView) view.findViewById(R.id.st_home_integrated_evaluation_view);

        addView(view);
    }

    /**
     * When isEmpty is true, the first call inflates the stub and later calls just show the cached
     * view. Both paths then reset its layout params to full width, wrap height and a 1dp top
     * margin. When isEmpty is false and the stub was never inflated, nothing happens.
     */
    public void setEvaliuateMainLayoutEmptyView(boolean isEmpty) {
        if (isEmpty) {
            if (emptyView == null) {
                emptyView = viewEmptyStub.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
            // SystemUtil converts the 1dp top margin into pixels for the current screen.
            int dip2px = SystemUtil.dip2px(context, 1.0F);

            ps.setMargins(0, dip2px, 0, 0);

            emptyView.setLayoutParams(ps);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setEvaliuateMainLayoutVisibility(boolean visible) {
        homeIntegratedEvaliuateMainLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public RelativeLayout getHomeIntegratedEvaliuateMainLayout() {
        return homeIntegratedEvaliuateMainLayout;
    }

    public RelativeLayout getUserEvaluationRightLayout() {
        return userEvaluationRightLayout;
    }

    public TextView getUserEvaluationNumberView() {
        return userEvaluationNumberView;
    }

    public TextView getHomeTotalEvaluationView() {
        return homeTotalEvaluationView;
    }

    public TextView getHomeTotalEvaluationStatusView() {
        return homeTotalEvaluationStatusView;
    }


    /**
     * Wraps the count in parentheses, so 12 is displayed as "(12)".
     */
    public void setUserEvaluationNumberText(int evaluationNumberTextStr) {
        userEvaluationNumberView.setText("(" + evaluationNumberTextStr + ")");
    }

    public void setHomeTotalEvaluationText(String totalEvaluationTextStr) {
        homeTotalEvaluationView.setText(totalEvaluationTextStr);
    }

    /**
     * Picks one of five bands: 0–39, 40–59, 60–79, 80–99 and exactly 100. Each band sets the
     * ring's gradient start and end and the status text, so 65 falls in the third band. A value
     * outside 0..100 matches no band, and the colours and text stay as they were.
     */
    public void setColorfulRingProgressView(int percent) {
        if (percent >= 0 && percent <= 39) {
            colorfulRingProgressView.setFgColorStart(R.color.st_home_one_half_transparent_color);
            colorfulRingProgressView.setFgColorEnd(R.color.st_home_one_half_color);
            homeTotalEvaluationStatusView.setText(getResources().getString(R.string.st_home_evaluation_point_one_txt));

        } else if (percent >= 40 && percent <= 59) {
            colorfulRingProgressView.setFgColorStart(R.color.st_home_two_half_transparent_color);
            colorfulRingProgressView.setFgColorEnd(R.color.st_home_two_half_color);
            homeTotalEvaluationStatusView.setText(getResources().getString(R.string.st_home_evaluation_point_two_txt));

        } else if (percent >= 60 && percent <= 79) {
            colorfulRingProgressView.setFgColorStart(R.color.st_home_three_half_transparent_color);
            colorfulRingProgressView.setFgColorEnd(R.color.st_home_three_half_color);
            homeTotalEvaluationStatusView.setText(getResources().getString(R.string.st_home_evaluation_point_three_txt));

        } else if (percent >= 80 && percent <= 99) {
            colorfulRingProgressView.setFgColorStart(R.color.st_home_four_half_transparent_color);
            colorfulRingProgressView.setFgColorEnd(R.color.st_home_four_half_color);
            homeTotalEvaluationStatusView.setText(getResources().getString(R.string.st_home_evaluation_point_four_txt));

        } else if (percent == 100) {
            colorfulRingProgressView.setFgColorStart(R.color.st_home_five_half_transparent_color);
            colorfulRingProgressView.setFgColorEnd(R.color.st_home_five_half_color);
            homeTotalEvaluationStatusView.setText(getResources().getString(R.string.st_home_evaluation_point_five_txt));

        }
        // The percent is handed to the ring whichever band matched, including when none did.
        colorfulRingProgressView.setPercent(percent);
    }

    /**
     * Each call builds a new adapter around the given list and replaces whatever adapter the grid
     * had before.
     */
    public void setHomeIntegratedEvaluationGridView(ArrayList<ServiceDimensionsDTO> serviceDimensionsArrayList) {

        IntegratedEvaluationAdapter adapter = new IntegratedEvaluationAdapter(context, serviceDimensionsArrayList);
        homeIntegratedEvaluationGridView.setAdapter(adapter);
    }
}
