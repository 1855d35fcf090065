/*
 * Keeps a paged list of the user's sent packages in one of two modes, fixed in onCreate by the
 * fragment's arguments, and builds its whole layout in code: a pull-to-refresh ListView with a
 * centered message view laid over it. Only one of the two presenters is created, and getPresenter,
 * reload and getMtopBusiness all pick the same one by testing mPayPresenter. The normal presenter
 * calls back through this fragment's ISentRecordView methods, and the unpaid one through
 * PayListView; both fill their own adapter and share the message view. Pull down, a tap on the
 * message and each loading row all start a request, and the shared mLoading flag keeps them to one
 * at a time.
 */
package com.milavan.commonlibrary.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.cainiaostation.activitys.adapter.StationSendNoPaymentListAdapterStation;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.presenter.impl.SendNoPaymentPresentImpl;
import com.milavan.cainiaostation.activitys.view.ISendNoPaymentView;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.activity.adapter.CNBaseAdapter;
import com.milavan.commonsharelibrary.activity.presenter.StationSentRecordListPresenterImpl;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.etc.STNavUrls;
import com.milavan.commonsharelibrary.event.BaseErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.callback.IAdapterCallback;
import com.milavan.commonsharelibrary.net.callback.ISentRecordView;
import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrDefaultHandler;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

/**
 * The list of the user's sent packages (only those still to be paid with the argument
 * "arg_filter_pay"), paged through StationSentRecordListPresenterImpl: pull down reloads, the
 * list's loading row asks for the next page, a row opens the send-order detail. With
 * "arg_filter_pay" (SendNoPaymentActivity) the unpaid orders come through SendNoPaymentPresentImpl
 * into StationSendNoPaymentListAdapterStation, whose rows carry the pay button.
 */
public class StationSentRecordFragment extends BaseStationFragment implements ISentRecordView, IAdapterCallback {

    /**
     * Read only in onCreate, so it fixes the mode for the fragment's whole life; missing arguments
     * mean the normal list.
     */
    public static final String ARG_FILTER_PAY = "arg_filter_pay";
    private static final String EMPTY_TEXT = "暂无寄件记录";

    private StationSentRecordListPresenterImpl mPresenter;
    private PtrBirdFrameLayout mPtrFrameLayout;
    private ListView mListView;
    private TextView mEmptyView;
    private RecordAdapter mAdapter;
    /** A page is on its way: the loading row asks for no other until it comes or fails. */
    private boolean mLoading;
    /**
     * Non-null only in the unpaid mode; several methods test this field to choose a mode.
     */
    private SendNoPaymentPresentImpl mPayPresenter;
    private StationSendNoPaymentListAdapterStation mPayAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getBoolean(ARG_FILTER_PAY, false)) {
            mPayPresenter = new SendNoPaymentPresentImpl(getActivity(), new PayListView());
        } else {
            mPresenter = new StationSentRecordListPresenterImpl(getActivity(), this);
        }
        // The presenters are built before super.onCreate, so getPresenter already returns one
        // while the base class runs its onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        mPtrFrameLayout = new PtrBirdFrameLayout(context);
        mListView = new ListView(context);
        mPtrFrameLayout.addView(mListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mPtrFrameLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the refresh layout in the same FrameLayout, so when visible it covers the
        // list and takes the taps.
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        root.addView(mEmptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Always created, even in the unpaid mode where it is never attached; showEmptyErrorLayout
        // still writes to it in either mode.
        mAdapter = new RecordAdapter(context, this);
        if (mPayPresenter != null) {
            // Gives the unpaid list the same one-request-at-a-time guard as onLoadNewPage, but
            // asks the unpaid presenter.
            mPayAdapter = new StationSendNoPaymentListAdapterStation(getActivity(), new IStationAdapterCallback() {
                @Override
                public void onLoadNewPage() {
                    if (!mLoading) {
                        mLoading = true;
                        mPayPresenter.querySenderOrderList();
                    }
                }
            });
            mListView.setAdapter(mPayAdapter);
        } else {
            mListView.setAdapter(mAdapter);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Only SendRecordListDTO items open the detail; any other object the attached
                // adapter returns for a row is ignored.
                if (item instanceof SendRecordListDTO) {
                    openDetail((SendRecordListDTO) item);
                }
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }
        });
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the message first, so the list shows again while the reload runs.
                mEmptyView.setVisibility(View.GONE);
                reload();
            }
        });
        return root;
    }

    /**
     * Sets mLoading before resetting, so a loading row that appears meanwhile asks for no page;
     * pullRefreshComplete or requestError clears it.
     */
    private void reload() {
        mLoading = true;
        if (mPayPresenter != null) {
            mPayPresenter.reset();
        } else {
            mPresenter.reset();
        }
    }

    private void openDetail(SendRecordListDTO dto) {
        Bundle extras = new Bundle();
        // A missing station id is sent as "0"; an id of 1234 is sent as "1234".
        extras.putString("stationId", dto.getStationId() == null ? "0" : String.valueOf(dto.getStationId()));
        extras.putString("stationOrderCode", dto.getStationOrderCode());
        YzRouter.from(getActivity()).withExtras(extras).toUri(STNavUrls.NAV_URL_STATION_SEND_DETAIL);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        BaseImpl presenter = getPresenter();
        // Null only before onCreate has picked a presenter.
        return presenter == null ? null : presenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPayPresenter != null ? mPayPresenter : mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destoryView unregisters the presenter from the EventBus, so no late response reaches
        // this view.
        if (getPresenter() != null) {
            getPresenter().destoryView();
        }
    }

    /** The adapter's loading row is showing: ask for the next page. */
    @Override
    public void onLoadNewPage() {
        // A row shown again while a page is on its way would otherwise send a second request for
        // the same page.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // Reached only in the normal mode, because the unpaid adapter gets its own callback in
        // onCreateView.
        mPresenter.pureQueryRecords();
    }

    @Override
    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
        // The empty message needs both no rows and the end reached: a first page with no records
        // and the end flag set shows it, while an empty list still loading does not.
        if (mAdapter.getListCount() == 0 && mAdapter.ismIsEnd()) {
            showEmptyNormalLayout();
        }
    }

    @Override
    public void swapData(List<SendRecordListDTO> datas, boolean needResetData) {
        if (needResetData) {
            // A refresh drops the old rows first; without the flag, the page is appended after
            // them.
            mAdapter.reset(true);
        }
        mEmptyView.setVisibility(View.GONE);
        mAdapter.bindData(datas, false);
    }

    @Override
    public void setListError(boolean isError) {
        mAdapter.setIsError(isError);
    }

    @Override
    public void setListEnd(boolean hasEnd) {
        mAdapter.setIsEnd(hasEnd);
    }

    @Override
    public void requestError(BaseErrorEvent event) {
        // Clearing the flag lets the loading row ask again; a toast appears only when the server
        // sent a non-empty message.
        mLoading = false;
        if (event != null && event.getErrorEvent() != null
                && !TextUtils.isEmpty(event.getErrorEvent().getRetMsg())) {
            showToast(event.getErrorEvent().getRetMsg());
        }
    }

    @Override
    public void showEmptyNormalLayout() {
        mEmptyView.setText(EMPTY_TEXT);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyErrorLayout() {
        // Clears the error state and marks the list ended, then shows the error text over it; a
        // tap on that text reloads through the listener set in onCreateView.
        mAdapter.setIsError(false);
        mAdapter.setIsEnd(true);
        mAdapter.notifyDataSetChanged();
        mEmptyView.setText(R.string.list_error);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void pullRefreshComplete() {
        // Clears mLoading so the next loading row can ask for a page; the null check covers a call
        // made before onCreateView built the layout.
        mLoading = false;
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    /** The unpaid-order list's view, for SendNoPaymentPresentImpl. */
    private class PayListView implements ISendNoPaymentView {
        @Override
        public void pullDownToRefreshComplete() {
            // Unpaid refreshes end through the same method, so they also clear mLoading and stop
            // the pull-down animation.
            pullRefreshComplete();
        }

        @Override
        public void setListError(boolean isError) {
            mPayAdapter.setIsError(isError);
        }

        @Override
        public void notifyDataChanged() {
            mPayAdapter.notifyDataSetChanged();
            if (mPayAdapter.getListCount() == 0 && mPayAdapter.ismIsEnd()) {
                showEmptyNormalLayout();
            }
        }

        @Override
        public void swapData(List<MBSimpleSendOrderDTO> list, boolean isLoadMore) {
            mEmptyView.setVisibility(View.GONE);
            mPayAdapter.bindData(list, false);
        }

        @Override
        public void setListEnd(boolean isEnd) {
            mPayAdapter.setIsEnd(isEnd);
        }

        @Override
        public void senderOrderCancelSuccess() {
        }

        @Override
        public void senderOrderCancelFailure() {
        }
    }

    /** One row a sent package: where it goes, its state and when it was sent. */
    private static class RecordAdapter extends CNBaseAdapter<SendRecordListDTO> {

        RecordAdapter(Context context, IAdapterCallback callback) {
            super(context, callback);
        }

        @Override
        protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            // Only views tagged by this adapter are reused, so a view of another kind is never
            // taken for a record row and its children are never read as the two text views.
            if (convertView instanceof LinearLayout && convertView.getTag() == RecordAdapter.class) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.VERTICAL);
                // Twelve dp in pixels, truncated: at density 2.0 it is 24 px, and at 1.5 it is 18
                // px.
                int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setTag(RecordAdapter.class);
                TextView title = new TextView(mContext);
                title.setTextColor(Color.BLACK);
                row.addView(title);
                TextView detail = new TextView(mContext);
                detail.setTextColor(Color.DKGRAY);
                row.addView(detail);
            }
            SendRecordListDTO dto = (SendRecordListDTO) getItem(position);
            // The title is the receiver's name and address; when both are empty, the mail number
            // is shown instead, or nothing if that is null.
            String receiver = join(dto.getReceiverName(), dto.getReceiverAddress());
            ((TextView) row.getChildAt(0)).setText(receiver.length() > 0 ? receiver : nonNull(dto.getMailNo()));
            ((TextView) row.getChildAt(1)).setText(join(dto.getOrderStatusDesc(),
                    dto.getGmtCreate() == null ? null : DateUtils.formatTime(dto.getGmtCreate())));
            return row;
        }

        /**
         * Joins with two spaces only when both parts have text: ("A", "Road 1") gives "A  Road 1",
         * (null, "x") gives "x" and ("A", "") gives "A".
         */
        private static String join(String first, String second) {
            StringBuilder builder = new StringBuilder(nonNull(first));
            if (!TextUtils.isEmpty(second)) {
                if (builder.length() > 0) {
                    builder.append("  ");
                }
                builder.append(second);
            }
            return builder.toString();
        }

        private static String nonNull(String value) {
            return value == null ? "" : value;
        }
    }
}
