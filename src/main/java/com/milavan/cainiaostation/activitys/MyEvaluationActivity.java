/*
 * Shows a station's evaluations in a paged list with pull-down refresh. onCreate builds the
 * presenter, binds this view, takes the business object, and then initData reads the station id
 * from the intent extras and attaches the adapter. queryMyEvaluationData asks the presenter for
 * page pageIndex of pageSize items, and the answer arrives through getMyEvaluationList or
 * getMyEvaluationListFailed. pullType chooses between replacing and extending the list, and
 * pageIndex is incremented after each request, so it names the next page to fetch.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.EvaluationContentAdapter;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.presenter.impl.StationMyEvaluationPresentImpl;
import com.milavan.cainiaostation.activitys.view.IMyEvaluationView;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;
import com.milavan.cainiaostation.net.request.StationMyEvaluationBusiness;
import com.milavan.cainiaostation.view.StationEmptyResultView;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

import unnamed.bma;
import unnamed.bmb;

/**
 * 驿站评价的列表页面
 *
 */
public class MyEvaluationActivity extends BaseActivity implements IStationAdapterCallback, IMyEvaluationView {

    private StationMyEvaluationPresentImpl presenter;
    private LinearLayout leftMainLayout;
    private ListView myEvaluationListView;
    private TextView evaluationMyTitleView;
    private PtrBirdFrameLayout ptrBirdFrameLayout;
    private StationMyEvaluationBusiness business;
    /**
     * Read from the long extra "station_id", or else parsed from the string extra "stationId". It
     * stays at zero or below when neither gives a positive value.
     */
    private long stationId;
    /**
     * Next page to request; starts at 1, with 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private EvaluationContentAdapter evaluationContentAdapter;
    private StationEmptyResultView emptyResultView;

    private static final int NO_PULL = -1;
    private static final int PULL_DOWN = 0;
    private static final int PULL_UP = 1;
    private int pullType = NO_PULL;

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_my_evaluation_layout);
        setPageName("Page_CNStationMyComments");
        setSpmCntValue("a312p.8573511");
        presenter = new StationMyEvaluationPresentImpl(this);
        presenter.setView(this);
        business = (StationMyEvaluationBusiness)presenter.getBusiness();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        leftMainLayout = (LinearLayout)findViewById(R.id.st_my_evaluation_left_main_layout);
        myEvaluationListView = (ListView)findViewById(R.id.st_my_evaluation_list_view);
        evaluationMyTitleView = (TextView)findViewById(R.id.st_evaluation_my_title_view);
        ptrBirdFrameLayout = (PtrBirdFrameLayout)findViewById(R.id.st_my_evaluation_ptr_frame);
        emptyResultView = (StationEmptyResultView)findViewById(R.id.st_my_evaluation_find_station_empty);
        ptrBirdFrameLayout.setPtrHandler(new bmb() {
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return bma.checkContentCanBePulledDown(frame, myEvaluationListView, header);
            }

            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh work waits 3000 ms. It then closes the indicator, clears the
                // adapter, requests page 1 with PULL_DOWN and leaves pageIndex at 2.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrBirdFrameLayout.refreshComplete();
                        evaluationContentAdapter.reset(false);
                        pageIndex = 1;
                        pullType = PULL_DOWN;
                        queryMyEvaluationData();
                        pageIndex ++;
                    }
                }, 3000);
            }
        });
        leftMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stationId = extras.getLong("station_id");
            // A missing "station_id" reads as 0, so the string form is tried. Its default "0"
            // parses to 0, and an unparsable string leaves the earlier value.
            if (stationId <= 0) {
                try {
                    stationId = Long.parseLong(extras.getString("stationId", "0"));
                } catch (NumberFormatException e) {
                    ;
                }
            }
        }
        // This activity is passed as the IStationAdapterCallback whose onLoadNewPage requests the
        // next page.
        evaluationContentAdapter = new EvaluationContentAdapter(this, this, 1);
        myEvaluationListView.setAdapter(evaluationContentAdapter);
    }

    /**
     * 获取评价数据
     */
    private void queryMyEvaluationData() {
        presenter.getMyEvaluationList(stationId, pageIndex, pageSize);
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
    public void getMyEvaluationList(List<TopEvaluationDTO> myEvaluationDTO) {
        if (myEvaluationDTO != null && myEvaluationDTO.size() > 0) {
            //填充列表数据
            emptyResultView.setVisibility(View.GONE);
            myEvaluationListView.setVisibility(View.VISIBLE);
            // A non-empty page replaces the list after a refresh or a first load, and is appended
            // after a load-more.
            if (pullType == PULL_DOWN || pullType == NO_PULL) {
                evaluationContentAdapter.changeData(myEvaluationDTO);
            } else if (pullType == PULL_UP){
                evaluationContentAdapter.addData(myEvaluationDTO);
            }
        } else {
            // An empty answer while the adapter already counts more than one row only marks the
            // list as ended. With one row or fewer, the list is hidden and the no-evaluation empty
            // view is shown without a reload.
            if (evaluationContentAdapter.getCount() > 1 &&
                    (myEvaluationDTO == null || myEvaluationDTO.size() == 0)) {
                evaluationContentAdapter.setIsEnd(true);
            } else {//显示缺省页
                myEvaluationListView.setVisibility(View.GONE);
                emptyResultView.setVisibility(View.VISIBLE);
                emptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
                emptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
                emptyResultView.setReloadListener(null);
            }
        }
    }

    @Override
    public void getMyEvaluationListFailed() {
        // A failed load-more with evaluations shown keeps the list and steps pageIndex back. Any
        // other failure shows the same empty message as having no evaluations, and offers no
        // reload.
        if (pullType == PULL_UP && evaluationContentAdapter.getCount() > 1) {
            // This undoes the increment made after the load-more request, so the next load-more
            // asks for the same page again.
            pageIndex--;
            return;
        }
        myEvaluationListView.setVisibility(View.GONE);
        emptyResultView.setVisibility(View.VISIBLE);
        emptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
        emptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
        emptyResultView.setReloadListener(null);
    }

    @Override
    public void onLoadNewPage() {
        // PULL_UP makes a non-empty result append and an empty one mark the end.
        pullType = PULL_UP;
        queryMyEvaluationData();
        pageIndex ++;
    }
}
