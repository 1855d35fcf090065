/*
 * Runs the rating screen for an entrust order inside EntrustOrderActivity. The user picks one of
 * three rating types (good, general, bad), selects up to three impression tips, and submits. The
 * fragment is the view side of CrowdSourceEvaluatePresentImpl. It reads the order code and station
 * id from its arguments and asks the presenter for the latest evaluation. The presenter calls back
 * through the ICrowdSourceEvaluateView methods to supply tip texts, restore earlier choices, and
 * report errors or completion. selectedEvaluateType, selectedTips and unselectedTips hold the
 * selection state shared by the click listeners and the submit handler. On completion, sticky
 * EventBus events are posted so that list screens can refresh.
 */
package com.milavan.cainiaostation.fragments;

import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.milavan.cainiaostation.activitys.presenter.impl.CrowdSourceEvaluatePresentImpl;
import com.milavan.cainiaostation.activitys.view.ICrowdSourceEvaluateView;
import com.milavan.cainiaostation.eventbus.event.CourierWorkingUpdateEvent;
import com.milavan.cainiaostation.eventbus.event.SelfPickBagesListUpdateEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateData;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.ThumbnailsUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StationCrowdSourceEvaluateFragmentStation extends BaseStationFragment implements ICrowdSourceEvaluateView {

    /**
     * The presenter is created here, before onViewCreated runs, so every later step and
     * getMtopBusiness/getPresenter can reach mPresent.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.st_fragment_crowdsource_evaluate, container, false);
        mPresent = new CrowdSourceEvaluatePresentImpl(getActivity(), this);
        return view;
    }

    LinearLayout mTipsLayout;
    ImageView mEvaluateGoodImage, mEvaluateGeneralImage, mEvaluateBadImage;
    TextView mEvaluateGoodText, mEvaluateGeneralText, mEvaluateBadText;

    LinearLayout finishLayout;
    Button finishButton;

    AnyImageView mHeadImageView;
    LinearLayout mEvaluateGoodLayout, mEvaluateBadLayout, mEvaluateGeneralLayout;
    Button mCommitButton;

    /**
     * The loading overlay, with its retry and return buttons and its error text. beginLoadDate,
     * successLoading and getInfoError switch their visibility.
     */
    RelativeLayout loadingLayout;
    Button againButton, returnButton;
    TextView loadErrorText;

    TextView mInvitorName;
    LocalBroadcastManager lbm;

    /**
     * Looks views up through getView(), so this must run in onViewCreated or later. Only the three
     * rating layouts get their listener here; every other listener is set in initView.
     */
    private void findViews() {
        mTipsLayout = (LinearLayout) getView().findViewById(R.id.crowdsource_evaluate_impress_tips_layout);
        mEvaluateGoodImage = (ImageView) getView().findViewById(R.id.crowdsource_evaluate_good_image);
        mEvaluateGeneralImage = (ImageView) getView().findViewById(R.id.crowdsource_evaluate_general_image);
        mEvaluateBadImage = (ImageView) getView().findViewById(R.id.crowdsource_evaluate_bad_image);

        mEvaluateGoodText = (TextView) getView().findViewById(R.id.crowdsource_evaluate_good_textview);
        mEvaluateGeneralText = (TextView) getView().findViewById(R.id.crowdsource_evaluate_general_textview);
        mEvaluateBadText = (TextView) getView().findViewById(R.id.crowdsource_evaluate_bad_textview);

        mHeadImageView = (AnyImageView) getView().findViewById(R.id.crowdsource_evaluate_inviter_image);
        mInvitorName = (TextView) getView().findViewById(R.id.crowdsource_evaluate_invitate_name);

        mEvaluateGoodLayout = (LinearLayout) getView().findViewById(R.id.crowdsource_evaluate_good_layout);
        mEvaluateBadLayout = (LinearLayout) getView().findViewById(R.id.crowdsource_evaluate_bad_layout);
        mEvaluateGeneralLayout = (LinearLayout) getView().findViewById(R.id.crowdsource_evaluate_general_layout);
        mCommitButton = (Button) getView().findViewById(R.id.crowdsource_evaluate_submit_button);

        finishLayout = (LinearLayout) getView().findViewById(R.id.crowdsource_evaluate_finish_layout);
        finishButton = (Button) getView().findViewById(R.id.crowdsource_evaluate_finish);

        loadingLayout = (RelativeLayout) getView().findViewById(R.id.crowdsource_evaluate_loading_layout);
        againButton = (Button) getView().findViewById(R.id.crowdsource_evaluate_loading_button);
        returnButton = (Button) getView().findViewById(R.id.crowdsource_evaluate_loading_button_return);
        loadErrorText = (TextView) getView().findViewById(R.id.crowdsource_evaluate_loading_text);

        // Each rating layout's tag must be a String holding its index, because mClickListener
        // casts the tag to String and parses it with Integer.valueOf.
        mEvaluateGoodLayout.setOnClickListener(mClickListener);
        mEvaluateBadLayout.setOnClickListener(mClickListener);
        mEvaluateGeneralLayout.setOnClickListener(mClickListener);
    }

    private Long stationId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views must exist before beginLoadDate shows the loading overlay.
        // Arguments must be read before getLatestInfo sends proxyOrderCode and stationId.
        // typeLayouts must be filled before setEvaluateLayoutClicked can index it.
        findViews();
        beginLoadDate();
        initTitleBar();
        getArgumentsData();
        initData();
        getLatestInfo();
        initView();
        initBroadcast();
    }

    private void initData() {
        // List position equals rating type: 0 good, 1 general, 2 bad. This is the same numbering
        // that setEvaluateLayoutBackground uses.
        typeLayouts.add(mEvaluateGoodLayout);
        typeLayouts.add(mEvaluateGeneralLayout);
        typeLayouts.add(mEvaluateBadLayout);
    }

    private void initBroadcast() {
        lbm = LocalBroadcastManager.getInstance(getActivity());
    }

    private void getLatestInfo() {

        // Highlights type 0 by default. This matches the initial value 0 of selectedEvaluateType,
        // so the first tap on another rating un-highlights the right layout.
        setEvaluateLayoutBackground(true, 0);

        //获取最新的评价信息
        if (proxyOrderCode == null) {
            ToastUtil.show(getActivity(), R.string.entrust_toast_proxyorder_code_error);
        } else {
            setCommitButtonStatus(false);
            // The presenter reports back through this class's ICrowdSourceEvaluateView methods,
            // such as setEvaluateTipsConstans, refreshTipsByLatestInfo and getInfoError.
            mPresent.requestLatestEvaluateInfo(proxyOrderCode, stationId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    CrowdSourceEvaluatePresentImpl mPresent;

    private void getArgumentsData() {
        Bundle data = getArguments();
        if (data != null) {
            // Bundle.getLong yields 0 when the key is absent. stationId stays null only when there
            // are no arguments at all.
            this.stationId = data.getLong("station_id");
            this.proxyOrderCode = data.getString("entrust_order_id");
        }
    }

    private void initTitleBar() {
        // The cast ties this fragment to EntrustOrderActivity; any other host activity throws
        // ClassCastException here.
        EntrustOrderActivity activity = (EntrustOrderActivity) getActivity();
        activity.initTitleBar(R.string.entrust_order_evaluate_title, true, false);
    }

    private void initView() {
        // Stays disabled until setEvaluateTipsConstans delivers the tip texts and enables it.
        mCommitButton.setEnabled(false);
        mHeadImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to preview until setHeadImage has stored a URL. The stored URL
                // is passed through ThumbnailsUtil.getCustomCdnThumbURL with 400 before opening
                // the preview.
                if (mHeadUrl != null) {
                    PicturePreviewActivity.start(getActivity(), ThumbnailsUtil.getCustomCdnThumbURL(mHeadUrl, 400));
                }
            }
        });
        mCommitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The statistics event name depends on which side the presenter reports the user
                // is on. The event is logged even when the submit then fails on a null order code.
                if(mPresent.ismIsClient()){
                    MilavanStatistics.ctrlClick("recruit_evaluatesubmit");
                }else{
                    MilavanStatistics.ctrlClick("mymission_evaluatesubmit");
                }


                if (proxyOrderCode == null) {
                    ToastUtil.show(getActivity(), "评价失败！");
                } else {
                    // The submitted data carries the current rating index (0 to 2) and the
                    // selectedTips list of tip indexes, in the order they were selected.
                    CrowdSourceEvaluateData data = new CrowdSourceEvaluateData();
                    data.setSelectedEvaluateTypeIndex(selectedEvaluateType);
                    data.setPingjiaIndexs(selectedTips);
                    data.setProxyOrderCode(proxyOrderCode);
                    data.setStationId(stationId);
                    mPresent.onSubmitEvaluate(data);
                }
            }
        });
        againButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the start-up request: it shows the loading overlay again,
                // re-highlights type 0, and asks the presenter once more.
                beginLoadDate();
                getLatestInfo();
            }
        });
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    private String proxyOrderCode;

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Example: with type 0 selected, tapping the layout tagged "2" sets good back to
            // normal, highlights bad, and then stores 2.
            int index = Integer.valueOf((String) view.getTag());
            resetOtherEvaluateLayout();
            setEvaluateLayoutBackground(true, index);
            selectedEvaluateType = index;
        }
    };

    private int selectedEvaluateType;

    private void resetOtherEvaluateLayout() {
        // selectedEvaluateType still holds the previous choice here, because mClickListener
        // updates it only after this call.
        int normalIndex = selectedEvaluateType;
        setEvaluateLayoutBackground(false, normalIndex);
    }


    @Override
    public void setName(String name) {
        mInvitorName.setText(name);
    }

    @Override
    public void getInfoError() {
        // Keeps the loading overlay visible but adds the error text plus the retry and return
        // buttons.
        mProgressDialog.dismissDialog();
        loadErrorText.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        againButton.setVisibility(View.VISIBLE);
        returnButton.setVisibility(View.VISIBLE);
    }


    public void successLoading() {//加载完成后才加载tips和数据
        // Hides the whole loading overlay. showImpressTips calls this first, so the screen is
        // revealed only once the tips arrive.
        mProgressDialog.dismissDialog();
        loadErrorText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        againButton.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);
    }

    public void beginLoadDate() {
        mProgressDialog.showDialog();
        loadingLayout.setVisibility(View.VISIBLE);
        againButton.setVisibility(View.GONE);
        loadErrorText.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);
    }

    @Override
    public void refreshTipsByLatestInfo() {
        showImpressTips();
    }

    @Override
    public void setEvaluateLayoutClicked(int type) {
        // performClick runs mClickListener, so a restored rating goes through the same
        // reset-and-highlight path as a tap. type must be 0 to 2, or get throws
        // IndexOutOfBoundsException.
        typeLayouts.get(type).performClick();
    }

    private boolean buttonStatus = false;

    @Override
    public void setCommitButtonStatus(boolean status) {
        buttonStatus = true;
    }

    @Override
    public void evaluateError() {
        // Shows the finish panel; its button closes the host activity.
        finishLayout.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                    getActivity().finish();
            }
        });
    }


    @Override
    public void setEvaluateTipsConstans(List<String> tipsList) {
        // Only stores the texts. Buttons are built later, when refreshTipsByLatestInfo calls
        // showImpressTips.
        allTips = tipsList;
        mCommitButton.setEnabled(true);

    }

    private List<String> allTips;

    private LinearLayout mLinearLayout;
    private List<Integer> selectedTips = new ArrayList<>();
    private List<Integer> unselectedTips = new ArrayList<>();

    private void showImpressTips() {
        // With a null tip list, the loading overlay is still dismissed, but no tip buttons are
        // built.
        successLoading();
        if (allTips == null) {
            return;
        }
        int sum = allTips.size();
        // one row per TIPS_EACH_LINE_NUMBER tips; the last pass holds the remainder, if any
        int needLayoutCount = sum / TIPS_EACH_LINE_NUMBER;
        for (int l = 0; l <= needLayoutCount; l++) {
            mLinearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (sum > 0) {
                params.setMargins(0, DensityUtil.dip2px(getActivity(), 10.0F), 0, 0);
            }
            params.gravity = Gravity.CENTER;
            mLinearLayout.setLayoutParams(params);
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            int realEachLineCount = sum >= TIPS_EACH_LINE_NUMBER ? TIPS_EACH_LINE_NUMBER : sum;
            // With an exact multiple, such as 6 tips, the final pass finds sum 0 and stops. The
            // row created in that pass is never added, so no empty row appears.
            if (realEachLineCount == 0) {
                break;
            }
            for (int i = 0; i < realEachLineCount; i++) {
                Button mButton = new Button(getActivity());
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 100.0F), DensityUtil.dip2px(getActivity(), 40.0F));
                buttonParams.gravity = Gravity.CENTER_VERTICAL;
                if (i != 0) {
                    buttonParams.setMargins(DensityUtil.dip2px(getActivity(), 10.0F), 0, 0, 0);
                }
                mButton.setLayoutParams(buttonParams);
                mButton.setBackgroundResource(R.drawable.crowdsource_evaluate_tips_normal);
                // The global tip index is row times 3 plus column. It indexes allTips, and because
                // buttons are appended in this same order, it also equals the button's position in
                // tipsButtons.
                int tag = i + l * TIPS_EACH_LINE_NUMBER;
                mButton.setTag(tag);
                mButton.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_type_selected_button_select_color));
                mButton.setText(allTips.get(tag));
                mButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Button mButton = (Button) view;
                        Integer value = (Integer) mButton.getTag();
                        // value is an Integer, so remove(value) removes by object, not by
                        // position. Each tip index moves between selectedTips and unselectedTips,
                        // and is never in both lists.
                        if (selectedTips.contains(value)) {
                            // Deselecting restyles the button before removing it from
                            // selectedTips. If three were selected, the count is still 3 when
                            // isTipsButtonFull is checked, which lets the other buttons be
                            // re-enabled.
                            resetTipsButtonStatus(false, mButton);
                            selectedTips.remove(value);
                            unselectedTips.add(value);
                        } else {
                            // Selecting adds the tip first, so the third selection makes
                            // isTipsButtonFull true and disables the rest.
                            selectedTips.add(value);
                            unselectedTips.remove(value);
                            resetTipsButtonStatus(true, mButton);
                        }
                    }
                });
                mLinearLayout.addView(mButton);
                tipsButtons.add(mButton);
                unselectedTips.add(tag);
            }
            mTipsLayout.addView(mLinearLayout);
            sum -= TIPS_EACH_LINE_NUMBER;
        }
    }

    /**
     * At most 3 tips per row, and at most 3 tips selected at once.
     */
    private final int TIPS_EACH_LINE_NUMBER = 3;
    private final int TIPS_MAX_LIMITE = 3;
    private List<Button> tipsButtons = new ArrayList<>();
    private void resetTipsButtonStatus(boolean selected, Button mButton) {
        setTipsButtonStatus(mButton, selected ? ButtonStatus.PRESSED : ButtonStatus.NORAML);
        // Other buttons change only at the limit. Example: with {0,2} selected, tapping 4 makes
        // three selections and disables every unselected button. Tapping 2 afterwards restores
        // those buttons to normal, and button 2 itself is restyled directly.
        if (isTipsButtonFull()) {
            modifyOtherButtonStatis(!selected);
        }
    }

    private void modifyOtherButtonStatis(boolean value) {
        Iterator<Integer> it = unselectedTips.iterator();
        while (it.hasNext()) {
            Integer index = it.next();
            // unselectedTips holds global tip indexes, which match positions in tipsButtons.
            Button mButton = tipsButtons.get(index);
            setTipsButtonStatus(mButton, value ? ButtonStatus.NORAML : ButtonStatus.DISABLED);
        }
    }

    enum ButtonStatus {
        NORAML, PRESSED, DISABLED
    }

    public void setTipsButtonStatus(Button mButton, ButtonStatus status) {
        // PRESSED leaves clickability untouched, so a selected tip can always be tapped again to
        // deselect it. Only DISABLED blocks clicks, and NORAML restores them.
        switch (status) {
            case NORAML:
                mButton.setClickable(true);
                mButton.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_type_selected_button_select_color));
                mButton.setBackgroundResource(R.drawable.crowdsource_evaluate_tips_normal);
                break;
            case PRESSED:
                mButton.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_impress_text_pressed));
                mButton.setBackgroundResource(R.drawable.crowdsource_evaluate_tips_selected);
                break;
            case DISABLED:
                mButton.setClickable(false);
                mButton.setTextColor(getResources().getColor(R.color.crowdsource_evaluate_impress_text_disabled));
                mButton.setBackgroundResource(R.drawable.crowdsource_evaluate_tips_disabled);
                break;
        }
    }

    private boolean isTipsButtonFull() {
        return selectedTips.size() >= TIPS_MAX_LIMITE;
    }

    private List<LinearLayout> typeLayouts = new ArrayList<>();

    @Override
    public void setLastEvaluateTips(int[] selectedIndexs) {
        // Each index goes through performClick, so restoring follows the toggle and limit rules.
        // An index given twice is toggled back off. Indexes must be below tipsButtons.size(), so
        // the tips must already be built.
        for (int i = 0; i < selectedIndexs.length; i++) {
            Button mButton = tipsButtons.get(selectedIndexs[i]);
            mButton.performClick();
        }
    }

    private String mHeadUrl;

    @Override
    public void setHeadImage(String url) {
        // The URL is kept for the preview opened by tapping the head image.
        mHeadUrl = url;
        STImageLoaderSupport.getInstance().loadImage(mHeadImageView, mHeadUrl);

    }


    @Override
    public void switchToCompleteFragment() {
        // A sticky post stays stored in EventBus, so a list screen that subscribes after this
        // fragment is gone still receives the update.
        upDateList();
        EntrustOrderActivity activity = (EntrustOrderActivity) getActivity();
        activity.orderCompleted(proxyOrderCode, stationId);
    }

    @Override
    public void finishActivity() {
        upDateMyTaskList();
        getActivity().finish();
    }

    public void upDateMyTaskList() {
        // The position defaults to -1 when the launching intent carried no such extra.
        int position = getActivity().getIntent().getIntExtra("is_courier_item_position", -1);
        CourierWorkingUpdateEvent event = new CourierWorkingUpdateEvent(4, position);
        EventBus.getDefault().postSticky(event);
    }

    public void upDateList() {
        SelfPickBagesListUpdateEvent event = new SelfPickBagesListUpdateEvent(4);
        event.proxyOrderStatus = 3;
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Returns null if asked before onCreateView has created the presenter.
        return mPresent == null ? null : mPresent.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    @Override
    public void setEvaluateLayoutBackground(boolean status, int type) {
        // Types outside 0 to 2 change nothing. Each type has its own selected colour, while all
        // three share one normal colour.
        if (type == 0) {
            mEvaluateGoodImage.setImageResource(status ? R.drawable.crowdsource_evaluate_good_selected : R.drawable.crowdsource_evaluate_good_normal);
            mEvaluateGoodText.setTextColor(getResources().getColor(status ? R.color.crowdsource_evaluate_type_selected_color : R.color.crowdsource_evaluate_type_normal_color));
        } else if (type == 1) {
            mEvaluateGeneralImage.setImageResource(status ? R.drawable.crowdsource_evaluate_general_selected : R.drawable.crowdsource_evaluate_general_normal);
            mEvaluateGeneralText.setTextColor(getResources().getColor(status ? R.color.crowdsource_evaluate_type_selected_color_normal : R.color.crowdsource_evaluate_type_normal_color));
        } else if (type == 2) {
            mEvaluateBadImage.setImageResource(status ? R.drawable.crowdsource_evaluate_bad_selected : R.drawable.crowdsource_evaluate_bad_normal);
            mEvaluateBadText.setTextColor(getResources().getColor(status ? R.color.crowdsource_evaluate_type_selected_color_bad : R.color.crowdsource_evaluate_type_normal_color));
        }
    }
}
