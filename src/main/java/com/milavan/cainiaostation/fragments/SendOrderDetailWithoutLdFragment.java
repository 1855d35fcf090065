/*
 * Shows one send order's details and lets the user pay, cancel or complain, with all data loaded
 * through SendOrderDetailPresenterImpl. onViewCreated reads the arguments, binds the views and
 * starts the first query. The presenter answers in onQueryDetailFinish, which fills the header,
 * status, station and address views, shows the pay bar when the pay code is "canpay", and arms the
 * title bar's "..." menu. Pull-to-refresh, a successful cancel and a pay result of 0 all run the
 * same query again. isPaySuccess and shareContentDTO carry state from the pay callback into the
 * next query result, which then opens the share-coupon dialog.
 */
package com.milavan.cainiaostation.fragments;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.SendOrderDetailPresenterImpl;
import com.milavan.cainiaostation.activitys.view.ISendOrderOperateView;
import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;
import com.milavan.cainiaostation.utils.DateUtil;
import com.milavan.cainiaostation.utils.SentCouponShare;
import com.milavan.cainiaostation.view.StationProxyOrderFilterPopWindow;
import com.milavan.cainiaostation.view.item.SendOrderAddressBarView;
import com.milavan.cainiaostation.view.item.SenderOrderStationInfoView;
import com.milavan.cainiaostation.view.item.SenderOrderStatusView;
import com.milavan.cainiaostation.widget.StationSendOrderPayDialog;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.bij;
import unnamed.bik;

public class SendOrderDetailWithoutLdFragment extends BaseStationFragment implements View.OnClickListener,
        ISendOrderOperateView, StationSendOrderPayDialog.PayCallBack {

    /**
     * Created in onCreateView with this fragment as its view, so it is null before then;
     * getMtopBusiness guards against that.
     */
    private SendOrderDetailPresenterImpl mPresenter;

    private StationTopBar mTitleBar;

    /**
     * The last order from a successful query, null until one arrives. The pay button checks it for
     * null, and the complaint menu entry reads its link from it.
     */
    private MBSendOrderDTO mSendOrder;
    /**
     * Taken from the fragment arguments together with mStaOrderCode, and passed unchanged to every
     * detail query and to the cancel request.
     */
    private long mStationId;
    private String mStaOrderCode;
    private boolean mIsShowCoupon;
    private PtrBirdFrameLayout mPtrFrame;
    private View mPayLayout;
    private Button mPayButton;

    private TextView mOrderCodeTv;
    private TextView mGmtCreateTv;
    private SenderOrderStatusView mOrderStatusView;
    private SenderOrderStationInfoView mStationInfoView;
    private SendOrderAddressBarView mAddressInfoBar;
    private StationProxyOrderFilterPopWindow popWindow;//三点弹框
    private View showHideView;

    /**
     * Used only to schedule the fallback refreshComplete that runs 3000 ms after a pull starts.
     */
    private Handler mHander = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_send_order_detail_fragment_no_ld_layout, container, false);

        setPageName("Page_CNSenderResult");
        setSpmCntValue("a312p.7909619");
        // The presenter has to exist before onViewCreated starts the first query, because
        // querySendOrderDetail calls it directly.
        mPresenter = new SendOrderDetailPresenterImpl(getActivity());
        mPresenter.setView(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before the query uses the station id and order code.
        // findViews must run before initViews and before the query shows its mask.
        getParamsFromIntent();
        findViews();
        initViews();
        // Reset so that a new view offers the share dialog only after a fresh pay result of 0.
        isPaySuccess = false;
        querySendOrderDetail(true);
    }

    private void getParamsFromIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // stationId may arrive as a long or as a string. The long is read first with a default
            // of 0, and only when that gives 0 is the string parsed, so "1234" gives 1234 and a
            // missing key gives 0.
            mStationId = arguments.getLong("stationId", 0);
            if (mStationId == 0) {
                mStationId = Long.valueOf(arguments.getString("stationId", "0"));
            }
            mStaOrderCode = arguments.getString("stationOrderCode");
            // When "stationCoupon" is absent the flag defaults to false. When it is true, the
            // coupon dialog opens here, before any view is bound.
            mIsShowCoupon = arguments.getBoolean("stationCoupon");
            if (mIsShowCoupon) {
                alertCouponDialog();
            }
        }
    }


    /**
     * 代寄优惠券
     */
    public void alertCouponDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        // Content and size are set after show(). The size is a fixed 850 by 950 pixels and is not
        // scaled by screen density.
        alertDialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.st_station_coupon_dialog, null, false));

        alertDialog.getWindow().setLayout(850, 950);
        alertDialog.findViewById(R.id.station_coupon_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void findViews() {
        // Every lookup goes through getView(), so this works only after onCreateView has returned
        // the inflated layout.
        mTitleBar = (StationTopBar) getView().findViewById(R.id.st_station_send_detail_topbar);
        mPtrFrame = (PtrBirdFrameLayout) getView().findViewById(R.id.st_station_send_detail_ptr_frame);
        mPayLayout = getView().findViewById(R.id.st_station_send_detail_pay_layout);
        mPayButton =(Button) getView().findViewById(R.id.st_station_send_detail_pay_bt);

        mOrderCodeTv = (TextView) getView().findViewById(R.id.st_station_send_detail_ordercode_tv);
        mGmtCreateTv = (TextView) getView().findViewById(R.id.st_station_send_detail_gmtcreate_tv);
        mOrderStatusView =(SenderOrderStatusView) getView().findViewById(R.id.st_station_send_detail_status_view);
        mStationInfoView =(SenderOrderStationInfoView) getView().findViewById(R.id.st_station_send_detail_station_info_view);

        mAddressInfoBar = (SendOrderAddressBarView) getView().findViewById(R.id.st_station_send_detail_address_info_bar);
        // Mask shown behind the "..." menu; a click on it hides the mask through the
        // pop_window_mask branch of onClick.
        showHideView =getView().findViewById(R.id.pop_window_mask);
        showHideView.setOnClickListener(this);
    }



    private void initViews() {
        mTitleBar.setTitle(R.string.st_send_detail_title);

        initPTR();

        mPayButton.setOnClickListener(this);

        // The separate address mask is shown just before the bar expands and hidden after it
        // collapses.
        mAddressInfoBar.setAddressBarChangeListener(new SendOrderAddressBarView.AddressBarChangeListener() {
            @Override
            public void beforeExpand() {
                getView().findViewById(R.id.address_infobar_mask).setVisibility(View.VISIBLE);
            }

            @Override
            public void afterCollapse() {
                getView().findViewById(R.id.address_infobar_mask).setVisibility(View.GONE);
            }
        });
    }

    private void initPTR() {
        mPtrFrame.setPtrHandler(new bik() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Whether a pull may start is judged on the st_station_send_detail_ptr_scroll
                // view, not on the content view passed in.
                return bij.checkContentCanBePulledDown(ptrFrameLayout,
                        (View) getView().findViewById(R.id.st_station_send_detail_ptr_scroll), header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Passes false so no full-screen mask appears, since the pull header already shows
                // progress.
                querySendOrderDetail(false);

                // Fallback that closes the header after 3000 ms even if no result arrives.
                // onQueryDetailFinish also calls refreshComplete, so both calls can happen for one
                // pull.
                mHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mPtrFrame != null) {
                            mPtrFrame.refreshComplete();
                        }
                    }
                }, 3000);
            }
        });
    }

    private void showCancelConfirmDialog() {
        NoticeDialog dialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onClick(View view, int position) {
                // Position 0 is the first button added, "取消订单" (cancel order), and only it sends
                // the cancel. The result comes back in onCancelFinish, and the second button just
                // closes the dialog.
                if (position == 0) {
                    mPresenter.cancleOrder(mStationId, mStaOrderCode);
                }
            }
        });
        dialog.setNotice("", "您确认要取消订单吗？");
        dialog.setNoticeTextGravity(Gravity.CENTER);
        dialog.addNoticeButton("取消订单");
        dialog.addNoticeButton("不取消了");
        dialog.show();
    }

    /**
     * The mask is shown for the first load and after a cancel or payment, but not for a pull.
     * onQueryDetailFinish hides it again whether the query succeeded or failed.
     */
    private void querySendOrderDetail(boolean isShowMask) {
        showProgressMask(isShowMask);
        mPresenter.querySendOrderDetail(mStationId, mStaOrderCode);
    }

    @Override
    public void onQueryDetailFinish(boolean isSuccess, final MBSendOrderDTO data) {
            // Runs on failure as well, so the pull header always closes when a result arrives.
            mPtrFrame.refreshComplete();
        if (isSuccess) {
            // Stored for initShareDialog, whose button handler reads this field when it is
            // clicked.
            shareContentDTO = data.getShareContent();
            mSendOrder = data;
            mOrderCodeTv.setText(String.format("订单编号：%s", data.getStationOrderCode()));
            String time = DateUtils.formatTime(data.getGmtCreate(),"yyyy-MM-dd HH:mm");
            mGmtCreateTv.setText(String.format("下单时间：%s", time));
            mOrderStatusView.setValue(data, 0);
            mStationInfoView.setValue(data.getStationInfo(), 0);
            mAddressInfoBar.setValue(data.getReceiver(), data.getSender());

            // A null pay code gives false, so the pay bar stays hidden.
            boolean payEnable = "canpay".equalsIgnoreCase(data.getPayCode());
            mPayLayout.setVisibility(payEnable ? View.VISIBLE : View.GONE);

            String currentDate = DateUtil.getNowDataStr(formatStr);
            String orderDate = DateUtils.formatTime(data.getGmtCreate(),formatStr);
            DateUtil.getBetweenDate(currentDate,orderDate,formatStr);

            // The "..." button is armed only when the order has a complaint link or can be
            // cancelled. Otherwise its text and listener are cleared, so a menu from an earlier
            // result does not remain.
            if (TextUtils.isEmpty(data.getComplaintLink()) && !data.isCanCancel()) {
                mTitleBar.getRightBtn().setText("");
                mTitleBar.getRightBtn().setOnClickListener(null);
            } else {
                mTitleBar.getRightBtn().setText("...");
                mTitleBar.getRightBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOrderSortPopupWindow(data);
                    }
                });
            }

            // isPaySuccess is never cleared in this view once it is set. Every later successful
            // query that carries share content therefore shows the dialog again.
            if(isPaySuccess && shareContentDTO != null){
                initShareDialog();
            }
        }
        showProgressMask(false);
    }

    /**
     * 显示投诉/取消订单菜单弹窗
     */
    private void showOrderSortPopupWindow(final MBSendOrderDTO orderDTO) {
        // The mask is shown before the window opens; the touch interceptor and the item listener
        // hide it again.
        showHideView.setVisibility(View.VISIBLE);
        final String cancelStr = getResources().getString(R.string.st_send_package_canel_order_txt);
        final String complaintsStr = getResources().getString(R.string.st_send_package_complaints_txt);

        // Entries are added in a fixed order, complaint first and cancel second, each only when it
        // applies. This method is only reached when at least one of them applies.
        final List<CharSequence> data = new ArrayList<>();
        if (!TextUtils.isEmpty(orderDTO.getComplaintLink())) {
            data.add(complaintsStr);
        }
        if (orderDTO.isCanCancel()) {
            data.add(cancelStr);
        }

        // The window and its listeners are built only once. The listener reads the entries shown
        // and the newest order, and the 50dp height applies while the list has a single entry.
        if (popWindow == null) {
            popWindow = new StationProxyOrderFilterPopWindow(getActivity());
            popWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.st_station_proxy_order_select_query_type_width));
            // 设置PopupWindow是否能响应外部点击事件
            popWindow.setOutsideTouchable(true);
            // 设置PopupWindow不获取焦点
            popWindow.setFocusable(false);
            popWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popWindow.dismiss();
                        showHideView.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }
            });
            popWindow.setListener(new StationProxyOrderFilterPopWindow.OnItemSelectListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    // The item is matched by its text because positions shift. With no complaint
                    // link, cancel sits at position 0 instead of 1.
                    String text = popWindow.getListView().getItemAtPosition(position).toString();
                    if (cancelStr.equals(text)) {
                        // 取消订单
                        MilavanStatistics.updateSpmUrl("a312p.7909619.1.1");
                        showCancelConfirmDialog();
                    } else if (complaintsStr.equals(text)) {// 投诉
                        YzRouter.from(getActivity()).toUri(mSendOrder.getComplaintLink());
                    }
                    showHideView.setVisibility(View.GONE);
                }
            });
        }

        popWindow.setHeight(data.size() == 1 ? getResources().getDimensionPixelSize(R.dimen.default_size_50dp)
                : ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setData(data);
        // Anchored under the title bar's right button, shifted 45dp left and 5dp up.
        popWindow.showAsDropDown(mTitleBar.getRightBtn()
                , DisplayUtil.dp2px(getActivity(),-45)
                , DisplayUtil.dp2px(getActivity(),-5));
    }

    @Override
    public void onCancelFinish(boolean isSuccess) {
        // A failed cancel leaves the displayed order unchanged.
        if (isSuccess) {
            // 刷新订单详情
            querySendOrderDetail(true);
        }
    }

    /**
     * Set in onPayResult, read in onQueryDetailFinish and reset in onViewCreated.
     */
    private boolean isPaySuccess = false;

    @Override
    public void onPayResult(int resultType) {
        // Only result type 0 reloads the order and flags the payment; any other value is ignored.
        if (resultType == 0) {
            querySendOrderDetail(true);
            isPaySuccess = true;
        }
    }
    /**
     * A day-only pattern used for both date strings in onQueryDetailFinish.
     */
    private String formatStr ="yyyy-MM-dd";
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.st_station_send_detail_pay_bt) {
            MilavanStatistics.updateSpmUrl("a312p.7909619.3.1");
            // The dialog is built once, from whatever order is loaded at the first click, and
            // later clicks reuse it. If no order has loaded yet, null is passed and
            // isSchoolStation is false.
            if (sendPayPopup == null) {
                boolean isSchoolStation = mSendOrder != null && mSendOrder.getStationInfo() != null
                        ? mSendOrder.getStationInfo().isSchoolStation() : false;
                sendPayPopup = new StationSendOrderPayDialog(getActivity(), mSendOrder, isSchoolStation);
                sendPayPopup.setPayCallBack(this);
            }
            sendPayPopup.show();
        } else if (id == R.id.pop_window_mask) {
            showHideView.setVisibility(View.GONE);
        }
    }

    private StationSendOrderPayDialog sendPayPopup;
    private NoticeDialog noticeDialog;
    private ShareContentDTO shareContentDTO;

    @Override
    public void onDestroy() {
        // Detaching the callback stops the dialog from calling onPayResult on this fragment after
        // it is destroyed.
        if (sendPayPopup != null) {
            sendPayPopup.setPayCallBack(null);
            sendPayPopup = null;
        }
        super.onDestroy();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mPresenter == null ? null : mPresenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }


    private void initShareDialog(){
        // Built once and shown again on later calls. The click handler reads shareContentDTO when
        // it runs, so it uses the newest share content.
        if(noticeDialog == null){
            noticeDialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view, int position) {
                    if (position == 1) {
                        new SentCouponShare().shareLogisticDetail(getActivity(), shareContentDTO);
                    } else {
                        noticeDialog.dismiss();
                    }
                }
            });
            Drawable couponDrawable = getResources().getDrawable(R.drawable.st_sent_package_coupon_icon);
            // setCompoundDrawables draws a drawable only within the bounds set on it, so the
            // bounds are set here to the drawable's minimum size.
            couponDrawable.setBounds(0,0, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
            noticeDialog.getNoticeTextView().setCompoundDrawables(null, couponDrawable, null, null);
            noticeDialog.setNotice("", getResources().getString(R.string.st_sent_package_share_coupon_txt));
            noticeDialog.setNoticeTextHeight(DisplayUtil.dp2px(getActivity(),100));
            noticeDialog.setNoticeTextGravity(Gravity.CENTER);
            noticeDialog.addNoticeButton("白给也不要");
            noticeDialog.addNoticeButton("我要优惠券");
        }
        noticeDialog.show();
    }
}
