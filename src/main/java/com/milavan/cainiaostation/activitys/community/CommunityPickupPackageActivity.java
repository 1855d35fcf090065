/*
 * Shows a user's self-pickup packages for a station as two tabs, pending and collected, each
 * backed by a fragment, plus a drop-down station list for changing station. onCreate builds the
 * presenter and views, reads stationId from the intent and asks the presenter for the first page
 * of the pending tab. The presenter's answer reaches getAllMyStationPickupPackageList, which marks
 * the current station, sets the title and simulates a tab click so that switchTabContent adds or
 * shows the fragment. Picking a station in the list sets isSwitchStation, updates stationId and
 * requests data again; the click that follows the answer recreates the fragment, then clears the
 * flag. stationList, stationId, selectType and isSwitchStation are shared by these paths.
 */
package com.milavan.cainiaostation.activitys.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.StationPickupRequestPresentImpl;
import com.milavan.cainiaostation.activitys.view.IMyAllStationPickupView;
import com.milavan.cainiaostation.fragments.StationCommunitySignedSelfPickBagsFragmemt;
import com.milavan.cainiaostation.fragments.StationCommunityUnsignedSelfPickBagsFragmemt;
import com.milavan.cainiaostation.net.domain.StationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.wireless.uikit.view.component.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:小区自提包裹
 **/
public class CommunityPickupPackageActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, IMyAllStationPickupView {

    //我的自提待领取包裹
    private TextView pickupTextView;
    //我的自提已领取包裹
    private TextView alreadyPackageTextView;
    //Tab选中的时候展示在下面的条状View
    private ImageView cursorImageView;
    private TitleBarView titleBarView;
    //站点标题名称
    private TextView titleView;
    private ListView allStationListView;
    /**
     * Station list from the latest response, read by the title click and by onItemClick.
     */
    private List<StationDTO> stationList;
    private AllMyStationAdapter allMyStationAdapter;
    //待领取标签
    private static final int TAB_TYPE_UN_PICKUP = 1;
    //已领取标签
    private static final int TAB_TYPE_PICKUP = 2;
    //选中的标签索引
    private int selectType = 0;
    private String currentFragmentTAG;
    /**
     * True until the cursor is first placed, which is done without visible movement.
     */
    private boolean firstEnter = true;
    //默认取第一页数据
    private int pageIndex = 1;
    //一页拿20条数据
    private int pageSize = 20;
    private long stationId;
    /**
     * Set by onItemClick so that the next tab click replaces the fragment rather than just showing
     * it.
     */
    private boolean isSwitchStation = false;
    private StationPickupRequestPresentImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter exists before any view is set up; getMtopBusiness and getPresenter hand it
        // to the base activity.
        presenter = new StationPickupRequestPresentImpl(this);
        presenter.setView(this);

        setContentView(R.layout.st_activity_pickup_package_layout);
        initView();
        initData();
        // Only sends the first request; no fragment exists until the response is processed.
        initTabView(TAB_TYPE_UN_PICKUP);
    }

    private void initView() {
        pickupTextView = (TextView) findViewById(R.id.st_pickup_text_view);
        alreadyPackageTextView = (TextView) findViewById(R.id.st_already_package_text_view);
        cursorImageView = (ImageView) findViewById(R.id.st_cursor_image_view);
        titleBarView = (TitleBarView) findViewById(R.id.st_pickup_title_bar);
        allStationListView = (ListView) findViewById(R.id.st_all_my_station_list_view);
        allStationListView.setDividerHeight(0);
        titleBarView.ap(R.string.st_pickup_package_title_txt);
        allStationListView.setOnItemClickListener(this);
    }

    private void initData() {
        // Without extras, stationId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stationId = bundle.getLong("stationId");
        }
        allMyStationAdapter = new AllMyStationAdapter();
        allStationListView.setAdapter(allMyStationAdapter);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Returns null if called before onCreate has created the presenter.
        return presenter == null ? null : presenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    /**
     * 初始化头部的Tab页
     *
     * @param tabType 初始选中的标签
     */
    private void initTabView(int tabType) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentFragmentTAG = (v == pickupTextView ? StationCommunityUnsignedSelfPickBagsFragmemt.class.getName() : StationCommunitySignedSelfPickBagsFragmemt.class.getName());
                // Only an unselected tab switches anything, so callers that must force a reload
                // clear the selection before clicking.
                if (!v.isSelected()) {
                    pickupTextView.setSelected(v == pickupTextView);
                    alreadyPackageTextView.setSelected(v == alreadyPackageTextView);
                    if (pickupTextView.isSelected()) {
                        MilavanStatistics.updateSpmUrl("Page_CNStationPackagelist.2.1");
                        selectType = TAB_TYPE_UN_PICKUP;
                        //切换到待领取Tab页面
                        switchTabCursorView(selectType);
                        switchTabContent(selectType);
                    } else if (alreadyPackageTextView.isSelected()) {
                        MilavanStatistics.updateSpmUrl("Page_CNStationPackagelist.2.2");
                        selectType = TAB_TYPE_PICKUP;
                        //切换到已领取Tab页面
                        switchTabCursorView(selectType);
                        switchTabContent(selectType);
                    }
                }
                // Cleared on every click, so a fragment is recreated only on the click that
                // follows a station change.
                isSwitchStation = false;
            }
        };
        pickupTextView.setOnClickListener(onClickListener);
        alreadyPackageTextView.setOnClickListener(onClickListener);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams params = cursorImageView.getLayoutParams();
        // Each tab takes half the screen, e.g. 1080 px wide gives a 540 px cursor.
        params.width = displayMetrics.widthPixels / 2;
        cursorImageView.setLayoutParams(params);

        // Only types 1 and 2 send a request; selectType is set first so the response callback
        // clicks the matching tab.
        switch (tabType) {
            case TAB_TYPE_UN_PICKUP:
                this.selectType = TAB_TYPE_UN_PICKUP;
                presenter.getMyStationPackageList(stationId, TAB_TYPE_UN_PICKUP, pageIndex, pageSize);
                break;
            case TAB_TYPE_PICKUP:
                this.selectType = TAB_TYPE_PICKUP;
                presenter.getMyStationPackageList(stationId, TAB_TYPE_PICKUP, pageIndex, pageSize);
                break;
        }

    }

    /**
     * Tab切换时候下划线View的样式处理
     *
     * @param selectType = 1 待领取 ；selectType = 2 已领取
     */
    private void switchTabCursorView(int selectType) {

        Animation animation;
        // The first placement uses a zero-length move: tab 1 stays at 0, tab 2 goes from 540 to
        // 540 on a 1080 px screen.
        if (firstEnter) {
            firstEnter = false;
            if (selectType == 1) {
                //切换到第一个Tab
                animation = new TranslateAnimation(0, 0, 0, 0);
            } else {
                //切换到第二个Tab
                animation = new TranslateAnimation(cursorImageView.getLayoutParams().width, cursorImageView.getLayoutParams().width, 0, 0);
            }
        } else if (selectType == 1) {
            //切换到待领取页面
            animation = new TranslateAnimation(alreadyPackageTextView.getX(), pickupTextView.getX(), 0, 0);
        } else {
            //切换到已领取页面
            animation = new TranslateAnimation(pickupTextView.getX(), alreadyPackageTextView.getX(), 0, 0);
        }
        animation.setFillAfter(true);
        animation.setDuration(250);
        cursorImageView.startAnimation(animation);
    }

    /**
     * 根据不同的Tab选中的标签来切换Fragment
     *
     * @param selectType = 1 待领取 ；selectType = 2 已领取
     */
    private void switchTabContent(int selectType) {

        // Fragments are found by the class-name tags they were added under.
        Fragment pickupUnPackageFragment = getSupportFragmentManager().findFragmentByTag(StationCommunityUnsignedSelfPickBagsFragmemt.class.getName());
        Fragment pickupPackageFragment = getSupportFragmentManager().findFragmentByTag(StationCommunitySignedSelfPickBagsFragmemt.class.getName());
        switch (selectType) {
            //选中待领取标签
            case TAB_TYPE_UN_PICKUP:
                // After a station switch, the old fragment is removed and a new one is added under
                // the same tag, so it picks up the new stationId.
                if (null == pickupUnPackageFragment || isSwitchStation) {
                    pickupUnPackageFragment = new StationCommunityUnsignedSelfPickBagsFragmemt();
                    Bundle bundle = new Bundle();
                    bundle.putLong("stationId", stationId);
                    pickupUnPackageFragment.setArguments(bundle);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The old fragment is removed before the new one is added under the same tag,
                    // so a tag lookup finds only one.
                    Fragment oldUnPackageFragment = getSupportFragmentManager().findFragmentByTag(StationCommunityUnsignedSelfPickBagsFragmemt.class.getName());
                    if (null != oldUnPackageFragment) {
                        transaction.remove(oldUnPackageFragment);
                    }

                    if (null != pickupPackageFragment) {
                        transaction.hide(pickupPackageFragment);
                    }
                    transaction.add(R.id.st_container_view_group, pickupUnPackageFragment, StationCommunityUnsignedSelfPickBagsFragmemt.class.getName());
                    // commitAllowingStateLoss lets this run after state is saved, at the cost that
                    // such a change may not be restored.
                    transaction.commitAllowingStateLoss();

                } else {
                    // An existing fragment with no station change is just shown, and the other
                    // tab's fragment is hidden.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(pickupUnPackageFragment);
                    if (null != pickupPackageFragment) {
                        transaction.hide(pickupPackageFragment);
                    }
                    transaction.commitAllowingStateLoss();
                }
                break;
            //选中已领取标签
            case TAB_TYPE_PICKUP:
                // Same replace-or-show steps as the pending tab, with the pending fragment hidden
                // instead.
                if (null == pickupPackageFragment || isSwitchStation) {
                    // Unlike the pending-pickup fragment, this fragment takes no stationId: its
                    // signed list covers all stations.
                    pickupPackageFragment = new StationCommunitySignedSelfPickBagsFragmemt();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment oldPackageFragment = getSupportFragmentManager().findFragmentByTag(StationCommunitySignedSelfPickBagsFragmemt.class.getName());
                    if (null != oldPackageFragment) {
                        transaction.remove(oldPackageFragment);
                    }
                    if (null != pickupUnPackageFragment) {
                        transaction.hide(pickupUnPackageFragment);
                    }
                    transaction.add(R.id.st_container_view_group, pickupPackageFragment, StationCommunitySignedSelfPickBagsFragmemt.class.getName());
                    transaction.commitAllowingStateLoss();
                } else {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(pickupPackageFragment);
                    if (null != pickupUnPackageFragment) {
                        transaction.hide(pickupUnPackageFragment);
                    }
                    transaction.commitAllowingStateLoss();
                }
                break;
        }

    }

    /**
     * 获取站点下的自提待领取包裹和已领取自提包裹并将站点列表保存起来
     */
    @Override
    public void getAllMyStationPickupPackageList(MBTakeOrderPageDTO dto) {
        // Called by the presenter with the response; it also drives the tab switch that creates
        // the fragments.
        if (null != dto) {
            if (null != dto.getStationList() && dto.getStationList().size() > 0) {
                stationList = dto.getStationList();

                for (int i = 0; i < stationList.size(); i++) {
                    // Matching is by station id; each matching entry is marked selected and sets
                    // the clickable title.
                    if (stationList.get(i).getStationId() == stationId) {
                        stationList.get(i).setSelect(true);
                        updateTitleStatus(true, stationList.get(i).getStationName());
                    }
                }

                allMyStationAdapter.setStationList(stationList, stationId);
            } else {
                // Without stations, the default title text is shown instead of a clickable name.
                updateTitleStatus(false, getResources().getString(R.string.st_pickup_package_title_txt));

            }
            // Clearing the selection lets performClick pass the listener's selected check; after a
            // station change, isSwitchStation is still true, so the fragment is rebuilt for the
            // new stationId.
            if (selectType == TAB_TYPE_UN_PICKUP) {
                pickupTextView.setSelected(false);
                pickupTextView.performClick();
            } else if (selectType == TAB_TYPE_PICKUP) {
                alreadyPackageTextView.setSelected(false);
                alreadyPackageTextView.performClick();
            }
        } else {
            // With no response, this click switches only if the pending tab is not yet selected,
            // but it always clears isSwitchStation.
            pickupTextView.performClick();
        }
    }

    /**
     * 有站点列表时用可点击的站点名称作为标题，否则显示默认标题
     */
    private void updateTitleStatus(boolean isMoreStation, String titleName) {
        if (isMoreStation) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // A new title header is inflated on each call and handed to the title bar.
            View headerView = inflater.inflate(R.layout.st_pickup_title_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            headerView.setLayoutParams(layoutParams);
            titleView = (TextView) headerView.findViewById(R.id.st_community_pickup_title_name_view);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // The gravity is set on the same params object already given to headerView, so both
            // views share it.
            layoutParams.gravity = Gravity.CENTER;
            titleView.setLayoutParams(layoutParams);
            titleBarView.c(headerView, layoutParams);
            titleView.setText(titleName);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the list refreshes the adapter with the current stationId, so the
                    // tick follows the last choice.
                    allStationListView.setVisibility(View.VISIBLE);
                    allMyStationAdapter.setStationList(stationList, stationId);
                }
            });
        } else {
            titleBarView.ap(R.string.st_pickup_package_title_txt);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MilavanStatistics.updateSpmUrl("Page_CNStationPackagelist.1.1");
        // Must be set before the request so that the click after the response replaces the
        // fragment.
        isSwitchStation = true;
        // The station comes from the tag that the adapter's getView puts on the name view.
        StationDTO stationDTO = (StationDTO) ((TextView) view.findViewById(R.id.st_my_station_name_view)).getTag();
        allStationListView.setVisibility(View.GONE);
        if (null != stationDTO) {
            titleView.setText(TextUtils.isEmpty(stationDTO.getStationName()) ? getResources().getString(R.string.st_pickup_package_title_txt) : stationDTO.getStationName());
            // Walks stationList by index on the assumption that it is in the same order as the
            // adapter rows, moving the selection and stationId to the clicked row.
            for (int i = 0; i < stationList.size(); i++) {
                if (i == position) {
                    stationId = stationList.get(i).getStationId();
                    stationList.get(i).setSelect(true);
                } else {
                    stationList.get(i).setSelect(false);
                }
            }
            // The response returns through getAllMyStationPickupPackageList, which re-clicks the
            // current tab.
            if (selectType == TAB_TYPE_UN_PICKUP) {
                presenter.getMyStationPackageList(stationDTO.getStationId(), TAB_TYPE_UN_PICKUP, pageIndex, pageSize);
            } else if (selectType == TAB_TYPE_PICKUP) {
                presenter.getMyStationPackageList(stationDTO.getStationId(), TAB_TYPE_PICKUP, pageIndex, pageSize);
            }
        }
    }

    class AllMyStationAdapter extends BaseAdapter {

        //站点列表
        private List<StationDTO> stationAdapterList = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Station id to tick, captured on each setStationList call.
         */
        private long stationId;


        public AllMyStationAdapter() {
            inflater = LayoutInflater.from(CommunityPickupPackageActivity.this);
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not show until the next call.
         */
        public void setStationList(List<StationDTO> stationList, long stationId) {
            this.stationId = stationId;
            this.stationAdapterList.clear();
            stationAdapterList.addAll(stationList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return stationAdapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return stationAdapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            StationItemHolder stationItemHolder;
            // A recycled row is reused only if it carries a StationItemHolder tag.
            if (convertView == null || !(convertView.getTag() instanceof StationItemHolder)) {
                stationItemHolder = new StationItemHolder();
                convertView = inflater.inflate(R.layout.st_my_station_item_layout, parent, false);
                stationItemHolder.selectIconView = (ImageView) convertView.findViewById(R.id.st_select_station_icon_view);
                stationItemHolder.stationNameView = (TextView) convertView.findViewById(R.id.st_my_station_name_view);
                convertView.setTag(stationItemHolder);
            } else {
                stationItemHolder = (StationItemHolder) convertView.getTag();
            }
            StationDTO stationDTO = stationAdapterList.get(position);
            // The tick shows when the entry is flagged as selected or matches the adapter's
            // stationId.
            if (stationDTO.isSelect() || stationDTO.getStationId() == stationId) {
                stationItemHolder.selectIconView.setVisibility(View.VISIBLE);
                stationItemHolder.selectIconView.setImageResource(R.drawable.st_pickup_select_station_icon);
            } else {
                stationItemHolder.selectIconView.setVisibility(View.INVISIBLE);
            }
            // The tag lets onItemClick read the station from the clicked row.
            stationItemHolder.stationNameView.setTag(stationDTO);
            stationItemHolder.stationNameView.setText(stationDTO.getStationName());
            return convertView;
        }

        class StationItemHolder {
            //站点名称
            TextView stationNameView;
            //站点选中图标
            ImageView selectIconView;
        }
    }
}
