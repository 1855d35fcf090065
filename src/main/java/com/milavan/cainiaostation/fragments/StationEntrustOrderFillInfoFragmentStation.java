/*
 * Collects the details of a pickup or delivery request and submits it through
 * EntrustOrderFillInfoPresentImpl: receiver header, package size, optional extra goods, a fee
 * picked on a seek bar, a time-slot or tip tag, and a free-text message. onCreateView creates the
 * presenter and reads cached coordinates; onViewCreated then loads reward bounds, reads intent
 * extras, binds views (which also requests the create-page data), prefills the header from cached
 * JSON and picks one of three modes from the order code and order type. Presenter callbacks such
 * as onLoadCreatePageDataSuccess, showDiscountPrice and showEntrustOrderSelectDialog write into
 * shared fee fields (mFeePaotui, mFeeGoods, mFeeDiscount and the seek bar range), and refreshFeeUi
 * renders them. commitOreder copies the header and these fields into one reused
 * EntrustOrderFillInfo before handing it to the presenter.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.EntrustOrderATBaoguoxiaActivity;
import com.milavan.cainiaostation.activitys.EntrustOrderActivity;
import com.milavan.cainiaostation.activitys.EntrustOrderFillReceiverInfoActivity;
import com.milavan.cainiaostation.activitys.adapter.StationProxyOrderChooseAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.EntrustOrderFillInfoPresentImpl;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderFilInfoView;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SelfPickBagesListUpdateEvent;
import com.milavan.cainiaostation.net.domain.BetweenTimeDTO;
import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;
import com.milavan.cainiaostation.net.domain.MBExtraGoodCount;
import com.milavan.cainiaostation.net.domain.MBExtraGoodItem;
import com.milavan.cainiaostation.net.domain.MBPackageSizeFeeDTO;
import com.milavan.cainiaostation.net.domain.MBProxyUserDTO;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderFillInfo;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderUserInfo;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.view.StationPickUpListener;
import com.milavan.cainiaostation.view.StationPickUpView;
import com.milavan.cainiaostation.view.StationRadioGropListener;
import com.milavan.cainiaostation.view.StationRadioGroupItem;
import com.milavan.cainiaostation.view.StationRadioGroupView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.commonsharelibrary.view.ToggleableRadioButton;
import com.milavan.wireless.location.CNGeoLocation2D;
import com.milavan.wireless.location.CNLocateError;
import com.milavan.wireless.location.CNLocationListener;
import com.milavan.wireless.location.CNLocationManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.akp;
import unnamed.akw;

/**
 * Acts as text watcher for the message field, as the presenter's view callback target, as listener
 * for the extra-goods pick view and as listener for the package-size radio group, so all four
 * event sources update the same fee and order fields.
 */
public class StationEntrustOrderFillInfoFragmentStation extends BaseStationFragment implements TextWatcher, IEntrustOrderFilInfoView, StationPickUpListener, StationRadioGropListener {
    private static final String TAG = "StationEntrustOrderFillInfoFragmentStation";
    /**
     * Reset to false in loadingLocation and replaced by dto.isToofar() when page data arrives;
     * when true and there is no station order code, the commit button asks for confirmation before
     * committing.
     */
    private boolean mIsTooFar = false;
    Button mCommitButton;
    View mRewardIncreaseBt;
    TextView mRewardText;
    View mRewardDecreaseBt;
    EditText mRewardEditText;
    View mRewardDisplayLayout;
    View mRewardEditLayout;
    View mRewardLayout;
    View mHeaderLayout;
    TextView mHeaderName;
    TextView mHeaderPhone;
    TextView mHeaderSchool;
    TextView mHeaderAdress;
    AnyImageView mHeaderAvatar;
    ImageView mHeaderGenderTag;
    RadioGroup mTipsGroupOne;
    private RadioGroup reservationTimeTagGroup;
    private ToggleableRadioButton reservationTimeTagOne;
    private ToggleableRadioButton reservationTimeTagTwo;
    private ToggleableRadioButton reservationTimeTagThree;
    TextView mAtBaoguoxiaEt;
    TextView mAtBaoguoxiaCancel;
    private TextView tagMsgView;
    EditText mAdditionalMessageEt;
    View mClearFocusView;
    TextView mSubTitle;
    LinearLayout mTagGroupLayout;
    private SeekBar mPriceSeekBar;
    TextView mProgressbarMaxText;
    TextView mProgressbarMinText;
    private StationRadioGroupView mPackageSizeRadioGroupView;
    StationPickUpView mStationPickUpView;
    TextView mTextViewTotal;
    TextView mTextViewDiscount;
    /**
     * The seek bar always runs 0..100 and the fee is mapped linearly onto
     * mFeeProgressBarMin..mFeeProgressBarMax, both in the seek bar listener and in refreshFeeUi.
     */
    private final int SEEK_BAR_MAX_VALUE = 100;
    /**
     * Filled from shared preferences in loadingLocation before the views are bound, and passed to
     * queryCreatePageData in findViews; zero means no stored fix was available.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * A school id of 0 or a null school name is read as "no school chosen yet", which lets
     * autoCompleteEnrusterInfo take the school from the cached user info.
     */
    private long mSchoolId = 0;
    private String mSchoolName = null;
    private boolean mIsPaopaotui = false;
    private String mStationOrderCode;
    /**
     * One instance for the fragment's lifetime: it receives the school list from page data, is
     * read back by getFilledUserInfo, and is overwritten field by field on each commit.
     */
    private EntrustOrderFillInfo mEntrustOrderFillInfo = new EntrustOrderFillInfo();
    /**
     * Comes from the "extra_orderType" intent extra with default 0; the value 4 selects the
     * standalone mode when there is no station order code and is also sent with the order.
     */
    private int mOrderType;
    private String mAvatarUrl;
    private Context context;
    private SharedPreferences spf;
    /**
     * Non-null and non-empty only when page data carried time tags; it decides which radio group
     * getAdditionalRemark reads and whether commitOreder requires a tag to be checked.
     */
    private List<BetweenTimeDTO> reservationTagList = null;
    EntrustOrderFillInfoPresentImpl mPresent;
    /**
     * These three intent extras, when any is non-empty, are formatted into the message field in
     * onViewCreated.
     */
    private String stationName;
    private String companyName;
    private String searialNumber;
    /**
     * Gender value from the header info; 1 and 2 pick the male and female icons, and the value is
     * passed back unchanged in getFilledUserInfo.
     */
    private int mSexType = 0;
    /**
     * Built-in defaults that onViewCreated replaces with OrangeConfigDataUtils values before
     * initData copies them into the seek bar range through onOrangeConfigChange.
     */
    private int mDefaultReward = 2;
    private int mMinReward = 2;
    private int mMaxReward = 20;
    /**
     * Fee chosen on the seek bar; it is the whole fee in the standalone mode and the base from
     * which mFeeTotal subtracts the discount otherwise.
     */
    private int mFeePaotui;
    /**
     * Created lazily by showEntrustOrderSelectDialog and kept, so later calls only show the
     * existing dialog.
     */
    private Dialog mEntrustOrderSelectDialog;

    /**
     * Starts from the "station_id" intent extra (default 0L) and is replaced when the user picks a
     * station order that has a station; it goes to confirmOrder and the posted update event.
     */
    private Long mStationId;
    /**
     * Handles a pick in the station order dialog: the dialog is dismissed first, then the picked
     * order's code is stored so commit treats the request as carrying an auth code, and the
     * message field is filled from the order.
     */
    private AdapterView.OnItemClickListener onChooseProxyOrderItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mEntrustOrderSelectDialog != null) {
                mEntrustOrderSelectDialog.dismiss();
            }
            // The list's adapter is the StationProxyOrderChooseAdapter set in
            // showEntrustOrderSelectDialog, so its items are MBStationOrderDTO objects.
            MBStationOrderDTO stationOrderDTO = (MBStationOrderDTO) parent.getAdapter().getItem(
                    position);
            if (stationOrderDTO != null) {
                MilavanStatistics.ctrlClick("Select_packagelist", "list", "选择驿站包裹");
                // 导入订单信息
                mStationOrderCode = stationOrderDTO.getStationOrderCode();
                // This local shadows the stationName field, which keeps its intent value; when the
                // order has no station DTO the local is null.
                String stationName = stationOrderDTO.getStationDTO() != null ? stationOrderDTO.getStationDTO().getStationName() : null;
                String cpName = stationOrderDTO.getCpCompanyName();
                String code = stationOrderDTO.getAuthCode();
                // Formats the import resource string with station name, company name and auth code
                // in that order; setting the text also runs the text watcher filter.
                String additionalMsgStr = String.format(getString(R.string.st_crowd_source_additional_msg_hint_sta_order_import), stationName, cpName, code);
                mAdditionalMessageEt.setText(additionalMsgStr);

                // Without a station DTO, mStationId keeps the value it had from the intent or an
                // earlier pick.
                if (stationOrderDTO.getStationDTO() != null) {
                    mStationId = stationOrderDTO.getStationDTO().getStationId();
                }
            }
        }
    };
    /**
     * Seek bar range; starts from the configured reward bounds and is replaced per package size by
     * setMinAndMaxFee when the price table has an entry.
     */
    private int mFeeProgressBarMin = 2;
    private int mFeeProgressBarMax = 20;
    /**
     * Fee sent on commit outside the standalone mode: mFeePaotui minus mFeeDiscount, recomputed in
     * refreshFeeUi; extra goods are not part of it.
     */
    private int mFeeTotal = 2;
    /**
     * Running sum of the prices of checked extra goods, raised in onPick and lowered in onCancel.
     */
    private int mFeeGoods = 0;
    /**
     * Reduction returned by the presenter for the first picked extra good; reset to 0 when the
     * last one is unchecked.
     */
    private int mFeeDiscount = 0;
    /**
     * Holds exactly one item whose JSON is sent to getDescountPrice.
     */
    private List<MBExtraGoodCount> mExtraCount = new ArrayList<>();
    /**
     * These flags record which discount request is pending; showDiscountPrice reads and clears
     * them when a non-zero reply arrives.
     */
    private boolean mCancelDiscount = false;
    private boolean mBeginDiscount = false;
    /**
     * mSendMap is keyed by pick view position, so picking the same position twice replaces its
     * entry; mSendList is rebuilt from the map's values each time and serialized into mSendJson.
     */
    private List<MBExtraGoodCount> mSendList = new ArrayList<>();
    private Map<Integer, MBExtraGoodCount> mSendMap = new HashMap<>();
    /**
     * Latest checked-state array passed in by the pick view.
     */
    private boolean[] mIsChecked;
    /**
     * Both stay -1 until the price table holds an entry for the selected package size.
     */
    int mMaxFee = -1;
    int mMinFee = -1;
    private View mLayoutReportText;
    /**
     * Null until the first pick; after every good is unchecked it holds the JSON of an empty list
     * rather than null, so commit then still sets it.
     */
    private String mSendJson;
    /**
     * Set from the courier chooser result and cleared by its cancel control; commit parses it as a
     * long.
     */
    private String mCourierUserId;
    /**
     * Keyed by package size 1..3 as returned by getPackageSize; refilled from the page data's
     * price table.
     */
    private Map<Integer, MBPackageSizeFeeDTO> mPackageFeeMap = new HashMap<>(3);


    public StationEntrustOrderFillInfoFragmentStation() {
    }

    public boolean isPaopaotui() {
        return mIsPaopaotui;
    }

    /**
     * Set in initData before findViews, which relies on it to pick which commit button to bind.
     */
    public void setIsPaopaotui(boolean paopaotui) {
        mIsPaopaotui = paopaotui;
    }

    /**
     * A disabled button also gets a grey colour resource so the state is visible; called with
     * dto.valid() from updateHeaderUserInfoView and from resetCommitButton.
     */
    public void setCommitButtonState(boolean enable) {
        if (enable) {
            mCommitButton.setEnabled(true);
            mCommitButton.setTextColor(Color.WHITE);
        } else {
            mCommitButton.setEnabled(false);
            mCommitButton.setTextColor(getResources().getColor(R.color.crowdsource_entrust_order_fill_info_commit_button));
        }
    }

    /**
     * The presenter is created here so every later step can use it, and coordinates are loaded
     * before the view is bound because findViews sends them with the page data query.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.st_fragment_entrust_order_fill_info, container, false);
        mPresent = new EntrustOrderFillInfoPresentImpl(getActivity());
        mPresent.setView(this);
        // The application context is kept for the location callback, which uses it to open shared
        // preferences.
        context = getActivity().getApplicationContext();
        setPageName("Page_CNCreateorder");
        setSpmCntValue("a312p.7940543");
        spf = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getSharedPreferences();

        loadingLocation();
        return rootView;
    }

    /**
     * Order matters: reward bounds are read before initData copies them, initData sets the mode
     * before findViews picks a button from it, findViews binds views before initView attaches
     * listeners, and the header prefill writes into views bound just before.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each call falls back to the current field value when no config is present.
        mMaxReward = OrangeConfigDataUtils.getZBRewardValue("reward_max", mMaxReward);
        mMinReward = OrangeConfigDataUtils.getZBRewardValue("reward_min", mMinReward);
        mDefaultReward = OrangeConfigDataUtils.getZBRewardValue("reward_default", mDefaultReward);
        initData();
        findViews();
        initTitleBar();
        initView();
        autoCompleteEnrusterInfo();

        // Three cases: no order code and type 4 shows the standalone layout; no order code and any
        // other type asks the presenter for station orders, which may lead to
        // showEntrustOrderSelectDialog; an order code present only changes the hint.
        if (StringUtil.isBlank(mStationOrderCode)) {
            // 从直接发布跑腿单进来
            if (mOrderType == 4) {
                onPaotuiType();
            } else {
                // 拉取有orderCode的代收包裹
                mPresent.requestProxyStationOrders();
                mAdditionalMessageEt.setHint(getResources().getString(R.string.st_crowd_source_additional_msg_hint));
            }
        } else {
            // 验证码取件
            mAdditionalMessageEt.setHint(getResources().getString(R.string.st_crowd_source_additional_msg_hint_sta_order));
        }

        // Runs after the hint is set, so when any extra is present the message field gets real
        // text built from all three values, null ones included.
        if (!TextUtils.isEmpty(stationName) || !TextUtils.isEmpty(companyName) || !TextUtils.isEmpty(searialNumber)) {
            String additionalMsgStr = String.format(getString(R.string.st_crowd_source_additional_msg_hint_sta_order_import), stationName, companyName, searialNumber);
            mAdditionalMessageEt.setText(additionalMsgStr);
        }

        // INVISIBLE keeps the courier chooser's space in the layout while hiding it.
        if (!isPaopaotui()) {
            mAtBaoguoxiaEt.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Copies the reward bounds into the seek bar range and starts both fees at the minimum, e.g.
     * bounds 3..30 give a range of 3..30 with mFeeTotal and mFeePaotui both 3.
     */
    private void onOrangeConfigChange() {
        mFeeProgressBarMin = mMinReward;
        mFeeProgressBarMax = mMaxReward;
        mFeeTotal = mFeeProgressBarMin;
        mFeePaotui = mMinReward;
    }

    /**
     * Casts the host to EntrustOrderActivity, so this fragment must be hosted there; it hides
     * package size, tags, extra goods and the fee report and keeps the commit button visible.
     */
    private void onPaotuiType() {
        ((EntrustOrderActivity) getActivity()).initTitleBar(R.string.st_help_me_paotui, false, false);
        mSubTitle.setText(R.string.crowdsource_paotui_text);
        mTagGroupLayout.setVisibility(View.GONE);
        mAdditionalMessageEt.setHint(R.string.st_bd_crowd_source_paotui_additional_msg_hint);
        mPackageSizeRadioGroupView.setVisibility(View.GONE);
        mStationPickUpView.setVisibility(View.GONE);
        getView().findViewById(R.id.st_entrust_final_report_layout).setVisibility(View.GONE);
        mCommitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Removes every character outside one regex class: ASCII digits and letters, the CJK range
     * 4e00..9fa5, the listed ASCII punctuation, whitespace and some full-width punctuation given
     * as Unicode escapes. For example "ab#c" is kept as is, while an emoji's surrogate pair is
     * dropped. The pattern is compiled on every call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^0-9a-zA-Z\\u4e00-\\u9fa5!@#$%^&*.~///{//}|()'/\"?><,.`//+-=_//[//]:;\\s\\u3002\\uff1b\\uff0c\\uff1a\\u201c\\u201d\\uff08\\uff09\\u3001\\uff1f\\u300a\\u300b]"; // 其他需要，直接修改正则表达式就好
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String result = m.replaceAll("");
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters the whole field rather than the changed range; when filtering changed the text,
     * setText calls this watcher again, but that second pass finds nothing to remove so it stops
     * there. The cursor is then moved to the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String textStr = mAdditionalMessageEt.getText().toString();
        String filterStr = stringFilter(textStr.toString());
        if (!textStr.equals(filterStr)) {
            mAdditionalMessageEt.setText(filterStr);
            mAdditionalMessageEt.setSelection(filterStr.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Clearing the price table means setMinAndMaxFee leaves the range unchanged until new page
     * data refills it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPackageFeeMap.clear();
    }

    /**
     * Binds views once per view creation; the commit button id depends on the mode, so isPaopaotui
     * must already be set. It also registers this fragment as the message field's watcher and the
     * pick view's listener.
     */
    private void findViews() {
        if (isPaopaotui()) {
            mCommitButton = (Button) getView().findViewById(R.id.fill_info_fragment_button_paopaotui);
        } else {
            mCommitButton = (Button) getView().findViewById(R.id.fill_info_fragment_button_package);
        }

        mRewardText = (TextView) getView().findViewById(R.id.entrust_fill_info_reward);
        mRewardIncreaseBt = getView().findViewById(R.id.entrust_fill_info_reward_increase_bt);
        mRewardDecreaseBt = getView().findViewById(R.id.entrust_fill_info_reward_decrease_bt);
        mRewardDisplayLayout = getView().findViewById(R.id.entrust_fill_info_reward_display_layout);
        mRewardEditLayout = getView().findViewById(R.id.entrust_fill_info_reward_edit_layout);
        mRewardEditText = (EditText) getView().findViewById(R.id.entrust_fill_info_reward_editor);
        mRewardLayout = getView().findViewById(R.id.entrust_fill_info_reward_layout);

        mHeaderLayout = getView().findViewById(R.id.entrust_fill_info_header_layout);
        mHeaderName = (TextView) getView().findViewById(R.id.st_entrust_order_user_info_header_name);
        mHeaderPhone = (TextView) getView().findViewById(R.id.st_entrust_order_user_info_header_phone);
        mHeaderSchool = (TextView) getView().findViewById(R.id.st_entrust_order_user_info_header_school);
        mHeaderAdress = (TextView) getView().findViewById(R.id.st_entrust_order_user_info_header_address);
        mHeaderAvatar = (AnyImageView) getView().findViewById(R.id.st_entrust_order_user_info_header_avatar);
        mHeaderGenderTag = (ImageView) getView().findViewById(R.id.st_entrust_order_user_info_header_gender);

        mTipsGroupOne = (RadioGroup) getView().findViewById(R.id.entrue_fill_info_tag_group_one);
        reservationTimeTagGroup = (RadioGroup) getView().findViewById(R.id.st_reservation_time_tag_group);
        reservationTimeTagOne = (ToggleableRadioButton) getView().findViewById(R.id.st_reservation_time_tag_one);
        reservationTimeTagTwo = (ToggleableRadioButton) getView().findViewById(R.id.st_reservation_time_tag_two);
        reservationTimeTagThree = (ToggleableRadioButton) getView().findViewById(R.id.st_reservation_time_tag_three);
        tagMsgView = (TextView) getView().findViewById(R.id.st_reservation_time_tag_msg_view);

        mAdditionalMessageEt = (EditText) getView().findViewById(R.id.entrue_fill_info_additional_message);
        mAdditionalMessageEt.addTextChangedListener(this);
        mClearFocusView = getView().findViewById(R.id.entrust_fill_info_clear_edit_focus);
        mAtBaoguoxiaEt = (TextView) getView().findViewById(R.id.entrue_fill_info_at_baoguoxia);
        mAtBaoguoxiaCancel = (TextView) getView().findViewById(R.id.entrue_atbaoguoxia_cancel);
        mSubTitle = (TextView) getView().findViewById(R.id.paotui_text);
        mTagGroupLayout = (LinearLayout) getView().findViewById(R.id.st_entrust_order_paotui_tag_hide);
        mPriceSeekBar = (SeekBar) getView().findViewById(R.id.st_entrust_order_seekbar);
        // Fixes the seek bar range to 0..100, matching the mapping in the seek bar listener and
        // refreshFeeUi.
        mPriceSeekBar.setMax(SEEK_BAR_MAX_VALUE);
        mProgressbarMinText = (TextView) getView().findViewById(R.id.st_crowd_source_progressbar_min_record);
        mProgressbarMaxText = (TextView) getView().findViewById(R.id.st_crowd_source_progressbar_max_record);
        mPackageSizeRadioGroupView = (StationRadioGroupView) getView().findViewById(R.id.st_station_package_size_layout);
        mStationPickUpView = (StationPickUpView) getView().findViewById(R.id.st_station_pickup_layout);
        // Sent with whatever coordinates are present now; if locating is still running, the later
        // fix updates the fields but not this query. The reply arrives in
        // onLoadCreatePageDataSuccess.
        mPresent.queryCreatePageData(mLongitude, mLatitude);
        mStationPickUpView.setListener(this);
        mLayoutReportText = getView().findViewById(R.id.st_entrust_final_report_text_layout);
        mTextViewDiscount = (TextView) getView().findViewById(R.id.st_entrust_order_discount_value);
        mTextViewTotal = (TextView) getView().findViewById(R.id.st_entrust_order_total_value);
    }

    /**
     * The back control hides the soft keyboard before finishing the activity.
     */
    private void initTitleBar() {
        ((EntrustOrderActivity) getActivity()).initTitleBar(R.string.st_help_me_take_bags_title, false, false);
        ((EntrustOrderActivity) getActivity()).getTitleBar().getLeftMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hiding is done through the decor view's window token, so it works whichever
                    // field has focus.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
                getActivity().finish();
            }
        });
    }

    /**
     * Reads the intent extras; the standalone mode is on only when the station order code is blank
     * and the order type is 4.
     */
    private void initData() {
        mStationOrderCode = getActivity().getIntent().getStringExtra("station_order_id");
        mStationId = getActivity().getIntent().getLongExtra("station_id", 0L);
        mOrderType = getActivity().getIntent().getIntExtra("extra_orderType", 0);
        stationName = getActivity().getIntent().getStringExtra("extra_stationName");
        companyName = getActivity().getIntent().getStringExtra("extra_companyName");
        searialNumber = getActivity().getIntent().getStringExtra("extra_searialNumber");

        // Runs after the config values were read in onViewCreated, so the seek bar range uses
        // them.
        onOrangeConfigChange();
        setIsPaopaotui((StringUtil.isBlank(mStationOrderCode) && (mOrderType == 4)));
    }

    /**
     * Stored coordinates are kept as text with "0" as default; Double.valueOf throws
     * NumberFormatException if the stored text is not a number.
     */
    private void loadingLocation() {
        mIsTooFar = false;
        mLatitude = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LAT_KEY", "0"));
        mLongitude = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LON_KEY", "0"));
        // If either coordinate is zero a fresh fix is requested; on success both fields and
        // preferences are updated, and commit writes them synchronously.
        if (mLatitude == 0 || mLongitude == 0) {
            CNLocationManager.getInstance(getActivity().getApplication()).startLocating(new CNLocationListener() {
                @Override
                public void onLocateSuccess(CNGeoLocation2D cnGeoLocation2D) {
                    SharedPreferences.Editor editor = LocationDataUtil.getGuoGuoSharedPreferences(context).edit();
                    mLatitude = cnGeoLocation2D.latitude;
                    mLongitude = cnGeoLocation2D.longitude;
                    editor.putString("LAT_KEY", "" + cnGeoLocation2D.latitude);
                    editor.putString("LON_KEY", "" + cnGeoLocation2D.longitude);
                    editor.commit();
                }

                // Failure and timeout leave the coordinates as they were.
                @Override
                public void onLocateFail(CNLocateError cnLocateError) {

                }

                @Override
                public void onLocateTimeout() {

                }
            });
        }
    }

    /**
     * Prefills the header from JSON cached under "cached_last_entrust_order_user_info" plus the
     * user id, then takes the avatar from the cached proxy user JSON. The finally block updates
     * the header even when parsing throws. If the result has no mobile number, the presenter is
     * asked for the user, and getCNUserDTOSuccess fills the phone.
     */
    private void autoCompleteEnrusterInfo() {
        String userId = akw.getUserId();
        EntrustOrderUserInfo userInfo = new EntrustOrderUserInfo();
        if (StringUtil.isNotBlank(userId)) {
            try {
                SharedPreferences sharedPreferences = SharePreferenceHelper.getInstance(getActivity()).getSharedPreferences();
                String userInfoJsonStr = sharedPreferences.getString(
                        "cached_last_entrust_order_user_info" + userId, "");
                if (StringUtil.isNotBlank(userInfoJsonStr)) {
                    userInfo = JSON.parseObject(userInfoJsonStr, EntrustOrderUserInfo.class);

                    // The cached school is taken only when none is set yet; otherwise a header
                    // school that differs from the current one clears the address, both on screen
                    // and in the object shown.
                    if ((0 == mSchoolId) || (mSchoolName == null)) {
                        mSchoolId = userInfo.getSchoolId();
                        mSchoolName = userInfo.getSchoolName();
                    } else {
                        // This local shadows the field, so the comparison is between the header
                        // text and this.mSchoolName.
                        String mSchoolName = mHeaderSchool.getText().toString();
                        if ((mSchoolName != null) && (!mSchoolName.equals(this.mSchoolName))) {
                            mHeaderAdress.setText("");
                            userInfo.setAddress("");
                        }
                    }
                }

                // A separate cache entry supplies the avatar, overriding any URL from the user
                // info cache.
                String cachedProxyDTO = sharedPreferences.getString("cached_proxy_user_info" + userId, "");
                if (StringUtil.isNotBlank(cachedProxyDTO)) {
                    MBProxyUserDTO proxyUserDTO = JSON.parseObject(cachedProxyDTO, MBProxyUserDTO.class);
                    if (proxyUserDTO != null) {
                        userInfo.setAvatarUrl(proxyUserDTO.getPicURL());
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                updateHeaderUserInfoView(userInfo);
            }
        }
        // Also covers a blank user id, where userInfo stays an empty object, and parsing that
        // yields null.
        if ((userInfo == null || StringUtil.isBlank(userInfo.getMobile()))) {
            mPresent.getCNUserDTO();
        }
    }

    /**
     * Sets up three package sizes at positions 0, 1 and 2, which getPackageSize maps to 1, 2 and
     * 3, and checks the first one.
     */
    private void initView() {
        mPackageSizeRadioGroupView.setTitleText(R.string.st_help_me_package_size_title);
        mPackageSizeRadioGroupView.setListener(this);
        List<StationRadioGroupItem> list = new ArrayList<>(3);
        StationRadioGroupItem zero = new StationRadioGroupItem();
        zero.setPicResId(R.drawable.st_crowd_source_package_small);
        zero.setText(getResources().getString(R.string.crowdsource_orderdetail_package_small));
        list.add(zero);
        StationRadioGroupItem one = new StationRadioGroupItem();
        one.setPicResId(R.drawable.st_crowd_source_package_large);
        one.setText(getResources().getString(R.string.crowdsource_orderdetail_package_large));
        list.add(one);
        StationRadioGroupItem two = new StationRadioGroupItem();
        two.setPicResId(R.drawable.st_crowd_source_package_xlarge);
        two.setText(getResources().getString(R.string.crowdsource_orderdetail_package_xlarge));
        list.add(two);
        mPackageSizeRadioGroupView.setItemDataList(list);
        mPackageSizeRadioGroupView.setCheckedPosition(0);

        // Opens the receiver editor with a snapshot of the header; its result comes back in
        // onActivityResult under REQUEST_CODE.
        mHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MilavanStatistics.updateSpmUrl("a312p.7940543");
                Intent intent = new Intent(getActivity(), EntrustOrderFillReceiverInfoActivity.class);
                Bundle b = new Bundle();

                b.putParcelable("USER_INFO", getFilledUserInfo());
                intent.putExtras(b);
                startActivityForResult(intent, EntrustOrderFillReceiverInfoActivity.REQUEST_CODE);
            }
        });

        // The result constant is used as the request code, and onActivityResult matches on it.
        mAtBaoguoxiaEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MilavanStatistics.ctrlClick("choose_zbdetail");
                MilavanStatistics.updateSpmUrl("a312p.7940543");
                Intent intent = new Intent(getActivity(), EntrustOrderATBaoguoxiaActivity.class);
                startActivityForResult(intent, EntrustOrderATBaoguoxiaActivity.AT_BAOGUOXIA_RESULT_CODE);
            }
        });

        // Clearing the id means commit sends no at-user.
        mAtBaoguoxiaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAtBaoguoxiaEt.setText(R.string.st_atbaoguoxia_titlebar);
                mCourierUserId = null;
                mAtBaoguoxiaCancel.setVisibility(View.GONE);
            }
        });

        // Each press moves the reward by one within mMinReward..mMaxReward through
        // updateRewardValue.
        mRewardIncreaseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRewardValue(+1);
            }
        });

        mRewardDecreaseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRewardValue(-1);
            }
        });

        // Validation runs first; the too-far confirmation only applies when there is no station
        // order code, otherwise the order is committed at once.
        mCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInfo()) {
                    boolean hasAuthCode = StringUtil.isNotBlank(mStationOrderCode);
                    if (mIsTooFar && hasAuthCode != true) {
                        showTooFarDialog();
                    } else {
                        commitOreder();
                    }
                }
            }
        });

        // Only user drags recompute the fee; refreshFeeUi's own setProgress arrives with fromUser
        // false, so there is no loop. Example: range 2..20 and progress 50 give 2 + 50 * 18 / 100
        // = 11, and progress 55 gives 11.9, truncated to 11.
        mPriceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mFeePaotui = (int) (mFeeProgressBarMin + (float) seekBar.getProgress() * (float) ((float) (mFeeProgressBarMax - mFeeProgressBarMin) / SEEK_BAR_MAX_VALUE));
                    refreshFeeUi(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The message may be empty only when a station order code is present; the toast wording
     * depends on whether the order type is 4.
     */
    private boolean isValidInfo() {

        boolean hasOrderCode = StringUtil.isNotBlank(mStationOrderCode);
        String info = mAdditionalMessageEt.getText().toString();
        boolean descriptionBlank = StringUtil.isBlank(info);
        if (!hasOrderCode && descriptionBlank) {
            ToastUtil.show(getActivity(), mOrderType == 4 ? "请描述跑腿信息" : "请描述包裹信息");
            return false;
        }
        return true;
    }

    /**
     * Built on first use and reused; each click is logged with the button index, and only index 1
     * commits.
     */
    private void showTooFarDialog() {
        if (mTooFarConfirmDialog == null) {
            mTooFarConfirmDialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view, int index) {
                    MilavanStatistics.ctrlClick("FarFromStationAlert", "button", String.valueOf(index));
                    // 0 为取消，1 为确认提交
                    if (index == 1) {
                        commitOreder();
                    }
                }
            });
            mTooFarConfirmDialog.setNotice("", getResources().getString(R.string.entrust_order_too_far_tips));
            mTooFarConfirmDialog.setNoticeTextHeight(DisplayUtil.dp2px(getActivity(), 100));
            mTooFarConfirmDialog.setNoticeTextGravity(Gravity.CENTER);
            mTooFarConfirmDialog.addNoticeButton("取消");
            mTooFarConfirmDialog.addNoticeButton("确认");
        }

        mTooFarConfirmDialog.show();
    }


    /**
     * Builds the order from the header snapshot and screen state; when tags are offered outside
     * the standalone mode and none is checked it returns before sending or logging anything. The
     * presenter call only happens when valid() passes, while the logging and the school id save
     * below run either way.
     */
    private void commitOreder() {
        boolean hasAuthCode = StringUtil.isNotBlank(mStationOrderCode);
        // The header values are copied first so the fields set below take precedence.
        mEntrustOrderFillInfo.copyValue(getFilledUserInfo());
        // In the standalone mode the seek bar fee is sent as is; otherwise mFeeTotal, i.e. fee
        // minus discount.
        if (isPaopaotui()) {
            mEntrustOrderFillInfo.setFee(mFeePaotui);
        } else {
            mEntrustOrderFillInfo.setFee(mFeeTotal);
        }
        mEntrustOrderFillInfo.setStaOrderCode(mStationOrderCode);
        String tagMsg = getAdditionalRemark();
        if (!isPaopaotui() &&(reservationTagList != null && reservationTagList.size() > 0)
                && TextUtils.isEmpty(tagMsg)) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.st_not_select_tag_msg_txt));
            return;
        }
        mEntrustOrderFillInfo.setAdditionalRemarks(tagMsg);
        String additional = mAdditionalMessageEt.getText().toString();
        mEntrustOrderFillInfo.setAdditionalMessage(additional);
        mEntrustOrderFillInfo.setSchoolId(mSchoolId);
        if (!isPaopaotui()) {
            mEntrustOrderFillInfo.setPackageSize(getPackageSize());
        }
        if (mSendJson != null) {
            mEntrustOrderFillInfo.setExtraGoodsJson(mSendJson);
        }

        // The order type is sent only for type 4; otherwise whatever the reused object already
        // holds stays.
        if (mOrderType == 4) {
            mEntrustOrderFillInfo.setOrderType(mOrderType);
        }

        if (!TextUtils.isEmpty(mCourierUserId)) {
            // Long.parseLong throws NumberFormatException if the courier id is not numeric;
            // nothing here catches it.
            mEntrustOrderFillInfo.setAtUserId(Long.parseLong(mCourierUserId));
        }

        if (mEntrustOrderFillInfo.valid()) {
            // The mask is shown and the button disabled with a "committing" label before the
            // presenter is called, so the user cannot submit twice while waiting.
            showProgressMask(true);
            resetCommitButton(R.string.entrust_fill_info_commiting, false);
            mPresent.setEntrustOrderFillInfo(mEntrustOrderFillInfo);
            mPresent.commitOreder(hasAuthCode);
        }

        HashMap<String, String> reportData = new HashMap<>();
        reportData.put("tagname", getAdditionalRemark());
        reportData.put("remarks", additional);
        reportData.put("benifit", mRewardText.getText().toString());

        MilavanStatistics.ctrlClick("submit_zbdetail", reportData);
        MilavanStatistics.updateSpmUrl("a312p.7940543");
        // The school id is stored as text under a fixed key on every commit that passes the tag
        // check.
        SharePreferenceHelper.getInstance(getActivity()).saveStorage(
                "cached_proxy_user_info_school_id",
                String.valueOf(mSchoolId));
    }

    /**
     * Reads the time-slot group when tags were offered and the tip group otherwise; RadioGroup
     * reports -1 when nothing is checked, so the result is either the checked button's label, e.g.
     * "10:00-12:00", or an empty string.
     */
    private String getAdditionalRemark() {
        int checkButtonId = -1;
        StringBuilder sb = new StringBuilder();
        if ((reservationTagList != null) && reservationTagList.size() > 0) {
            checkButtonId = this.reservationTimeTagGroup.getCheckedRadioButtonId();
        } else {
            checkButtonId = mTipsGroupOne.getCheckedRadioButtonId();
        }
        if (checkButtonId > 0) {
            sb.append(((RadioButton) getView().findViewById(checkButtonId)).getText().toString());
        }
        return sb.toString();
    }

    /**
     * Hands the new order to the activity, then posts a sticky event so a subscriber registering
     * later still receives it; the event carries the station id, the order code and status 1.
     */
    @Override
    public void switchToDetailFragment(String orderCode) {
        ((EntrustOrderActivity) getActivity()).confirmOrder(mStationId, orderCode);

        SelfPickBagesListUpdateEvent event = new SelfPickBagesListUpdateEvent(0);
        event.stationId = mStationId;
        event.proxyOrderCode = orderCode;
        event.proxyOrderStatus = 1;

        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void requestError(BaseErrorEvent errorEvent) {

    }

    /**
     * Called by the presenter to restore or change the button; the state is set before the label.
     */
    @Override
    public void resetCommitButton(int commitStringId, boolean enabled) {
        setCommitButtonState(enabled);
        mCommitButton.setText(commitStringId);
    }

    /**
     * Fills the phone only when the header has none, so a cached or edited number is kept.
     */
    @Override
    public void getCNUserDTOSuccess(CNUserDTO dto) {
        if (StringUtil.isBlank(mHeaderPhone.getText().toString())) {
            mHeaderPhone.setText(dto.mobilePhone);
        }

    }

    private NoticeDialog mTooFarConfirmDialog;

    /**
     * The dialog and adapter are built from the first list passed in; later calls only show that
     * same dialog. A pick is handled by onChooseProxyOrderItemClickListener, and the "select
     * nothing" view just dismisses it.
     */
    @Override
    public void showEntrustOrderSelectDialog(List<MBStationOrderDTO> stationOrderDTOs) {
        if (mEntrustOrderSelectDialog == null) {
            View choose_proxy_order_layout = LayoutInflater.from(getActivity()).inflate(R.layout.st_crowd_source_choose_proxy_order_dialog, null);
            View select_nothing_view = choose_proxy_order_layout.findViewById(R.id.st_crowd_source_choose_proxy_order_dialog_select_nothing);

            ListView choose_proxy_order_list = (ListView) choose_proxy_order_layout.findViewById(R.id.st_crowd_source_choose_proxy_order_dialog_list);
            select_nothing_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MilavanStatistics.ctrlClick("Select_packagelist", "list", "什么都不选");
                    if (mEntrustOrderSelectDialog != null) {
                        mEntrustOrderSelectDialog.dismiss();
                    }
                }
            });
            StationProxyOrderChooseAdapter stationOrderAdapter = new StationProxyOrderChooseAdapter(getActivity(), stationOrderDTOs);
            choose_proxy_order_list.setAdapter(stationOrderAdapter);
            choose_proxy_order_list.setOnItemClickListener(onChooseProxyOrderItemClickListener);
            akp.a(choose_proxy_order_list, 3);
            mEntrustOrderSelectDialog = new Dialog(getActivity(), R.style.UIKDialog);
            mEntrustOrderSelectDialog.setContentView(choose_proxy_order_layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window dialogWindow = mEntrustOrderSelectDialog.getWindow();
            // Width is 90% of the display width, e.g. 972 px on a 1080 px display; the second
            // setContentView applies these window attributes to the content.
            Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (d.getWidth() * 0.9); // 设置宽度
            dialogWindow.setGravity(Gravity.CENTER);
            mEntrustOrderSelectDialog.setContentView(choose_proxy_order_layout, lp);
            // Back dismisses the dialog, but a touch outside it does not.
            mEntrustOrderSelectDialog.setCancelable(true);
            mEntrustOrderSelectDialog.setCanceledOnTouchOutside(false);
        }
        mEntrustOrderSelectDialog.show();
    }

    /**
     * Returns null before onCreateView has created the presenter.
     */
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mPresent == null ? null : mPresent.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    /**
     * Results are handled by request code alone and only need non-null extras; resultCode is not
     * checked. The receiver result updates the school fields and header, and a separate avatar URL
     * may override the picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EntrustOrderFillReceiverInfoActivity.REQUEST_CODE) {
            if ((data != null) && (data.getExtras() != null)) {
                Bundle bundle = data.getExtras();
                EntrustOrderUserInfo userInfo = bundle.getParcelable("USER_INFO");
                if (userInfo != null) {
                    // The school is taken from the returned info so later commits and page data
                    // comparisons use the edited school.
                    mSchoolId = userInfo.getSchoolId();
                    mSchoolName = userInfo.getSchoolName();
                    updateHeaderUserInfoView(userInfo);
                }
                String picUrl = bundle.getString("UPDATE_USER_PIC", "");
                if (StringUtil.isNotBlank(picUrl)) {
                    mAvatarUrl = picUrl;
                    STImageLoaderSupport.getInstance().loadImage(mHeaderAvatar, picUrl);
                }
            }
        } else if (requestCode == EntrustOrderATBaoguoxiaActivity.AT_BAOGUOXIA_RESULT_CODE) {
            // The courier name is shown in place of the prompt and the cancel control appears so
            // the choice can be undone.
            if ((data != null) && (data.getExtras() != null)) {
                Bundle bundle = data.getExtras();
                String courierName = bundle.getString("courier_name");
                mCourierUserId = bundle.getString("courier_id");
                mAtBaoguoxiaEt.setText(courierName);
                mAtBaoguoxiaCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders the header from the given info and enables the commit button only when dto.valid();
     * a null dto changes nothing. A blank school or address hides its view, and a gender other
     * than 1 or 2 keeps the current icon.
     */
    private void updateHeaderUserInfoView(EntrustOrderUserInfo dto) {
        if (dto != null) {
            if (StringUtil.isNotBlank(dto.getName())) {
                mHeaderName.setText(dto.getName());
            } else {
                mHeaderName.setText("");
                mHeaderName.setHint("姓名");
            }
            if (StringUtil.isNotBlank(dto.getMobile())) {
                mHeaderPhone.setText(dto.getMobile());
            } else {
                mHeaderPhone.setText("");
            }
            if (StringUtil.isNotBlank(dto.getSchoolName())) {
                mHeaderSchool.setVisibility(View.VISIBLE);
                mHeaderSchool.setText(dto.getSchoolName());
            } else {
                mHeaderSchool.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(dto.getAddress())) {
                mHeaderAdress.setVisibility(View.VISIBLE);
                mHeaderAdress.setText(dto.getAddress());
            } else {
                mHeaderAdress.setVisibility(View.GONE);
            }

            // When the info is empty the name hint becomes the empty-info prompt and the phone is
            // hidden but keeps its space.
            mHeaderName.setHint(dto.isEmpty() ? getResources().getString(R.string.entrust_toast_empty_info) : "");
            mHeaderPhone.setVisibility(dto.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            mSexType = dto.getClientGender();
            if (dto.getClientGender() == 1) {
                mHeaderGenderTag.setImageResource(R.drawable.st_crowd_source_gender_icon_male);
            } else if (dto.getClientGender() == 2) {
                mHeaderGenderTag.setImageResource(R.drawable.st_crowd_source_gender_icon_female);
            }
            mAvatarUrl = dto.getAvatarUrl();
            STImageLoaderSupport.getInstance().loadImage(mHeaderAvatar, dto.getAvatarUrl());
            setCommitButtonState(dto.valid());
        }
    }

    /**
     * Builds the user info from what the header currently shows plus the stored gender, avatar and
     * school fields, so text edits made elsewhere reach the commit through these views.
     */
    private EntrustOrderUserInfo getFilledUserInfo() {
        EntrustOrderUserInfo entrustOrderUserInfo = new EntrustOrderUserInfo();
        entrustOrderUserInfo.setName(mHeaderName.getText().toString());
        entrustOrderUserInfo.setMobile(mHeaderPhone.getText().toString());
        entrustOrderUserInfo.setAddress(mHeaderAdress.getText().toString());
        entrustOrderUserInfo.setClientGender(mSexType);
        entrustOrderUserInfo.setAvatarUrl(mAvatarUrl);
        entrustOrderUserInfo.setSchoolId(mSchoolId);
        entrustOrderUserInfo.setSchoolName(mSchoolName);
        entrustOrderUserInfo.setSchoolList(mEntrustOrderFillInfo.getSchoolList());
        return entrustOrderUserInfo;
    }

    /**
     * A blank reward text starts from mDefaultReward and non-numeric text is ignored. Example:
     * text "20" with max 20 and +1 gives 21, which setRewardValue clamps to 20 and disables the
     * increase button.
     */
    private void updateRewardValue(int deltaValue) {
        try {
            String tempString = mRewardText.getText().toString();
            int curValue = StringUtil.isBlank(tempString) ? mDefaultReward : Integer.parseInt(tempString);
            curValue += deltaValue;
            setRewardValue(curValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The buttons are enabled only while a step in their direction stays inside the bounds.
     */
    private void setRewardValue(int rewardValue) {
        rewardValue = clap(rewardValue, mMinReward, mMaxReward);
        mRewardText.setText(String.valueOf(rewardValue));
        mRewardDecreaseBt.setEnabled(rewardValue > mMinReward);
        mRewardIncreaseBt.setEnabled(rewardValue < mMaxReward);
    }

    /**
     * Clamps num into lower..upper: (25, 2, 20) gives 20, (1, 2, 20) gives 2 and (7, 2, 20) gives
     * 7.
     */
    private static int clap(int num, int lower, int upper) {
        return num <= upper ? num < lower ? lower : num : upper;
    }

    /**
     * Counts the true entries, e.g. {true, false, true} gives 2.
     */
    public int isGoodsChecked(boolean[] isChecked) {
        int num = 0;
        for (boolean aIsChecked : isChecked) {
            if (aIsChecked) {
                num++;
            }
        }
        return num;
    }

    /**
     * Adds the picked good to the JSON sent with the order and raises mFeeGoods by its price. When
     * this pick leaves exactly one good checked, the discount is requested for that good and the
     * mask is shown until showDiscountPrice answers. Example: fee 11 and a good priced 5 give a
     * displayed total of 16 before any discount.
     */
    @Override
    public void onPick(MBExtraGoodItem goodItem, boolean[] isChecked, int position) {
        mIsChecked = isChecked;
        if (goodItem != null) {
            MBExtraGoodCount extraGoodCount = new MBExtraGoodCount();
            extraGoodCount.setCount("1");
            extraGoodCount.setItemId(String.valueOf(goodItem.getItemId()));
            mSendMap.put(position, extraGoodCount);
            mSendList.clear();
            Collection<MBExtraGoodCount> values = mSendMap.values();
            for (MBExtraGoodCount tempMBExtraGoodCount : values) {
                mSendList.add(tempMBExtraGoodCount);
            }
            mSendJson = JSON.toJSONString(mSendList);
            // With two or more goods checked the begin flag is cleared, so a late reply for the
            // first good no longer applies a discount.
            if (isGoodsChecked(isChecked) == 1) {
                mBeginDiscount = true;
                MBExtraGoodCount mBExtraGoodCount = new MBExtraGoodCount();
                mBExtraGoodCount.setCount("1");
                mBExtraGoodCount.setItemId(String.valueOf(goodItem.getItemId()));
                mExtraCount.clear();
                mExtraCount.add(mBExtraGoodCount);
                String sendJson = JSON.toJSONString(mExtraCount);
                mPresent.getDescountPrice(sendJson);
            } else {
                mBeginDiscount = false;
            }
            mFeeGoods += goodItem.getPrice();
            refreshFeeUi(false);
            if (isGoodsChecked(isChecked) == 1) {
                showProgressMask(true);
            }
        }
    }

    /**
     * Removes the good at this position and lowers mFeeGoods by its price. When no good is left
     * checked, a discount request is sent for the removed good with the cancel flag set, so its
     * reply resets the discount to 0.
     */
    @Override
    public void onCancel(MBExtraGoodItem goodItem, boolean[] isChecked, int position) {
        mIsChecked = isChecked;
        if (goodItem != null) {
            MBExtraGoodCount extraGoodCount = new MBExtraGoodCount();
            extraGoodCount.setCount("1");
            extraGoodCount.setItemId(String.valueOf(goodItem.getItemId()));
            mSendMap.remove(Integer.valueOf(position));
            mSendList.clear();
            Collection<MBExtraGoodCount> values = mSendMap.values();
            for (MBExtraGoodCount tempMBExtraGoodCount : values) {
                mSendList.add(tempMBExtraGoodCount);
            }
            mSendJson = JSON.toJSONString(mSendList);
            if (isGoodsChecked(isChecked) == 0) {
                mCancelDiscount = true;
                MBExtraGoodCount mBExtraGoodCount = new MBExtraGoodCount();
                mBExtraGoodCount.setCount("1");
                mBExtraGoodCount.setItemId(String.valueOf(goodItem.getItemId()));
                mExtraCount.clear();
                mExtraCount.add(mBExtraGoodCount);
                String sendJson = JSON.toJSONString(mExtraCount);
                mPresent.getDescountPrice(sendJson);
            } else {
                mCancelDiscount = false;
            }
            mFeeGoods -= goodItem.getPrice();
            refreshFeeUi(false);
            if (isGoodsChecked(isChecked) == 0) {
                showProgressMask(true);
            }
        }
    }

    /**
     * A new package size loads its price range and resets the fee to the range minimum.
     */
    @Override
    public void onChecked(int position) {
        MilavanStatistics.ctrlClick("SelectPackage", "packageSize", String.valueOf(getPackageSize()));
        setMinAndMaxFee();
        refreshFeeUi(true);
    }

    /**
     * Positions 0, 1 and 2 map to sizes 1, 2 and 3; any other position falls back to 1.
     */
    private int getPackageSize() {
        int packageSize = 1;
        int index = mPackageSizeRadioGroupView.getCheckedPosition();
        if (index == 0) {
            packageSize = 1;
        } else if (1 == index) {
            packageSize = 2;
        } else if (2 == index) {
            packageSize = 3;
        }
        return packageSize;
    }

    /**
     * Only acts when the price table has an entry for the current size; otherwise the seek bar
     * range and mMinFee/mMaxFee stay as they were.
     */
    private void setMinAndMaxFee() {
        int sizeValue = getPackageSize();
        if ((mPackageFeeMap != null) && (mPackageFeeMap.get(sizeValue) != null)) {
            mMinFee = mPackageFeeMap.get(sizeValue) == null ? 1 : mPackageFeeMap.get(sizeValue).getMinFee();
            mMaxFee = mPackageFeeMap.get(sizeValue) == null ? 20 : mPackageFeeMap.get(sizeValue).getMaxFee();
            mFeeProgressBarMin = mMinFee;
            mFeeProgressBarMax = mMaxFee;
        }
    }

    /**
     * Example outside the standalone mode: range 3..13, fee 8, goods 5, discount 2 give mFeeTotal
     * 6, a displayed total of 11, section 0.1 and progress 50. When min equals max, section is 0
     * and the float division gives NaN (progress 0) or infinity (clamped to 100).
     */
    private void refreshFeeUi(boolean resetFee) {
        // Passing true snaps the fee back to the range minimum, as done after a size change or new
        // page data.
        if (resetFee) {
            mFeePaotui = mFeeProgressBarMin;
        }

        if (isPaopaotui()) {
            mFeeTotal = mFeePaotui;
        } else {
            mFeeTotal = mFeePaotui - mFeeDiscount;
        }

        // The displayed total includes extra goods, unlike mFeeTotal, which is what gets sent as
        // the fee.
        int realFeeTotal = mFeePaotui + mFeeGoods - mFeeDiscount;
        mProgressbarMinText.setText("￥" + mFeeProgressBarMin);
        mProgressbarMaxText.setText("￥" + mFeeProgressBarMax);
        mRewardText.setText("" + mFeePaotui);
        mTextViewDiscount.setText(mFeeDiscount + "元");
        mTextViewTotal.setText("" + realFeeTotal);
        float section = ((mFeeProgressBarMax - mFeeProgressBarMin) * 1.0f) / SEEK_BAR_MAX_VALUE;
        int progress = (int) (1.0f * (mFeePaotui - mFeeProgressBarMin) / section);
        progress = clap(progress, 0, SEEK_BAR_MAX_VALUE);
        mPriceSeekBar.setProgress(progress);
    }

    /**
     * Applies the page data: school list, bound school, price table, distance flag, fee range,
     * extra goods and time tags. A null dto hides the extra-goods title and report, and the
     * standalone mode always hides the report.
     */
    @Override
    public void onLoadCreatePageDataSuccess(CreatepageDataDTO dto) {
        if (dto != null) {
            mStationPickUpView.showTitleView();
            mPackageSizeRadioGroupView.showTitleView();
            mEntrustOrderFillInfo.setSchoolList(dto.getSchools());
            String school = null;
            // Every bound school overwrites the previous one, so the last bound school in the list
            // wins; a header school that differs from it clears the address.
            for (MBSchoolItemDTO tempSchoolItemDTO : dto.getSchools()) {
                if ((tempSchoolItemDTO != null) && tempSchoolItemDTO.isBind()) {
                    mSchoolId = tempSchoolItemDTO.getSchoolId();
                    school = tempSchoolItemDTO.getSchoolName();
                    mSchoolName = school;
                    String mSchoolName = mHeaderSchool.getText().toString();
                    if ((mSchoolName != null) && (!mSchoolName.equals(school))) {
                        mHeaderAdress.setText("");
                    }
                    mHeaderSchool.setText(school);
                }
            }
            // The table is replaced rather than merged, so sizes missing from the new table lose
            // their earlier prices.
            mPackageFeeMap.clear();
            mPackageFeeMap.putAll(dto.getPriceTable());
            mIsTooFar = dto.isToofar();

            // The range must be loaded before refreshFeeUi(true) resets the fee to its minimum.
            setMinAndMaxFee();
            refreshFeeUi(true);
            List<MBExtraGoodItem> extraGoods = dto.getExtraGoods();
            if ((extraGoods != null) && (extraGoods.size() > 0)) {
                mStationPickUpView.setItemDTOList(extraGoods);
                mLayoutReportText.setVisibility(View.VISIBLE);
            } else {
                mStationPickUpView.hideTitleView();
                mLayoutReportText.setVisibility(View.GONE);
            }

            //设置时间段的tag
            if (((dto.getTags() == null) || (dto.getTags().size() <= 0))) {
                reservationTagList = null;
                mTipsGroupOne.setVisibility(View.VISIBLE);
                reservationTimeTagGroup.setVisibility(View.GONE);
            } else {
                reservationTagList = dto.getTags();
                mTipsGroupOne.setVisibility(View.GONE);
                reservationTimeTagGroup.setVisibility(View.VISIBLE);

                String sysTime = dto.getNow();
                List<BetweenTimeDTO> tagList = dto.getTags();
                // a button that no tag fills is not offered
                this.reservationTimeTagTwo.setVisibility(tagList.size() > 1 ? View.VISIBLE : View.GONE);
                this.reservationTimeTagThree.setVisibility(tagList.size() > 2 ? View.VISIBLE : View.GONE);
                // At most three tags are shown, and tags past the third are ignored. A slot is
                // disabled when its start is not later than the server time minus one hour.
                for (int i = 0; i < tagList.size(); i++) {
                    BetweenTimeDTO timeTag = tagList.get(i);
                    if (i == 0) {
                        if (!calculationHourBetweenTime(sysTime, timeTag.getStart())) {
                            this.reservationTimeTagOne.setEnabled(false);
                            tagMsgView.setVisibility(View.GONE);
                        }
                        this.reservationTimeTagOne.setText(timeTag.getStart() + "-" + timeTag.getEnd());
                    } else if (i == 1) {
                        if (!calculationHourBetweenTime(sysTime, timeTag.getStart())) {
                            this.reservationTimeTagTwo.setEnabled(false);
                            tagMsgView.setVisibility(View.GONE);
                        }
                        this.reservationTimeTagTwo.setText(timeTag.getStart() + "-" + timeTag.getEnd());
                    } else if (i == 2) {
                        // If the third slot's start is not later than one hour before the server
                        // time, the first two buttons are enabled again and the message view is
                        // shown; otherwise the message view is hidden.
                        if (!calculationHourBetweenTime(sysTime, timeTag.getStart())) {
                            this.reservationTimeTagOne.setEnabled(true);
                            this.reservationTimeTagTwo.setEnabled(true);
                            tagMsgView.setVisibility(View.VISIBLE);
                        } else {
                            tagMsgView.setVisibility(View.GONE);
                        }
                        this.reservationTimeTagThree.setText(timeTag.getStart() + "-" + timeTag.getEnd());
                    }
                }
            }
        } else {
            mStationPickUpView.hideTitleView();
            mLayoutReportText.setVisibility(View.GONE);
        }

        if (isPaopaotui()) {
            mLayoutReportText.setVisibility(View.GONE);
        }
    }

    /**
     * Both times are parsed as HH:mm on the same base day, so only the time of day is compared.
     * Example: now "14:30" and start "14:00" give 14:00 > 13:30, so true; start "13:00" gives
     * false. A null or badly formatted value returns false.
     */
    private boolean calculationHourBetweenTime(String sysTime, String startTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        boolean isFlag = false;
        try {
            long sysTimeMillis = format.parse(sysTime).getTime() - 1000 * 60 * 60;
            long startTimeMillis = format.parse(startTime).getTime();
            if (startTimeMillis > sysTimeMillis) {
                isFlag = true;
            }
        } catch (Exception e) {

        }
        return isFlag;
    }

    /**
     * Always removes the mask first; a reply of 0 leaves the discount and both flags unchanged.
     * Otherwise the begin flag applies the reduction (e.g. 3 lowers the total by 3) and the cancel
     * flag resets the discount to 0, each flag being cleared once used.
     */
    @Override
    public void showDiscountPrice(int reduce) {
        showProgressMask(false);
        if (reduce == 0) {
            return;
        }
        if (mBeginDiscount) {
            mFeeDiscount = reduce;
            refreshFeeUi(false);
            mBeginDiscount = false;
        }
        if (mCancelDiscount) {
            mFeeDiscount = 0;
            refreshFeeUi(false);
            mCancelDiscount = false;
        }
    }
}
