/*
 * Shows the items awaiting evaluation for one station, fetched through a presenter that reports
 * back to this activity. onCreate builds the presenter, binds this activity as its view and keeps
 * the presenter's business object so getMtopBusiness can return it. It then wires the views and
 * sends the request; initView must run before initData because both result callbacks touch the
 * list and the empty view. A non-empty result fills the list, while an empty, null or failed
 * result hides the list and shows the empty view with a fixed message.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.NotEvaluationAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.StationNotEvaluationPresentImpl;
import com.milavan.cainiaostation.activitys.view.INotEvaluationView;
import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;
import com.milavan.cainiaostation.net.request.StationNotEvaluationBusiness;
import com.milavan.cainiaostation.view.StationEmptyResultView;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

public class NotEvaluationActivity extends BaseActivity implements INotEvaluationView {

    private LinearLayout relativeLayout;
    private ListView evaluateNotListview;
    private StationEmptyResultView stationEmptyResultView;

    private StationNotEvaluationPresentImpl presenter;
    private StationNotEvaluationBusiness business;
    private long stationId;
    /**
     * pageIndex and pageSize are never assigned in this class, so the request always goes out with
     * 0 for both.
     */
    private int pageIndex;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_not_evaluation_layout);

        setPageName("Page_CNStationNoComments");
        setSpmCntValue("a312p.8573487");
        presenter = new StationNotEvaluationPresentImpl(this);
        presenter.setView(this);
        // The cast requires the presenter's business object to be a StationNotEvaluationBusiness;
        // any other type throws ClassCastException here.
        business = (StationNotEvaluationBusiness) presenter.getBusiness();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        relativeLayout = (LinearLayout) findViewById(R.id.st_evaluation_left_main_layout);

        evaluateNotListview = (ListView) findViewById(R.id.st_evaluate_not_listview);

        stationEmptyResultView = (StationEmptyResultView) findViewById(R.id.st_not_evaluation_find_station_empty);

        // The top layout acts as a back button: a tap just closes the activity.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 变量初始化
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong yields 0 when "station_id" is absent, which triggers the string fallback
            // below.
            stationId = bundle.getLong("station_id");

            if (stationId <= 0) {
                try {
                    // Fallback for callers that pass the id as a string under "stationId", e.g.
                    // "123" becomes 123; a non-numeric value leaves stationId at 0 because the
                    // exception is swallowed.
                    stationId = Long.parseLong(bundle.getString("stationId", "0"));
                } catch (NumberFormatException e) {
                }
            }
        }

        // Runs even when there are no extras, in which case the request carries station id 0.
        presenter.getNotEvaluationList(stationId, pageIndex, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    public void getNotEvaluationList(List<NotEvaluationDTO> NotEvaluationList) {
        if (NotEvaluationList != null && NotEvaluationList.size() > 0) {
            // A new adapter is built for every result, so each call replaces the list contents
            // rather than appending to them.
            NotEvaluationAdapter adapter = new NotEvaluationAdapter(this, NotEvaluationList);
            evaluateNotListview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            evaluateNotListview.setVisibility(View.GONE);
            stationEmptyResultView.setVisibility(View.VISIBLE);
            stationEmptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
            stationEmptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
            // A null reload listener means the empty view offers no retry.
            stationEmptyResultView.setReloadListener(null);
        }

    }

    @Override
    public void getNotEvaluationListFailed() {
        // Failure gives the same screen as an empty result, so the user cannot tell the two apart.
        evaluateNotListview.setVisibility(View.GONE);
        stationEmptyResultView.setVisibility(View.VISIBLE);
        stationEmptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
        stationEmptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
        stationEmptyResultView.setReloadListener(null);
    }
}
