/*
 * Shows the signed-in user's collected stations in a pull-to-refresh list. The presenter is built
 * in the constructor and given this activity as its view in onCreate. The onLoadNewPage callback
 * calls the presenter only when the session is valid. The presenter returns results through
 * loadMyCollectStationData, which filters them, replaces the adapter's data, ends the refresh and
 * marks the list as ended. If no user is logged in when the UI is set up, a login is started.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationResultListAdapter;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.listener.StationResultListItemClickListener;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.StationFavPresentImpl;
import com.milavan.cainiaostation.activitys.view.IMyCollectStationView;
import com.milavan.cainiaostation.activitys.view.IStationFavView;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;
import com.milavan.commonsharelibrary.utils.login.MilavanLoginInfo;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.uikit.view.component.EmptyResultView;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrDefaultHandler;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrHandler;
import com.taobao.login4android.Login;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏驿站
 */
public class StationFavActivity extends BaseActivity implements
        IStationAdapterCallback, IMyCollectStationView ,IStationFavView{
    StationTopBar mTitleBarView;
    ListView mListView;
    StationResultListAdapter mAdapter;
    private StationFavPresentImpl presenter;
    PtrBirdFrameLayout mPtrFrame;
    EmptyResultView listEmptyView;
    /**
     * The presenter is obtained here, before onCreate runs, so onCreate can hand it the view at
     * once; getMtopBusiness still guards against a null presenter.
     */
    public StationFavActivity(){
        super();
        presenter = StationInjectContainer.getStationFavRequest(this,this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
        setContentView(R.layout.st_station_fav_activity);
        // Removes the window's background drawable, so only the backgrounds from the inflated
        // layout are drawn.
        getWindow().setBackgroundDrawable(null);

        // Order matters: initTitleBar and initUI both use the widgets looked up by findViews, and
        // initUI would throw a NullPointerException on mPtrFrame if run first.
        findViews();
        initTitleBar();
        initUI();
    }

    private void findViews() {
        mTitleBarView = (StationTopBar) findViewById(R.id.station_fav_activity_titleBarView);
        mListView = (ListView) findViewById(R.id.listView_station_fav);
        mPtrFrame = (PtrBirdFrameLayout) findViewById(R.id.station_fav_ptr_frame);
        listEmptyView = (EmptyResultView) findViewById(R.id.station_fav_empty);
    }

    private void initTitleBar() {
        // Only the title bar is null-checked; the list, refresh frame and empty view are used
        // without checks.
        if (mTitleBarView != null) {
            mTitleBarView.setTitle(R.string.my_management_station_txt);
        }
    }

    private void initUI() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // mAdapter is created later in this same method, but this handler only runs when
                // the user pulls, so the adapter exists by then.
                mAdapter.reset(false);
                // Ends the refresh indicator after 5000 ms even if no result comes back;
                // loadMyCollectStationData ends it earlier when data arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成
                        mPtrFrame.refreshComplete();
                    }
                },5000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mListView rather than the given content view, so the list's own scroll
                // position decides whether a pull may begin.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
        mAdapter = new StationResultListAdapter(this, 1, this);
        // Marks the list as cached until the first result; loadMyCollectStationData clears this
        // flag.
        mAdapter.setmIsListCached(true);
        mListView.setOnItemClickListener(new StationResultListItemClickListener(this));
        mListView.setAdapter(mAdapter);
        listEmptyView.setText(R.string.empty_fav_station);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        // The ListView shows this view in place of rows whenever the adapter reports no items.
        mListView.setEmptyView(listEmptyView);
        if (!MilavanLoginInfo.isLogin()) {
            MilavanLogin.getInstance().login(null);
        }
    }
    public void onPullRefreshComplete(){
        mPtrFrame.refreshComplete();
    }
    private void queryFavStations() {
        // Without a valid session nothing is requested.
        if (Login.checkSessionValid()) {
            if (mAdapter != null && mAdapter.getCount() == 0) {
            }
            // Both page arguments are 0 on every call, so each load sends the same request however
            // many items the adapter already holds.
            presenter.requestMyCollectStation(0, 0);

        }
    }
    @Override
    public void onLoadNewPage() {
        queryFavStations();
    }

    public BaseMTopBusiness getMtopBusiness() {
        // Returns null when there is no presenter instead of failing.
        if(presenter==null) {
            return null;
        }
        return presenter.getBusiness();
    }

    public BaseImpl getPresenter() {
        return presenter;
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setEnd(boolean end) {
        mAdapter.setIsEnd(end);
    }
    /**
     * Collected entries are added straight to a List of MBStationDTO, so CollectStationDTO must be
     * a subtype. Null entries are dropped, and null or empty input gives an empty list, never
     * null. For example, [a, null, b] becomes [a, b].
     */
    private List<MBStationDTO> convertData(List<CollectStationDTO> models) {
        List<MBStationDTO> dtos = new ArrayList<MBStationDTO>();

        if (models != null && models.size() > 0) {
            for (CollectStationDTO sd : models) {
                if (sd != null) {
                    dtos.add(sd);
                }
            }
        }

        return dtos;
    }
    @Override
    public void loadMyCollectStationData(List<CollectStationDTO> data) {
        onPullRefreshComplete();
        // changeData receives the filtered list, so the adapter never sees null entries.
        mAdapter.changeData(convertData(data));
        mAdapter.setmIsListCached(false);
        //标记加载完毕
        mAdapter.setIsEnd(true);
    }
}
