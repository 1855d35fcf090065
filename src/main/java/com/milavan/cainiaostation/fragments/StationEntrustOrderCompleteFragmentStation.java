/*
 * Shows the finished state of one entrust order: who handled it, the reward, time taken, the
 * rating and its tags, and message and call shortcuts. Creating the view reads two preference
 * flags and builds the presenter; view setup then shows a loading state, sets up the title bar,
 * and asks the presenter for the order detail using the fragment arguments. The loaded order comes
 * back through updataView, which stores it and fills the screen in initData. Tag buttons are built
 * at runtime in rows of three, with the gap between buttons computed from the screen width.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.utils.DensityUtil;
import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.EntrustOrderActivity;
import com.milavan.cainiaostation.activitys.PicturePreviewActivity;
import com.milavan.cainiaostation.activitys.presenter.impl.EntrustOrderCompletePresentImpl;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderCompleteView;
import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STProxyUserDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ThumbnailsUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.bid;

/**
 * 委托完成Fragment
 */

public class StationEntrustOrderCompleteFragmentStation extends BaseStationFragment implements
        IEntrustOrderCompleteView {


    /**
     * These three rating codes match the positions of the score strings in mPingJiaScoreConstance,
     * so indexOf on that list gives the code directly.
     */
    private final int GREAT_EVALUATE = 0;

    private final int NORMAL_EVALUATE = 1;

    private final int BAD_EVALUATE = 2;

    /**
     * Size passed to the thumbnail URL helper for the head picture; the full-screen preview asks
     * for 400 instead.
     */
    private final int PICTURE_SIZE = 200;


    /**
     * Order matters: a score string's index here is compared against GREAT_EVALUATE,
     * NORMAL_EVALUATE and BAD_EVALUATE, so reordering entries changes which rating is shown.
     */
    private List<String> mPingJiaScoreConstance = new ArrayList<String>() {
        {
            add("praise___zb___profile");
            add("normal___zb___profile");
            add("depraise___zb___profile");
        }
    };

    AnyImageView mHeadImageView;

    TextView mGoodEvaluateNum;

    TextView mIntrustName;

    TextView mIntrustStudentNum;

    LinearLayout mMessageLayout;

    LinearLayout mCallLayout;

    RelativeLayout mLoadingView;

    TextView mTime;

    TextView mReward;

    ImageView mTypeImage;

    TextView mTypeText;

    LinearLayout mTipsLayout;

    TextView mTimeUnit;

    LinearLayout mTitleLayout;

    TextView mTitleLayoutText;

    Button mCloseTitleButton;

    EntrustOrderCompletePresentImpl mPresent;

    /**
     * Order detail received in updataView; stays null until then, and initData renders nothing
     * order-specific while it is null.
     */
    private ProxyOrdexDTO mDetailData;

    private String mProxyOrderCode;//委托单ID

    /**
     * Reassigned to a new row container on each pass of showTips, so it only ever refers to the
     * last row built.
     */
    private LinearLayout mLinearLayout;

    /**
     * Stays null when the fragment has no arguments; otherwise Bundle.getLong gives 0 if the key
     * is absent.
     */
    private Long mStationId;

    /**
     * Buttons per tag row; showTips and computerMargin both assume three 100dp buttons per row.
     */
    private final int TIPS_EACH_LINE_NUMBER = 3;

    /**
     * Set by setHeadImage; the head image click does nothing while it is null.
     */
    private String mHeadUrl;

    /**
     * Text of each rating tag in order; showTips indexes into it by row and column.
     */
    private List<String> allTips = new ArrayList<>(TIPS_EACH_LINE_NUMBER);

    SharePreferenceHelper sharedPreUtils;


    /**
     * The initial true is always overwritten in onCreateView, where a missing preference yields
     * false.
     */
    private boolean registerInfo = true;

    private boolean showTitle = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_fragment_entrust_order_complete, container, false);
        // The presenter is created here, so getMtopBusiness returns null if called before the view
        // is created.
        mPresent = new EntrustOrderCompletePresentImpl(getActivity(), this);
        sharedPreUtils = SharePreferenceHelper.getInstance(getActivity().
                getApplicationContext());
        registerInfo = sharedPreUtils.getSharedPreferences().
                getBoolean("register_courier", false);
        showTitle = sharedPreUtils.getSharedPreferences().
                getBoolean("show_entrust_order_title", false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order is required: views must be found before beginLoad touches mLoadingView, and
        // getArgumentsData starts the request only after the loading state is shown.
        super.onViewCreated(view, savedInstanceState);
        findViews();
        beginLoad();
        initTitleBae();
        getArgumentsData();
        initView();
    }

    private void findViews() {
        mHeadImageView = (AnyImageView) getView().findViewById(R.id.entrust_order_complete_head_imageview);
        mIntrustName = (TextView) getView().findViewById(R.id.entrust_order_complete_name);
        mGoodEvaluateNum = (TextView) getView().findViewById(R.id.entrust_order_complete_good_evaluate_num);
        mIntrustStudentNum = (TextView) getView().findViewById(R.id.entrust_order_complete_student_num);
        mReward = (TextView) getView().findViewById(R.id.entrust_order_complete_reward);
        mTime = (TextView) getView().findViewById(R.id.entrust_order_complete_time);
        mCallLayout = (LinearLayout) getView().findViewById(R.id.entrust_order_complete_call_layout);
        mLoadingView = (RelativeLayout) getView().findViewById(R.id.entrust_order_complete_loading);
        mMessageLayout = (LinearLayout) getView().findViewById(R.id.entrust_order_complete_message_layout);
        mTypeImage = (ImageView) getView().findViewById(R.id.entrust_order_complete_evaluate_type_image);
        mTypeText = (TextView) getView().findViewById(R.id.entrust_order_complete_evaluate_type_text);
        mTipsLayout = (LinearLayout) getView().findViewById(R.id.entrust_order_complete_tips_layout);
        mTimeUnit = (TextView) getView().findViewById(R.id.entrust_order_complete_time_unit);
        mTitleLayout = (LinearLayout) getView().findViewById(R.id.entrust_order_complete_title);
        mTitleLayoutText = (TextView) getView().findViewById(R.id.entrust_order_complete_title_text);
        mCloseTitleButton = (Button) getView().findViewById(R.id.entrust_order_complete_close_title_button);
    }

    /**
     * Casts the host to EntrustOrderActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private void initTitleBae() {
        ((EntrustOrderActivity) getActivity()).initTitleBar(R.string.entrust_order_complete_title, false, false);
        ((EntrustOrderActivity) getActivity()).getTitleBar().getLeftMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Shows both the progress dialog and the in-layout loading view until the detail arrives.
     */
    private void beginLoad() {
        mProgressDialog.showDialog();
        mLoadingView.setVisibility(View.VISIBLE);
    }


    private void successLoad() {
        mProgressDialog.dismissDialog();
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Unlike successLoad, this dismisses the dialog but keeps the loading view visible.
     */
    private void errorLoad() {
        mProgressDialog.dismissDialog();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Without arguments both ids stay null and the request is still sent with nulls.
     */
    private void getArgumentsData() {
        Bundle data = getArguments();
        if (null != data) {
            mProxyOrderCode = data.getString("entrust_order_id");
            mStationId = data.getLong("station_id");
        }
        mPresent.getEvaluateIntrustDetail(mProxyOrderCode, mStationId);
    }

    private void initView() {
        // When the flag is set the title strip is hidden at once; otherwise its close button hides
        // it on tap. initData may later change its visibility again from the lottery banner
        // fields.
        if (showTitle) {
            mTitleLayout.setVisibility(View.GONE);
        } else {
            mCloseTitleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleLayout.setVisibility(View.GONE);
                }
            });
        }
        mHeadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUrl != null) {
                    showParticularPic(mHeadUrl);
                }
            }
        });
    }

    /**
     * Clears the loading state first, even when mDetailData is null.
     */
    private void initData() {
        successLoad();
        String phoneNumber = "";
        if (mDetailData != null) {
            // View type 2 shows the client's picture with the order's own name and mobile, and
            // hides the praise count; any other type shows the intrust user's name, mobile,
            // picture, praise count and student id.
            if (mDetailData.getViewType() == 2) {
                STProxyUserDTO userDTO = mDetailData.getClient();
                if (userDTO != null) {
                    setHeadImage(userDTO.getPicURL());
                    mGoodEvaluateNum.setVisibility(View.INVISIBLE);
                }
                mIntrustName.setText(mDetailData.getName());
                phoneNumber = mDetailData.getMobile();
            } else {
                STProxyUserDTO intrustDTO = mDetailData.getIntrust();
                if (intrustDTO != null) {
                    mIntrustName.setText(intrustDTO.getName());
                    phoneNumber = intrustDTO.getMobile();
                    setHeadImage(intrustDTO.getPicURL());
                    mGoodEvaluateNum.setText(getResources().
                            getString(R.string.crowdsource_entrustcomplete_greatnum) + intrustDTO.getPraiseNumber());
                    mIntrustStudentNum.setText(getResources().
                            getString(R.string.crowdsource_entrustcomplete_studentnumber) + intrustDTO.getStudentId());
                }
            }

            mReward.setText(String.valueOf(mDetailData.getFee()));
            // With no phone number a toast is shown and neither the message nor the call layout
            // gets a click listener.
            if (StringUtil.isBlank(phoneNumber)) {
                ToastUtil.show(getActivity(), R.string.phone_number_null);
            } else {
                // Copied into a final local so the anonymous listeners can capture it.
                final String finalMobile = phoneNumber;
                mMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_SENDTO with an smsto: URI opens an SMS composer addressed to the
                        // number with an empty body.
                        Uri smsUri = Uri.parse("smsto:" + finalMobile);
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                        sendIntent.putExtra("sms_body", "");
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // intent; the catch keeps that from crashing the screen.
                        try {
                            getActivity().startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mCallLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bid.a(getActivity(), finalMobile, null);
                    }
                });
            }
            String time = mDetailData.getConsumedHours();
            // A null duration is shown as 0 with no unit.
            if (null == time) {
                time = "0";
            }
            // A value ending in the day string has its last character cut off, and one ending in
            // the hour string its last two; for example, a 5-character value ending in the hour
            // string shows its first 3 characters with the hour unit beside them. Any other value
            // is shown whole with an empty unit.
            if (time.endsWith(getResources().getString(R.string.crowdsource_entrustcomplete_day))) {
                mTimeUnit.setText(getResources().getString(R.string.crowdsource_entrustcomplete_day));
                String day = time.substring(0, time.length() - 1);
                mTime.setText(day);
            } else if (time.endsWith(getResources().getString(R.string.crowdsource_entrustcomplete_hour))) {
                mTimeUnit.setText(getResources().getString(R.string.crowdsource_entrustcomplete_hour));
                String hour = time.substring(0, time.length() - 2);
                mTime.setText(hour);
            } else {
                mTime.setText(time);
                mTimeUnit.setText("");
            }
            // The banner is shown only when it is flagged on and its text is not blank; this
            // overrides the visibility set in initView.
            if (mDetailData.isShowLotteryBanner()) {
                if (StringUtil.isBlank(mDetailData.getLotteryBannerContent())) {
                    mTitleLayout.setVisibility(View.GONE);
                } else {
                    mTitleLayout.setVisibility(View.VISIBLE);
                    mTitleLayoutText.setText(mDetailData.getLotteryBannerContent());
                }
            } else {
                mTitleLayout.setVisibility(View.GONE);
            }
            // An unknown or null score gives indexOf -1, which matches no rating code, so the
            // rating views keep their layout defaults.
            setEvaluateTypeBackground(this.mPingJiaScoreConstance.indexOf(mDetailData.getAddedToIntrustPingjiaScore()));
            if (mDetailData.getAddedToIntrustPingjiaTags() != null) {
                for (String tag : mDetailData.getAddedToIntrustPingjiaTags()) {
                    // Each tag is mapped to its display text through the order's tag-constant map
                    // before being shown.
                    allTips.add(mDetailData.getPingjiaTagConstants().get(tag));
                }
                showTips(allTips.size());
            }
        }
    }

    private void setEvaluateTypeBackground(int evaluateType) {
        if (evaluateType == GREAT_EVALUATE) {
            mTypeImage.setImageResource(R.drawable.crowdsource_evaluate_good_selected);
            mTypeText.setText(R.string.crowdsource_evaluate_good);
            mTypeText.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_type_selected_color));
        } else if (evaluateType == NORMAL_EVALUATE) {
            mTypeImage.setImageResource(R.drawable.crowdsource_evaluate_general_selected);
            mTypeText.setText(R.string.crowdsource_evaluate_general);
            mTypeText.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_type_selected_color_normal));
        } else if (evaluateType == BAD_EVALUATE) {
            mTypeImage.setImageResource(R.drawable.crowdsource_evaluate_bad_selected);
            mTypeText.setText(R.string.crowdsource_evaluate_bad);
            mTypeText.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_type_selected_color_bad));
        }
    }


    /**
     * The thumbnail URL built from PICTURE_SIZE is not assigned, so the image loader receives the
     * original URL.
     */
    public void setHeadImage(String picUrl) {
        mHeadUrl = picUrl;
        ThumbnailsUtil.getCustomCdnThumbURL(mHeadUrl, PICTURE_SIZE);
        STImageLoaderSupport.getInstance().loadImage(mHeadImageView, mHeadUrl);
    }

    /**
     * 动态加载tips
     *
     * @param tipsNumber tips的个数
     */
    private void showTips(int tipsNumber) {
        // Runs lineNumber + 1 passes and lowers tipsNumber by three on each. For 7 tags:
        // lineNumber is 2, and the rows hold 3, 3 and 1 buttons. For 6 tags the third pass has 0
        // left, so the btnNumbers check skips adding an empty row. For 0 tags the single pass adds
        // nothing.
        int lineNumber;
        int line;
        float margin = computerMargin();
        lineNumber = tipsNumber / TIPS_EACH_LINE_NUMBER;
        for (line = 0; line <= lineNumber; line++) {
            mLinearLayout = new LinearLayout(getActivity());

            LinearLayout.LayoutParams lineParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineParms.setMargins(
                    DensityUtil.dip2px(getActivity(), 15f),
                    DensityUtil.dip2px(getActivity(), 10f),
                    DensityUtil.dip2px(getActivity(), 15f),
                    0);

            mLinearLayout.setLayoutParams(lineParms);
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            int btnNumbers;
            if (tipsNumber >= TIPS_EACH_LINE_NUMBER) {
                btnNumbers = TIPS_EACH_LINE_NUMBER;
            } else {
                btnNumbers = tipsNumber;
            }

            if (btnNumbers != 0) {
                for (int i = 0; i < btnNumbers; i++) {
                    Button btn = new Button(getActivity());
                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 100f), DensityUtil.dip2px(getActivity(), 40f));
                    parms.gravity = Gravity.CENTER;
                    // Only the second and later buttons in a row get a left margin, so the row's
                    // gaps fall between buttons.
                    if (i != 0) {
                        parms.setMargins(DensityUtil.dip2px(getActivity(), margin), 0, 0, 0);
                    }
                    btn.setLayoutParams(parms);
                    btn.setBackgroundResource(R.drawable.crowdsource_evaluate_tips_selected);
                    // Row-major index into allTips: row 1, column 2 gives 3 * 1 + 2 = 5.
                    Integer j = TIPS_EACH_LINE_NUMBER * line + i;
                    btn.setTag(j);
                    btn.setTextColor(getResources().getColor(R.color.white));
                    btn.setText(allTips.get(j));
                    mLinearLayout.addView(btn);
                }
                mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mTipsLayout.addView(mLinearLayout);
            }
            tipsNumber -= TIPS_EACH_LINE_NUMBER;
        }
    }


    /**
     * Returns the gap in dp between tag buttons: screen width in dp, minus 30 for the 15dp row
     * margins on each side, minus 300 for three 100dp buttons, split over the two gaps. A
     * 360dp-wide screen gives (360 - 30 - 300) / 2 = 15dp.
     */
    private float computerMargin() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float width = DensityUtil.px2dip(getActivity(), dm.widthPixels);
        float realWidth = width - 30;
        return (realWidth - 300) / 2;
    }

    /**
     * Opens the preview with a 400-size thumbnail URL and overrides the transition animation right
     * after starting it.
     */
    private void showParticularPic(String picUrl) {
        String customUrl = ThumbnailsUtil.getCustomCdnThumbURL(picUrl, 400);
        PicturePreviewActivity.start(getActivity(), customUrl);
        getActivity().overridePendingTransition(R.anim.st_pic_info_in, R.anim.st_pic_info_out);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null == mPresent ? null : mPresent.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    /**
     * Receives the loaded order through the view interface; each call replaces the stored detail
     * and re-renders the screen.
     */
    @Override
    public void updataView(ProxyOrdexDTO data) {
        mDetailData = data;
        initData();
    }
}
