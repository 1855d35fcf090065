/*
 * Shows every evaluation of one station: a grid of hot tags sits above a paged list that can be
 * filtered by tag. The station id comes from the intent extras. Pull-down refresh, a tag tap and
 * onLoadNewPage each ask StationAllEvaluationPresentImpl for one page, keyed by stationId, tagId,
 * pageIndex and pageSize. The presenter answers through getAllEvaluationList or
 * getAllEvaluationListFailed. Between a request and its reply, pullType decides whether the reply
 * replaces or extends the list, and selectIndex decides which tag is highlighted. Each request is
 * followed by incrementing pageIndex.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.EvaluationContentAdapter;
import com.milavan.cainiaostation.activitys.adapter.HotTopTagEvaluationAdapter;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.presenter.impl.StationAllEvaluationPresentImpl;
import com.milavan.cainiaostation.activitys.view.IAllEvaluationView;
import com.milavan.cainiaostation.net.domain.AllEvaluationDTO;
import com.milavan.cainiaostation.net.domain.EvaluationTagDTO;
import com.milavan.cainiaostation.net.request.StationAllEvaluationBusiness;
import com.milavan.cainiaostation.view.StationEmptyResultView;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;
import com.taobao.login4android.Login;

import java.util.ArrayList;

import unnamed.PtrHandler;
import unnamed.PtrUtils;

/**
 * 用于查看站点的所有评论
 */
public class AllEvaluationActivity extends BaseActivity implements IStationAdapterCallback, IAllEvaluationView{
    private ListView allEvaluationListView;
    private TextView evaluationAllTitleView;
    private TextView joinRightMyEvaluationView;
    private StationEmptyResultView stationEmptyResultView;

    private GridView topTagGridView;
    HotTopTagEvaluationAdapter hotTopTagEvaluationAdapter;

    PtrBirdFrameLayout ptrBirdFrameLayout;
    EvaluationContentAdapter evaluationContentAdapter;

    private LinearLayout leftMainLayout;

    private StationAllEvaluationPresentImpl presenter;
    private StationAllEvaluationBusiness business;

    private long stationId;

    /**
     * Next page to request, starting at 1. Each request sends the current value and then
     * increments it, so once page 1 is requested it holds 2 and onLoadNewPage asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Grid position of the chosen tag. Each reply that carries tags marks only the tag at this
     * index as selected. Position 0 is the locally built default tag.
     */
    private int selectIndex = 0;

    /**
     * Rebuilt on every reply that has tags: the default entry goes first, then the server's tags.
     * Server tag k therefore sits at grid position k+1.
     */
    private ArrayList<EvaluationTagDTO> tagsArray = new ArrayList<EvaluationTagDTO>();

    /**
     * Passed to EvaluationContentAdapter as its type.
     */
    public static int ALL_EVALUATION_TYPE = 0;

    private static final int NO_PULL = -1;
    private static final int PULL_DOWN = 0;
    private static final int PULL_UP = 1;

    /**
     * Tells how the next reply is merged: NO_PULL and PULL_DOWN replace the list, PULL_UP appends
     * to it. getAllEvaluationListFailed also reads it to tell a next-page failure from other
     * failures.
     */
    private int pullType = NO_PULL;
    /**
     * Sent with every request as the tag filter. It is set from the DTO of the tapped tag.
     */
    private String tagId = "";
    private String tagContent = "";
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
        setContentView(R.layout.st_activity_all_evaluation_layout);
        setPageName("Page_CNStationAllComments");
        setSpmCntValue("a312p.8573489");
        // The view is attached before the business is taken from the presenter. getMtopBusiness
        // and getPresenter return these two objects.
        presenter = new StationAllEvaluationPresentImpl(this);
        presenter.setView(this);
        business = (StationAllEvaluationBusiness)presenter.getBusiness();
        // initView wires listeners that use evaluationContentAdapter, which only initData creates.
        // Both run here, before any of those listeners can fire.
        initView();
        initData();
    }

    private void initView(){
        joinRightMyEvaluationView  = (TextView)findViewById(R.id.st_join_my_evaluation_view);
        evaluationAllTitleView = (TextView)findViewById(R.id.st_evaluation_all_title_view);
        leftMainLayout = (LinearLayout)findViewById(R.id.st_evaluation_left_main_layout);
        topTagGridView = (GridView) findViewById(R.id.st_evaluation_hot_tag_view);
        allEvaluationListView = (ListView)findViewById(R.id.st_all_evaluation_list);
        ptrBirdFrameLayout = (PtrBirdFrameLayout)findViewById(R.id.st_all_evaluation_ptr_frame);
        // The entry to the user's own evaluations is shown only while the login session is valid.
        // This is checked once, when the screen is created.
        if(Login.checkSessionValid()){
            joinRightMyEvaluationView.setVisibility(View.VISIBLE);
        }else{
            joinRightMyEvaluationView.setVisibility(View.GONE);
        }
        ptrBirdFrameLayout.setPtrHandler(new PtrHandler(){
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top.
                return PtrUtils.checkContentCanBePulledDown(frame,allEvaluationListView,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 3000 ms the spinner is closed, the list is cleared and page 1 is requested
                // as a pull-down, so the reply replaces the data. pageIndex then moves to 2.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrBirdFrameLayout.refreshComplete();
                        evaluationContentAdapter.reset(false);
                        pageIndex = 1;
                        pullType = PULL_DOWN;
                        queryEvaluationList();
                        pageIndex++;
                    }
                }, 3000);
            }
        });
        stationEmptyResultView = (StationEmptyResultView)findViewById(R.id.st_all_evaluation_find_station_empty);
        topTagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MilavanStatistics.ctrlClick("Page_CNStationAllComments");
                // The tag's DTO is read from the tag object stored on the cell's layout. The
                // filter restarts from page 1, and the reply replaces the list.
                selectIndex = position;
                LinearLayout tagContentLayout = (LinearLayout)view.findViewById(R.id.st_evaluate_tag_main_layout);
                EvaluationTagDTO evaluationTagDTO = (EvaluationTagDTO)tagContentLayout.getTag();
                tagId = evaluationTagDTO.getId();
                tagContent = evaluationTagDTO.getContent();
                evaluationContentAdapter.reset(false);
                pageIndex = 1;
                pullType = PULL_DOWN;
                presenter.getAllEvaluationList(stationId,tagId,pageIndex,pageSize);
                pageIndex++;
            }
        });
        leftMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        joinRightMyEvaluationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MilavanStatistics.updateSpmUrl("a312p.8573489.2.1");
                Bundle extras = new Bundle();
                // The station id is passed on to the routed comment page.
                extras.putLong("station_id",stationId);
                YzRouter.from(AllEvaluationActivity.this).withExtras(extras).toUri("guoguo://go/myComment");
            }
        });
    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        // Without extras, stationId stays 0.
        if(bundle != null){
            stationId = bundle.getLong("station_id");
        }
        evaluationContentAdapter = new EvaluationContentAdapter(this,this,ALL_EVALUATION_TYPE);
        allEvaluationListView.setAdapter(evaluationContentAdapter);
    }
    private void queryEvaluationList(){
        presenter.getAllEvaluationList(stationId,tagId, pageIndex, pageSize);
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
    public void getAllEvaluationList(AllEvaluationDTO allEvaluationDTO) {
        // Tags are handled only when the reply has some. Otherwise the grid keeps the tags it
        // already shows.
        if (allEvaluationDTO.getTags() != null && allEvaluationDTO.getTags().size() > 0) {
            tagsArray.clear();
            stationEmptyResultView.setVisibility(View.GONE);
            EvaluationTagDTO tagDTO = new EvaluationTagDTO();
            tagDTO.setContent(getResources().getString(R.string.st_home_tag_defaults_msg_txt));
            tagDTO.setCount(0);
            tagsArray.add(tagDTO);
            tagsArray.addAll(allEvaluationDTO.getTags());
            for(int i = 0; i<tagsArray.size();i++){
                if(selectIndex == i){
                    tagsArray.get(i).setSelect(true);
                }else{
                    tagsArray.get(i).setSelect(false);
                }
            }
            // The adapter is created once. Later replies hand it the rebuilt list.
            if (hotTopTagEvaluationAdapter == null) {
                hotTopTagEvaluationAdapter = new HotTopTagEvaluationAdapter(this, tagsArray);
                topTagGridView.setAdapter(hotTopTagEvaluationAdapter);
                hotTopTagEvaluationAdapter.notifyDataSetChanged();
            } else {
                hotTopTagEvaluationAdapter.setUpdateTags(tagsArray);
            }
        }
        if(allEvaluationDTO.getCommentList() != null &&allEvaluationDTO.getCommentList().size() >0){
            stationEmptyResultView.setVisibility(View.GONE);
            topTagGridView.setVisibility(View.VISIBLE);
            allEvaluationListView.setVisibility(View.VISIBLE);
            // The current tag text is given to the adapter before its data changes.
            evaluationContentAdapter.setTagContentText(tagContent);
            if(pullType == PULL_DOWN || pullType == NO_PULL) {
                evaluationContentAdapter.changeData(allEvaluationDTO.getCommentList());
            }else if(pullType == PULL_UP){
                evaluationContentAdapter.addData(allEvaluationDTO.getCommentList());
            }
        }else{
            // An empty page after earlier data marks the list as ended. For example, with 20 items
            // loaded and page 3 returning nothing, setIsEnd(true) is called. With an adapter count
            // of 0 or 1, the empty state is shown instead.
            if(evaluationContentAdapter.getCount() > 1 && (allEvaluationDTO.getCommentList() == null || allEvaluationDTO.getCommentList().size() == 0)){
                evaluationContentAdapter.setIsEnd(true);
            }else{
                setEmptyView();
            }
        }
    }

    /**
     * Hides the tag grid and the list. A later response with comments makes them visible again.
     */
    private void setEmptyView() {
        topTagGridView.setVisibility(View.GONE);
        allEvaluationListView.setVisibility(View.GONE);
        stationEmptyResultView.setVisibility(View.VISIBLE);
        stationEmptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
        stationEmptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
        stationEmptyResultView.setReloadListener(null);
    }
    /**
     * A failed next-page request keeps the loaded list and steps pageIndex back; any other failed
     * request shows the same empty state as a station with no evaluations. The null
     * listener means the empty view offers no retry.
     */
    @Override
    public void getAllEvaluationListFailed() {
        // Example: with pages 1 and 2 loaded, pageIndex is 3. onLoadNewPage requests page 3 and
        // moves pageIndex to 4. On failure it drops back to 3, so the next load asks for page 3
        // again.
        if(pullType == PULL_UP && evaluationContentAdapter.getCount() > 1){
            pageIndex--;
            return;
        }
        topTagGridView.setVisibility(View.GONE);
        allEvaluationListView.setVisibility(View.GONE);
        stationEmptyResultView.setVisibility(View.VISIBLE);
        stationEmptyResultView.setText(R.string.st_home_not_evaluation_msg_txt);
        stationEmptyResultView.setImageResurce(R.drawable.st_bd_icon_package_empty);
        stationEmptyResultView.setReloadListener(null);
    }

    @Override
    public void onLoadNewPage() {
        pullType = PULL_UP;
        queryEvaluationList();
        pageIndex ++;
    }
}
