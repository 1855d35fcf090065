/*
 * Shows one proxy-pickup order and lets the station user act on it. The detail is loaded through
 * EntrustOrderDetailPresenterImpl, which calls back into the IEntrustOrderDetailView methods here
 * (initEntrustData, initRobData, initButton, showErrorPage and others) to fill the order, rider
 * and button areas. A single onClick dispatches by view id for both the page's views and the views
 * of the dialogs it inflates, so the cancel-reason and confirm-receipt dialogs share the fields
 * dialog, btnCancel, btnOk and reasonFlag with the page. In onViewCreated, views are found and the
 * presenter receives the fragment arguments before the first detail request. upDateList,
 * removeItemFromList and orderIsRobed post sticky SelfPickBagesListUpdateEvent events, and delayed
 * refreshes through mHander reload the detail after order-state changes.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.taobao.windvane.view.PopupWindowController;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.user.mobile.utils.DensityUtil;
import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.EntrustOrderActivity;
import com.milavan.cainiaostation.activitys.PicturePreviewActivity;
import com.milavan.cainiaostation.activitys.presenter.impl.EntrustOrderDetailPresenterImpl;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderDetailView;
import com.milavan.cainiaostation.constants.GlobalConstants;
import com.milavan.cainiaostation.engine.render.view.ImageLoadFeatureView;
import com.milavan.cainiaostation.eventbus.event.SelfPickBagesListUpdateEvent;
import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;
import com.milavan.cainiaostation.view.STEmptyView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.FileUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ThumbnailsUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.CallUtil;
import unnamed.LoginUtil;
import unnamed.PtrHandler;
import unnamed.PtrHandlerHelper;

/**
 * Must be hosted by EntrustOrderActivity, since initTitleBar and showEvaluatePage cast
 * getActivity() to it.
 */
public class StationEntrustOrderDetailFragmentStation extends BaseStationFragment implements View.OnClickListener, IEntrustOrderDetailView {

    /**
     * Root view inflated in onCreateView; findViews then looks its children up through getView().
     */
    private View mContentView;

    /**
     * Scratch row reused by createOrderTips and initImpression; each row is a new horizontal
     * LinearLayout stored here before it is added to its parent.
     */
    private LinearLayout mLinearLayout;
    /**
     * Target file for the camera capture, created in the popup listener and passed to the camera
     * as EXTRA_OUTPUT.
     */
    private File imageTempFile;

    /**
     * Request codes passed to startActivityForResult by the popup listener for the camera and
     * gallery choices.
     */
    public static final int REQUEST_TAKE_PHOTO = 161; //拍照返回
    public static final int REQUEST_GALLERY_PHOTO = 162;

    /**
     * A new popup is created on every head-image click, and popupClickListener hides it whichever
     * item is chosen.
     */
    private PopupWindowController mPopupController;

    /**
     * URL of the head image loaded by showHeadimage, opened by the magnify button for the user's
     * own picture.
     */
    private String clientAndOrderHeadPic;

    /**
     * Holds whichever of the cancel-reason or confirm-receipt dialog was opened last; the wait and
     * receipt-cancel buttons dismiss it, and dismissDialog also nulls it.
     */
    private Dialog dialog;
    /**
     * Loading dialog from showProgressDialog; it is replaced on each call and dismissed by
     * onPullRefreshComplete or pushUpadataView.
     */
    private Dialog progressDialog;
    /**
     * Handler bound to the Looper of the thread that constructs the fragment, used for the delayed
     * refreshes after order-state changes.
     */
    private Handler mHander = new Handler();
    Handler mHandle;

    /**
     * Labels for the photo popup; they are also compared with the clicked item's tag, so index 0
     * selects the camera and index 1 the gallery.
     */
    private String[] mPopupMenuTags = new String[]{"拍照", "从手机相册选择"};
    //头像

    AnyImageView mHeadImage;
    Button detailPic;
    Button detailMyPic;

    /**
     * 待抢单
     */
    TextView mEntrustOrderDetailWaiting;

    /**
     * 抢到
     */
    RelativeLayout mRobedLayout;

    /**
     * 我的页面
     */
    TextView mOrderCreateTime;
    TextView mOrderAddress;
    TextView mOrderReward;
    TextView mOrderTip;
    LinearLayout mOrderTips;

    TextView mRobTime;

    /**
     * 接单人
     */
    AnyImageView mRobHeadimage;
    TextView mRobName;
    TextView mRobEvaluate;
    LinearLayout mRobImpress;
    LinearLayout mRobImpressTip;
    TextView impressionText;
    TextView mRobSno;
    LinearLayout mCall;
    LinearLayout mSendMsg;

    Button mCancelRob;
    LinearLayout mRobCancel;
    Button mCancel;
    Button mOK;
    /**
     * Created in onCreate; getMtopBusiness and refreshData check it for null, but onViewCreated
     * and onClick use it directly.
     */
    private EntrustOrderDetailPresenterImpl mPresenter;


    /**
     * Tags per row in the order-tips grid built by createOrderTips.
     */
    private final int TIPS_EACH_LINE_NUMBER = 2; //订单标签每行的个数
    /**
     * Gap in dp between tags; the first tag of a row gets twice this as its left margin.
     */
    private final int TV_MARGIN = 4; //textview之间的距离

    /**
     * Text size shared by the tip tags and the impression tags.
     */
    private final float TYPE_TEXT_SIZE = 12.0f; //标签文字大小

    /**
     * Tags per row in the impression grid built by initImpression.
     */
    private final int impress_EACH_LINE_NUMBER = 3; //印象标签每行的个数

    PtrBirdFrameLayout mPtrFrame;


    ScrollView mContentScroolView;

    RelativeLayout mImpressRelativeLayout;

    /**
     * Index into reasons of the selected cancel reason; -1 means none has been chosen, and
     * pressing the dialog's cancel button then only shows a retry toast.
     */
    private int reasonFlag = -1;

    /**
     * Indexed by reasonFlag, so entries 0, 1 and 2 match tvReason1, tvReason2 and tvReason3.
     */
    private final String[] reasons = {"已与对方协商一致，自行取货", "联系不上对方", "对方原因放弃代取"};
    private TextView tvReason1 = null;
    private TextView tvReason2 = null;
    private TextView tvReason3 = null;

    /**
     * Kept so enableButton can restore the dialog buttons after they were disabled while a request
     * ran.
     */
    private Button btnOk = null;
    private Button btnCancel = null;

    /**
     * Left padding in dp, reapplied to the reason texts after their backgrounds change.
     */
    private final int TV_PADDING = 7;

    STEmptyView mErrorView;

    RelativeLayout mDetailContent;

    TextView cancleOrderButtonTitle;


    @Override
    public BaseMTopBusiness getMtopBusiness() {
        BaseMTopBusiness business = null;
        if (mPresenter != null) {
            business = mPresenter.getBusiness();
        }
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so the presenter exists before onViewCreated calls initParams and
        // getEntrustOrderDetail.
        mPresenter = new EntrustOrderDetailPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.st_fragment_entrust_order_detail, container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandle = new Handler();
        // findViews must run first, since every later step touches the view fields it assigns.
        findViews();
        initTitleBar();
        // The loading mask stays up until showErrorPage hides it, whichever way the load ends.
        showProgressMask(true);
        // Arguments go to the presenter before getEntrustOrderDetail below, and that request
        // depends on those parameters.
        getArgumentsData();
        mHeadImage.setOnClickListener(this);
        // setOnClickListener makes the view clickable; initButton enables it for the cancel-rob state.
        mHeadImage.setClickable(false);
        mPresenter.getEntrustOrderDetail();
        mCancelRob.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mRobHeadimage.setOnClickListener(this);
        mOK.setOnClickListener(this);
        detailPic.setOnClickListener(this);
        detailMyPic.setOnClickListener(this);
        initPtrFrameView();
        // Hides both magnify buttons until initButton sets their visibility from the presenter
        // state.
        initView();

    }

    /**
     * Uses getView(), so it works only after onCreateView has returned the inflated layout.
     */
    private void findViews() {
        impressionText = getView().findViewById(R.id.tv_entrust_order_detail_impression);
        //头像
        mHeadImage = (AnyImageView) getView().findViewById(R.id.iv_entrust_order_detail_headimage);
        detailPic = getView().findViewById(R.id.iv_entrust_order_detail_magnify_head_pic);
        detailMyPic = getView().findViewById(R.id.iv_entrust_order_detail_magnify_head_pic_my);
        /**
         * 待抢单
         */
        mEntrustOrderDetailWaiting = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_waiting);

        /**
         * 抢到
         */
        mRobedLayout = (RelativeLayout) getView().findViewById(R.id.rl_entrust_order_detail_robed);

        /**
         * 我的页面
         */
        mOrderCreateTime = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_create_time);
        mOrderAddress = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_address);
        mOrderReward = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_reward);
        mOrderTip = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_tips);
        mOrderTips = (LinearLayout) getView().findViewById(R.id.ll_entrust_order_detail_tips);
        mRobTime = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_rob_time);

        /**
         * 接单人
         */
        mRobHeadimage = (AnyImageView) getView().findViewById(R.id.iv_entrust_order_detail_rob_headimage);
        mRobName = (TextView) getView().findViewById(R.id.tv_entrust_order_detail_name);
        mRobEvaluate = (TextView) getView().findViewById(R.id.entrust_order_detail_evaluate);
        mRobImpress = (LinearLayout) getView().findViewById(R.id.ll_entrust_order_detail_impress);
        mRobImpressTip = (LinearLayout) getView().findViewById(R.id.ll_entrust_order_detail_impress_tip);
        mRobSno = getView().findViewById(R.id.tv_entrust_order_detail_sno);
        mCall = getView().findViewById(R.id.ll_entrust_order_detail_call);
        mSendMsg = getView().findViewById(R.id.ll_entrust_order_detail_message);
        mCancelRob = getView().findViewById(R.id.btn_entrust_order_detail_cancelrob);
        mRobCancel = getView().findViewById(R.id.ll_entrust_order_detail_robbtn);
        mCancel = getView().findViewById(R.id.btn_entrust_order_detail_cancel);
        mOK = getView().findViewById(R.id.btn_entrust_order_detail_ok);
        mPtrFrame = getView().findViewById(R.id.entrust_order_detail_ptr_frame);
        mContentScroolView = getView().findViewById(R.id.entrust_order_detail_content_scrollv);

        mImpressRelativeLayout = getView().findViewById(R.id.rl_entrust_order_detail_impress);

        mErrorView = (STEmptyView) getView().findViewById(R.id.entrust_order_detail_error);
        mDetailContent = (RelativeLayout) getView().findViewById(R.id.rl_entrust_order_detail_content);
        cancleOrderButtonTitle = getView().findViewById(R.id.entrust_order_detail_cancle_order_title);
    }

    private void initView() {
        detailPic.setVisibility(View.GONE);
        detailMyPic.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        // Throws ClassCastException if the host activity is of another type.
        EntrustOrderActivity activity = (EntrustOrderActivity) getActivity();
        activity.initTitleBar(R.string.entrust_order_detail_title, false, false);

    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        mPresenter.initParams(bundle);
    }

    /**
     * 生成标签的textView
     */
    private void createOrderTips(String strTips) {
        // Remarks are split into tags on ";" when present, otherwise on ":"; a string with neither
        // becomes one tag holding the whole text.
        String split[] = null;
        if (strTips.contains(";")) {
            split = strTips.split(";");
        } else {
            split = strTips.split(":");
        }
        int tipsLength = split.length;

        int tempLength = tipsLength;

        // Clears rows from a previous load, because each refresh calls this again.
        mOrderTips.removeAllViews();

        // Runs length/2 + 1 passes and breaks once nothing is left. For three tags, row 0 takes 2
        // (1 left) and row 1 takes 1 (-1 left), and the loop ends. For four tags, the third pass
        // finds 0 and breaks before adding an empty row.
        for (int i = 0; i <= tipsLength / TIPS_EACH_LINE_NUMBER; i++) {
            mLinearLayout = new LinearLayout(getActivity());
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            int currentNumber;
            currentNumber = tempLength >= TIPS_EACH_LINE_NUMBER ? TIPS_EACH_LINE_NUMBER : tempLength;
            tempLength = tempLength - TIPS_EACH_LINE_NUMBER;
            if (currentNumber == 0)
                break;


            for (int j = 0; j < currentNumber; j++) {
                TextView tv = new TextView(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only first-row tags get a bottom margin, which spaces that row from the second.
                // The first tag in each row gets 8 dp of left margin and the others 4 dp,
                // converted to pixels by dip2px.
                if (j != 0) {
                    if (i == 0) {
                        lp.setMargins(DensityUtil.dip2px(getActivity(), TV_MARGIN), 0, 0, DensityUtil.dip2px(getActivity(), TV_MARGIN));
                    } else {
                        lp.setMargins(DensityUtil.dip2px(getActivity(), TV_MARGIN), 0, 0, 0);
                    }
                } else {
                    if (i == 0) {
                        lp.setMargins(DensityUtil.dip2px(getActivity(), 2 * TV_MARGIN), 0, 0, DensityUtil.dip2px(getActivity(), TV_MARGIN));
                    } else {
                        lp.setMargins(DensityUtil.dip2px(getActivity(), 2 * TV_MARGIN), 0, 0, 0);
                    }
                }
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.tasklist_add_tag);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TYPE_TEXT_SIZE);
                tv.setTextColor(getResources().getColor(R.color.entrust_fill_info_tips_text_normal));
                // Index i*2+j walks split in order, so row 1 shows tags 2 and 3.
                tv.setText(split[i * TIPS_EACH_LINE_NUMBER + j]);
                mLinearLayout.addView(tv);
            }
            mOrderTips.addView(mLinearLayout);
        }

    }

    /**
     * Builds the rider impression grid three tags per row, showing each tag id from generalTags
     * through its label in pingjiaTagConstants. If either argument is null, the impression block
     * is hidden and its container's margins are reset instead.
     */
    private void initImpression(List<String> generalTags, Map<String, String> pingjiaTagConstants) {

        if (generalTags != null && pingjiaTagConstants != null) {
            List<String> imperssionList = generalTags;
            Map<String, String> id_Impression_Map = pingjiaTagConstants;
            int size = imperssionList.size();
            // An empty list leaves the label's space in place (INVISIBLE) and adds no rows,
            // because the first pass of the loop below finds currentNumber 0 and breaks.
            if (size == 0) {
                impressionText.setVisibility(View.INVISIBLE);
            } else if (size > 0) {
                impressionText.setVisibility(View.VISIBLE);
            }
            int tempLength = size;

            mRobImpressTip.removeAllViews();
            for (int y = 0; y <= size / impress_EACH_LINE_NUMBER; y++) {
                mLinearLayout = new LinearLayout(getActivity());
                mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                int currentNumber;
                currentNumber = tempLength >= impress_EACH_LINE_NUMBER ? impress_EACH_LINE_NUMBER : tempLength;
                tempLength = tempLength - impress_EACH_LINE_NUMBER;
                if (currentNumber == 0)
                    break;

                for (int x = 0; x < currentNumber; x++) {
                    TextView tvTag = new TextView(getActivity());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Rows after the first give every tag a 4 dp top margin; tags after the first
                    // in a row get 4 dp on the left, while the first tag of the first row has no
                    // margin at all.
                    if (x != 0) {
                        if (y == 0) {
                            lp.setMargins(DensityUtil.dip2px(getActivity(), TV_MARGIN), 0, 0, 0);
                        } else {
                            lp.setMargins(DensityUtil.dip2px(getActivity(), TV_MARGIN), DensityUtil.dip2px(getActivity(), TV_MARGIN), 0, 0);
                        }
                    } else {
                        if (y != 0) {
                            lp.setMargins(0, DensityUtil.dip2px(getActivity(), TV_MARGIN), 0, 0);
                        }
                    }

                    tvTag.setLayoutParams(lp);
                    tvTag.setBackgroundResource(R.drawable.tasklist_impression_tag);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setTextSize(TYPE_TEXT_SIZE);
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    // The label is looked up by tag id, so an id with no entry in the map hands
                    // null to setText.
                    tvTag.setText(id_Impression_Map.get(imperssionList.get(y * impress_EACH_LINE_NUMBER + x)));
                    mLinearLayout.addView(tvTag);
                }
                mRobImpressTip.addView(mLinearLayout);
            }

        } else {

            mRobImpress.setVisibility(View.INVISIBLE);
            //布局参数调配
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImpressRelativeLayout.getLayoutParams();
            // Margins of 25, 85, 0 and 25 dp are written into the impression container's existing
            // layout params object.
            layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 25), DensityUtil.dip2px(getActivity(), 85), 0, DensityUtil.dip2px(getActivity(), 25));
        }

    }

    @Override
    public void onClick(View v) {
        int id_Entrust_Order_Detail = v.getId();
        if (id_Entrust_Order_Detail == R.id.iv_entrust_order_detail_headimage) {
            MilavanStatistics.ctrlClick("waitgetorder_portrait");
            // Offers camera or gallery. The head image is clickable only in the state where
            // initButton shows the cancel-rob button.
            mPopupController = new PopupWindowController(getActivity(), v,
                    mPopupMenuTags, popupClickListener);
            mPopupController.show();
        } else if (id_Entrust_Order_Detail == R.id.ll_entrust_order_detail_call) {  //打电话
            // Call and message act only when the presenter holds rider data with a non-blank
            // mobile. A blank number shows a toast for calls and does nothing for messages.
            if (mPresenter.getIntrustRes() != null && StringUtil.isNotBlank(mPresenter.getIntrustRes().getMobile())) {
                String mTel = mPresenter.getIntrustRes().getMobile().trim();

                CallUtil.call(getActivity(), mTel, new CallUtil.CallListener() {
                    @Override
                    public void onCallOK(String tel) {
                    }

                    @Override
                    public void onCallCancle(String tel) {

                    }
                });
            } else {
                ToastUtil.show(getActivity(), R.string.phone_number_null);
            }
        } else if (id_Entrust_Order_Detail == R.id.ll_entrust_order_detail_message) {  //发送短信
            if (mPresenter.getIntrustRes() != null && StringUtil.isNotBlank(mPresenter.getIntrustRes().getMobile())) {
                String mTel = mPresenter.getIntrustRes().getMobile().trim();
                sendMsg(mTel);
            }
        } else if (id_Entrust_Order_Detail == R.id.btn_entrust_order_detail_cancelrob) {
            MilavanStatistics.ctrlClick("waitgetorder_cancel");
            // Cancelling from the waiting state sends an empty reason and opens no dialog.
            String reasonStr = "";
            mPresenter.cancelProxyOrder(reasonStr);
        } else if (id_Entrust_Order_Detail == R.id.btn_entrust_order_detail_cancel) {
            MilavanStatistics.ctrlClick("recruitorder_cancel");
            showDialog();
        } else if (id_Entrust_Order_Detail == R.id.btn_entrust_order_detail_ok) {
            MilavanStatistics.ctrlClick("recruitorder_sign");
            showReceiptDialog();
        } else if (id_Entrust_Order_Detail == R.id.btn_entrue_order_detail_dialog_cancel) {
            // With no reason chosen, no request is sent. Otherwise the chosen text is sent, and
            // the button is disabled and relabeled until enableButton or a newly opened dialog
            // replaces that state.
            if (reasonFlag == -1) {
                ToastUtil.show(getActivity(), R.string.entrust_order_detail_dialog_retry);
            } else {
                String reasonStr = reasons[reasonFlag];
                mPresenter.cancelProxyOrder(reasonStr);

                btnCancel.setEnabled(false);
                btnCancel.setText(getResources().getString(R.string.crowdsource_orderdetail_cancleing));
            }

        } else if (id_Entrust_Order_Detail == R.id.btn_entrue_order_detail_dialog_wait) {
            // Dismisses whichever dialog the shared dialog field currently holds.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (id_Entrust_Order_Detail == R.id.tv_entrue_order_detail_dialog_reason1) {
            // Each reason text records its index in reasonFlag and restyles the three choices.
            reasonFlag = 0;
            setReasonTextView(reasonFlag);
        } else if (id_Entrust_Order_Detail == R.id.tv_entrue_order_detail_dialog_reason2) {
            reasonFlag = 1;
            setReasonTextView(reasonFlag);
        } else if (id_Entrust_Order_Detail == R.id.tv_entrue_order_detail_dialog_reason3) {
            reasonFlag = 2;
            setReasonTextView(reasonFlag);
        } else if (id_Entrust_Order_Detail == R.id.iv_entrust_order_detail_rob_headimage) {
            // Opens a preview using a thumbnail size argument of 400, larger than the 100 used for
            // the avatar in initRobData; nothing happens when the URL is null.
            String imgUrl = mPresenter.getIntrustRes().getPicURL();
            if (imgUrl != null) {
                PicturePreviewActivity.start(getActivity(), ThumbnailsUtil.getCustomCdnThumbURL(imgUrl, 400));
            }
        } else if (id_Entrust_Order_Detail == R.id.entrust_order_detail_confirm_receipt_cancel) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (id_Entrust_Order_Detail == R.id.entrust_order_detail_confirm_receipt_ok) {
            // The OK button is disabled and relabeled while confirmation runs, so a second tap
            // cannot send it again until enableButton resets it.
            mPresenter.confirmArrivedProxyOrder();
            btnOk.setEnabled(false);
            btnOk.setText(getResources().getString(R.string.crowdsource_orderdetail_ensure));
        } else if (id_Entrust_Order_Detail == R.id.iv_entrust_order_detail_magnify_head_pic) {
            // The two magnify buttons open the rider's picture saved in initRobData and the user's
            // own picture saved in showHeadimage.
            showParticularPic(intrustHeadPic);
        } else if (id_Entrust_Order_Detail == R.id.iv_entrust_order_detail_magnify_head_pic_my) {
            showParticularPic(clientAndOrderHeadPic);
        }

    }

    private void showParticularPic(String url) {


    }

    private void showReceiptDialog() {
        // Each call builds a new Dialog and stores it in dialog, replacing any earlier reference.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.st_entrust_order_detail_receipt_dialog, null);
        //初始化控件
        Button receiptCancle = (Button) inflate.findViewById(R.id.entrust_order_detail_confirm_receipt_cancel);
        btnOk = (Button) inflate.findViewById(R.id.entrust_order_detail_confirm_receipt_ok);
        receiptCancle.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        //设置生成的图片背景（0~1：全透明到全黑）
        layoutParams.dimAmount = 0.5f;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setWindowAnimations(R.style.anim_translate_bottom);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(layoutParams);
        //一定要设置该属性，否则Dialog无法实现模糊背景效果
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(inflate);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Any selection enables the dialog's cancel button, which showDialog created disabled, and
     * turns its text white.
     */
    private void setReasonTextView(int reasonFlag) {
        btnCancel.setEnabled(true);
        btnCancel.setTextColor(Color.WHITE);
        // The chosen reason gets the selected card and white text; the other two go back to the
        // normal card and the reason color.
        switch (reasonFlag) {
            case 0:
                tvReason1.setBackgroundResource(R.drawable.complaint_card_selected);
                tvReason1.setTextColor(getResources().getColor(R.color.white));
                tvReason2.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason2.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                tvReason3.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason3.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                break;
            case 1:
                tvReason2.setBackgroundResource(R.drawable.complaint_card_selected);
                tvReason2.setTextColor(getResources().getColor(R.color.white));
                tvReason1.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason1.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                tvReason3.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason3.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                break;
            case 2:
                tvReason3.setBackgroundResource(R.drawable.complaint_card_selected);
                tvReason3.setTextColor(getResources().getColor(R.color.white));
                tvReason1.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason1.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                tvReason2.setBackgroundResource(R.drawable.complaint_card_normal);
                tvReason2.setTextColor(getResources().getColor(R.color.entrust_order_detail_dialog_reason));
                break;
        }
        // Padding is set after the background swap, because setting a background drawable can
        // replace a view's padding with the drawable's own.
        tvReason1.setPadding(DensityUtil.dip2px(getActivity(), TV_PADDING), 0, 0, 0);
        tvReason2.setPadding(DensityUtil.dip2px(getActivity(), TV_PADDING), 0, 0, 0);
        tvReason3.setPadding(DensityUtil.dip2px(getActivity(), TV_PADDING), 0, 0, 0);
    }

    //发送短信
    private void sendMsg(String tel) {
        // An smsto: URI with ACTION_VIEW opens a message composer addressed to tel; if no activity
        // handles it, the exception is only printed.
        Uri uri = Uri.parse("smsto:" + tel);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPtrFrameView() {
        // 水平滑动时不触发下拉刷新
        mPtrFrame.disableWhenHorizontalMove(true);
        // A pull reloads through refreshData and forces the header closed after 5 seconds, so it
        // stops even if onPullRefreshComplete is never called.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                refreshData();
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPtrFrame != null)
                            mPtrFrame.refreshComplete();
                    }
                }, 5 * 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Whether a pull is allowed depends on mContentScroolView rather than the content
                // argument passed in.
                return PtrHandlerHelper.checkContentCanBePulledDown(frame, mContentScroolView, header);
            }
        });
    }

    @Override
    public void refreshData() {
        // No request is made before the presenter exists or while the user is logged out; a pull
        // still ends through the 5 second timer.
        if (mPresenter != null && LoginUtil.isLogin()) {
            mPresenter.getEntrustOrderDetail();
        }
    }

    /**
     * true enables the cancel button and hides the explanatory title; false disables the button
     * and shows the title.
     */
    public void disableCancleOrderButton(boolean flag) {
        mCancel.setEnabled(flag);
        cancleOrderButtonTitle.setVisibility(flag ? View.GONE : View.VISIBLE);
        if (flag) {
            cancleOrderButtonTitle.setVisibility(View.GONE);
        } else {
            cancleOrderButtonTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPullRefreshComplete() {
        // Closes the loading dialog opened by cancleOrderErrorHandle or pushUpadataView, together
        // with the pull header.
        if (progressDialog != null)
            progressDialog.dismiss();
        mPtrFrame.refreshComplete();
    }

    /**
     * Builds a new dialog on each call and stores it in progressDialog. It is dimmed at 0.1, sized
     * to its content, centered, and can be cancelled by back or an outside tap.
     */
    private void showProgressDialog(String mesage) {

        progressDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.st_adapter_loading_item_dialog, null);
        TextView tvMessage = (TextView) inflate.findViewById(R.id.progress_dialog_hintText);
        tvMessage.setText(mesage);
        WindowManager.LayoutParams layoutParams = progressDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        //设置生成的图片背景（0~1：全透明到全黑）
        layoutParams.dimAmount = 0.1f;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        progressDialog.getWindow().setWindowAnimations(R.style.anim_translate_bottom);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        progressDialog.getWindow().setAttributes(layoutParams);
        //一定要设置该属性，否则Dialog无法实现模糊背景效果
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setContentView(inflate);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }


    /**
     * Cancel-reason dialog. Its cancel button starts disabled and grey, so a reason must be picked
     * before it can be pressed, and all its views route clicks to this fragment's onClick.
     */
    private void showDialog() {
        dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.st_entrust_order_detail_dialog, null);
        //初始化控件
        btnCancel = (Button) inflate.findViewById(R.id.btn_entrue_order_detail_dialog_cancel);
        btnCancel.setTextColor(0xFF8A9299);
        Button btnWait = (Button) inflate.findViewById(R.id.btn_entrue_order_detail_dialog_wait);
        tvReason1 = (TextView) inflate.findViewById(R.id.tv_entrue_order_detail_dialog_reason1);
        tvReason2 = (TextView) inflate.findViewById(R.id.tv_entrue_order_detail_dialog_reason2);
        tvReason3 = (TextView) inflate.findViewById(R.id.tv_entrue_order_detail_dialog_reason3);
        btnCancel.setOnClickListener(this);
        btnWait.setOnClickListener(this);
        tvReason1.setOnClickListener(this);
        tvReason2.setOnClickListener(this);
        tvReason3.setOnClickListener(this);
        btnCancel.setEnabled(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        //设置生成的图片背景（0~1：全透明到全黑）
        layoutParams.dimAmount = 0.5f;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setWindowAnimations(R.style.anim_translate_bottom);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(layoutParams);
        //一定要设置该属性，否则Dialog无法实现模糊背景效果
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Tells camera from gallery by matching the clicked item's tag against mPopupMenuTags, and
     * hides the popup in every branch.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mPopupMenuTags[0].equals(v.getTag())) { // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no file is created, the camera is not launched. Otherwise the capturing app
                // writes the full photo to that file.
                imageTempFile = FileUtil.createImageFile(GlobalConstants.imageRootPath);
                if (imageTempFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageTempFile));
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                }
                mPopupController.hide();
            } else if (mPopupMenuTags[1].equals(v.getTag())) { // 从相册选取
                // Any app that returns image content can answer this pick.
                Intent intent = new Intent();
                /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");
                /* 使用Intent.ACTION_GET_CONTENT这个Action */
                intent.setAction(Intent.ACTION_GET_CONTENT);
                /* 取得相片后返回本画面 */
                startActivityForResult(intent, REQUEST_GALLERY_PHOTO);
                mPopupController.hide();
            } else {
                mPopupController.hide();
            }

        }
    };

    @Override
    public void showHeadimage() {
        // The URL is kept for the own-picture magnify button.
        clientAndOrderHeadPic = mPresenter.getHeadimageUrl();
        STImageLoaderSupport.getInstance().loadImage(mHeadImage, clientAndOrderHeadPic);
    }

    @Override
    public void initEntrustData() {

        // A null order shows a failure toast and leaves any values from a previous load on screen.
        ProxyOrdexDTO proxyOrdexDTO = mPresenter.getProxyOrdexDTO();
        if (proxyOrdexDTO == null) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.load_data_failed));
            return;
        }
        // A blank create time or address shows empty text.
        mOrderCreateTime.setText((TextUtils.isEmpty(proxyOrdexDTO.getCreateTime())) ? "" : proxyOrdexDTO.getCreateTime());

        mOrderAddress.setText((TextUtils.isEmpty(proxyOrdexDTO.getAddress())) ? "" : proxyOrdexDTO.getAddress());

        mOrderReward.setText(proxyOrdexDTO.getFee() + getResources().getString(R.string.crowdsource_orderdetail_yuan));
        String strTips = proxyOrdexDTO.getAdditionalRemarks();
        // Tip views appear only when the remarks are non-empty; createOrderTips rebuilds the grid
        // on each load.
        if (!TextUtils.isEmpty(strTips)) {
            createOrderTips(strTips);
            mOrderTips.setVisibility(View.VISIBLE);
            mOrderTip.setVisibility(View.VISIBLE);
        } else {
            mOrderTip.setVisibility(View.GONE);
            mOrderTips.setVisibility(View.GONE);
        }
    }
    /**
     * Rider picture URL, set only when initRobData sees a non-blank one, so a blank URL keeps any
     * previous value.
     */
    private String intrustHeadPic;
    @Override
    public void initRobData() {

        // Expects getIntrustRes() to be non-null, since it is read directly throughout this
        // method.
        if (mPresenter.getRobTime() != null) {
            mRobTime.setText(mPresenter.getRobTime());
        }

        // This feature view gets a placeholder and the URL, while the visible avatar is loaded
        // into mRobHeadimage through STImageLoaderSupport.
        ImageLoadFeatureView imageLoadFeatureView = new ImageLoadFeatureView();
        imageLoadFeatureView.setPlaceHoldForground(getActivity().getResources().getDrawable(R.drawable.entrust_order_detail_headimage_default));
        String imageUrl = mPresenter.getIntrustRes().getPicURL();
        if (StringUtil.isNotBlank(imageUrl)) {
            intrustHeadPic=imageUrl;
            // The avatar requests a thumbnail with size argument 100; the preview in onClick asks
            // for 400.
            String customURL = ThumbnailsUtil.getCustomCdnThumbURL(imageUrl, 100);
            imageLoadFeatureView.setImageUrl(customURL);
            STImageLoaderSupport.getInstance().loadImage(mRobHeadimage, customURL);
        }

        if (mPresenter.getIntrustRes().getName() != null) {
            mRobName.setText(mPresenter.getIntrustRes().getName());
        }
        mRobEvaluate.setText(getResources().getString(R.string.crowdsource_entrustcomplete_greatnum) + mPresenter.getIntrustRes().getPraiseNumber());
        // Tag ids come from the rider data and their labels from the order DTO's map.
        initImpression(mPresenter.getIntrustRes().getGeneralTags(), mPresenter.getProxyOrdexDTO().getPingjiaTagConstants());

        if (mPresenter.getIntrustRes().getStudentId() != null) {
            mRobSno.setText(getResources().getString(R.string.crowdsource_entrustcomplete_studentnumber) + mPresenter.getIntrustRes().getStudentId());
        }
        // The call and message rows respond only after the first rider data load sets these
        // listeners.
        mCall.setOnClickListener(this);
        mSendMsg.setOnClickListener(this);

        // Once the order is picked, cancelling is disabled and the title explaining why is shown.
        if (mPresenter.getIsPicked()) {
            disableCancleOrderButton(false);
        } else {
            disableCancleOrderButton(true);
        }
        // Set by cancleOrderErrorHandle. The cancel dialog reopens once after the refreshed rider
        // data is drawn, and then the flag is cleared.
        if (showDialogUpdateSuccess) {
            showDialog();
            showDialogUpdateSuccess = false;
        }
    }

    @Override
    public void initButton() {

        // Two presenter states drive this. The cancel-rob state shows the cancel-rob button and
        // the waiting text, and lets the head image open the photo popup. The other state shows
        // the robbed layout and its button row. The magnify buttons show whenever the cancel-rob
        // state is off.
        int isVisibility = mPresenter.isShowBtnCancelRob() ? View.VISIBLE : View.GONE;
        int isGone = mPresenter.isShowLLBtnRob() ? View.VISIBLE : View.GONE;

        mCancelRob.setVisibility(isVisibility);
        mRobCancel.setVisibility(isGone);
        mRobedLayout.setVisibility(isGone);
        mEntrustOrderDetailWaiting.setVisibility(isVisibility);
        mHeadImage.setClickable(mPresenter.isShowBtnCancelRob());
        detailPic.setVisibility(mPresenter.isShowBtnCancelRob() ? View.GONE : View.VISIBLE);
        detailMyPic.setVisibility(mPresenter.isShowBtnCancelRob() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(getActivity(), resId);
    }

    @Override
    public void finishCurrentPage() {
        getActivity().finish();
    }

    @Override
    public void showEvaluatePage(String proxyCode, Long stationId) {
        // Hands the code and station id to the activity's orderArrived, with true as the third
        // argument.
        EntrustOrderActivity activity = (EntrustOrderActivity) getActivity();
        activity.orderArrived(proxyCode, stationId, true);
    }

    @Override
    public void dismissDialog() {
        // Nulled so later dialog != null checks skip a dialog that was already dismissed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void enableButton() {
        // Restores only buttons that are currently disabled and resets their labels; a null field
        // means that dialog was never opened.
        if (btnOk != null && !btnOk.isEnabled()) {
            btnOk.setText(R.string.entrust_order_detail_confirm_receipt_ok);
            btnOk.setEnabled(true);
        }
        if (btnCancel != null && !btnCancel.isEnabled()) {
            btnCancel.setText(R.string.entrust_order_detail_cancel_ok);
            btnCancel.setEnabled(true);
        }
    }

    @Override
    public void showErrorPage(boolean isShow) {
        // Clears the mask from onViewCreated in both outcomes; on error, the error view replaces
        // the whole detail content.
        showProgressMask(false);
        if (isShow) {
            mErrorView.setVisibility(View.VISIBLE);
            mDetailContent.setVisibility(View.GONE);
            mErrorView.setText(R.string.load_data_failed);
            mErrorView.setImageResurce(R.drawable.network_error);
        } else {
            mErrorView.setVisibility(View.GONE);
            mDetailContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void upDateList() {
        // A sticky post keeps the last event of this type in EventBus, so a subscriber registered
        // later still receives it. The three event methods differ only in the constructor argument
        // (1, 2, 3) and proxyOrderStatus (0, 3, 2).
        SelfPickBagesListUpdateEvent event = new SelfPickBagesListUpdateEvent(1);
        event.proxyOrderStatus = 0;
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void removeItemFromList() {
        SelfPickBagesListUpdateEvent event = new SelfPickBagesListUpdateEvent(2);
        event.proxyOrderStatus = 3;
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void orderIsRobed() {
        SelfPickBagesListUpdateEvent event = new SelfPickBagesListUpdateEvent(3);
        event.proxyOrderStatus = 2;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Read and cleared by initRobData.
     */
    private boolean showDialogUpdateSuccess = false;

    @Override
    public void cancleOrderErrorHandle(int proxyOrderStatus, boolean isPicked) {
        // Only status 2 is handled. If not picked, it shows a notice, then after 1 second
        // refreshes and sets showDialogUpdateSuccess so initRobData reopens the cancel dialog. If
        // picked, it closes the open dialog, shows a notice and refreshes after 1 second. Any
        // other status does nothing.
        if (proxyOrderStatus == 2 && !isPicked) {
            showProgressDialog(getResources().getString(R.string.crowdsource_orderdetail_robedorder));
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                    showDialogUpdateSuccess = true;
                }
            }, 1000);
        } else if (proxyOrderStatus == 2 && isPicked) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showProgressDialog(getResources().getString(R.string.crowdsource_orderdetail_getedorder));
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, 1000);
        }
    }

    @Override
    public void pushUpadataView(final int resMessgae) {
        // Both dialogs close first. The new loading dialog is posted, so it is built after this
        // method returns, and the reload follows 1 second later.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        mHander.post(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(getResources().getString(resMessgae));
            }
        });
        mHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 1000);
    }


}
