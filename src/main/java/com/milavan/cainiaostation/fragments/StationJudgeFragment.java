/*
 * Fragment that shows one finished delivery task (the worker's photo, name, gender, time taken and
 * fee) and lets the user rate it with stars, pick up to three tags, write a short message and
 * submit. On view creation, initData asks the presenter for the order detail, and the presenter
 * feeds the result back through refEvaluateDetailView. A rating change lists the tags for that
 * score and starts the hide animation that the resume runnable prepared; when it ends,
 * ViewTranslateAnimation hides the detail block and onSubmit reveals the submit button. Submitting
 * sends an EvaluateSubmitInfo through the presenter, and submitDetailViewCallback then broadcasts
 * a reload URL and leaves the page.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.EvaluateOrderDetailPresentImpl;
import com.milavan.cainiaostation.activitys.view.IEvaluateDetailView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.EvaluateOrderDetailDTO;
import com.milavan.cainiaostation.net.param.EvaluateSubmitInfo;
import com.milavan.cainiaostation.net.request.EvaluateOrderBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.akp;

/**
 * The fragment is its own listener for the message text, the submit and contact buttons and the
 * rating bar, and it is also the presenter's view, so all UI state lives in these fields.
 */
public class StationJudgeFragment extends BaseStationFragment implements TextWatcher, View.OnClickListener, RatingBar.OnRatingBarChangeListener, IEvaluateDetailView {

    /**
     * Read from the "station_id" argument; it stays 0 when no arguments were passed, and it is
     * sent both with the detail request and with the submission.
     */
    private long stationId;
    public static final String TAG = "StationJudgeFragment";
    /**
     * Stays null until the delayed runnable has run, and startAnimation does nothing while it is
     * null.
     */
    private TranslateAnimation hidAnimation;
    /**
     * Null until the presenter calls refEvaluateDetailView, which is why the rating and contact
     * handlers check it before use.
     */
    private EvaluateOrderDetailDTO detailDTO;
    EvaluateOrderBusiness business;
    FrameLayout collectDetailMainLayout;
    RelativeLayout layout_head;
    LinearLayout collectDetailLayout;
    LinearLayout gradeMainLayout;
    LinearLayout collectTagLayout;
    LinearLayout tagDetailLayout;
    AnyImageView headPhotoView;
    ImageView genderView;
    TextView headName;
    TextView detailTimeView;
    TextView detailMoneyView;
    RatingBar ratingBar;
    EditText messageView;
    RelativeLayout messageLayout;
    TextView ratingMark;
    TextView tagView;
    LinearLayout lineLayout;
    EvaluateOrderDetailPresentImpl presenter;
    RelativeLayout submitLayout;
    private String proxyOrderCode;
    /**
     * Set by the first rating change and read by onSubmit after the hide animation to choose which
     * bottom layout to show.
     */
    private boolean submit = false;
    /**
     * Keys of the currently selected tags, sent as tagIds on submit; cleared on every rating
     * change because each score offers its own tag set.
     */
    private List<String> selTagList = new ArrayList<>();
    /**
     * Number of selected tags, kept in step with selTagList and capped at three by TagsOnClick.
     */
    private int clickNum = 0;
    TextView inputSizeView;
    TextView timeCompanyView;
    TextView moneyCompanyView;
    private RelativeLayout moneyLayout;
    private RelativeLayout sendTimeLayout;
    RelativeLayout notPayLayout;
    private static final int ANIMATION_TIME = 300;
    private static final int THREAD_DELAY_TIME = 300;
    private Handler handler = new Handler();
    /**
     * Builds the hide animation only after a delay, so the layouts have been measured and getY and
     * getHeight are real. For example, with the main layout at y 400 and the detail block 150
     * high, start is 250 and the end is 100, so the block slides up 150 pixels; setFillAfter keeps
     * it at its end position.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //布局高度 -动画的偏移量.
            float start = collectDetailMainLayout.getY()  - collectDetailLayout.getHeight();
            float destTop = start - collectDetailLayout.getHeight();
            hidAnimation = new TranslateAnimation(0, 0, start, destTop);
            hidAnimation.setDuration(ANIMATION_TIME);
            hidAnimation.setFillAfter(true);
        }
    };
    View mContactLayout;
    View mContactMessageView;
    View mContactCallView;

    /**
     * Map key under which refEvaluateDetailView shows the written message next to the chosen tags;
     * it must be numeric because addTagViews parses each key with Integer.valueOf and uses it as
     * the view id.
     */
    private static final String MARKET_STAUTS = "9999";

    /**
     * Action and extra key of the broadcast sent after submitting, which carries the task list URL
     * to reload.
     */
    private static final String COMMON_RELOAD_URL_ACTION = "com.milavan.wireless.webview.RELOAD_URL_ACTION";
    private static final String LOAD_URL_KEY = "new_url_key";
    private static final String COMMON_RELOAD_ACTION = "com.milavan.wireless.webview.RELOAD_ACTION";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_crowd_source_judge_page, container, false);
        setPageName("Page_CNCrowdSourceEvaluate");
        setSpmCntValue("a312p.8077532");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        // Whole-star steps keep the rating an integer, so the floor in onRatingChanged and the int
        // cast in onClick give the same score.
        ratingBar.setStepSize(1.0f);
        submitLayout.setOnClickListener(this);
    }

    private void initData() {
        clickNum = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            stationId = bundle.getLong("station_id");
            proxyOrderCode = bundle.getString("entrust_order_id");
        }
        // The business object is taken from the presenter so that getMtopBusiness returns the same
        // request object the presenter uses.
        presenter = StationInjectContainer.getEvaluateDetailRequest(getActivity());
        business = (EvaluateOrderBusiness) presenter.getBusiness();
        presenter.getEvaluateOrderDetail(stationId, proxyOrderCode);
        presenter.setView(this);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable is posted again on every resume and removed in onPause, so it never runs
        // while the fragment is paused; a rating given within 300 ms of resuming finds
        // hidAnimation still null on the first visit and skips the animation.
        handler.postDelayed(runnable, THREAD_DELAY_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Attaches ViewTranslateAnimation so that the end of the slide hides the detail block and
     * calls onSubmit.
     */
    private void startAnimation() {
        if (hidAnimation != null) {
            hidAnimation.setAnimationListener(new ViewTranslateAnimation());
            collectDetailLayout.startAnimation(hidAnimation);
            hidAnimation.startNow();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Selection is reset before the new tags are drawn. Each redraw also creates fresh
        // TagsOnClick listeners, so no tag keeps an old selected state.
        submit = true;
        selTagList.clear();
        clickNum = 0;
        // 0 表示未选星级，1-5 为所选星级
        if (detailDTO != null) {
            // An order not yet rated shows the message box and slides away the detail block; an
            // order already rated shows only the grade and tags.
            if (!detailDTO.isCommented()){
                messageLayout.setVisibility(View.VISIBLE);
                gradeMainLayout.setVisibility(View.VISIBLE);
                collectTagLayout.setVisibility(View.VISIBLE);
                // 给评价页面添加动画，但是评价之后的订单详情页面正常显示
                startAnimation();
            } else {
                gradeMainLayout.setVisibility(View.VISIBLE);
                collectTagLayout.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.GONE);
            }
            // With whole-star steps a rating of 3.0 gives score 3, whose star text becomes the
            // label. Score 0 clears the tag rows and adds no new ones.
            int score = (int)Math.floor(rating);
            switch (score) {
                case 0:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    tagDetailLayout.removeAllViews();
                    break;
                case 1:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    break;
                case 2:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    break;
                case 3:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    break;
                case 4:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    break;
                case 5:
                    ratingMark.setText(detailDTO.getStarConstants().get(score));
                    break;
            }
            if (score > 0) {
                addTagViews(detailDTO.getTagConstants().get(score), detailDTO.isCommented());
            }
        }
    }

    @Override
    public void refEvaluateDetailView(EvaluateOrderDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
        //工人的头像、性别，时间，金额
        if (detailDTO.getGender() == 2) {
            genderView.setBackgroundResource(R.drawable.st_crowd_source_gender_icon_female);
        } else {
            genderView.setBackgroundResource(R.drawable.st_crowd_source_gender_icon_male);
        }
        headName.setText(detailDTO.getTargetName());
        STImageLoaderSupport.getInstance().loadImage(headPhotoView,detailDTO.getTargetPicURL());

        // consumedHours 为空时展示不付费布局
        if (TextUtils.isEmpty(detailDTO.getConsumedHours())){
            moneyLayout.setVisibility(View.GONE);
            sendTimeLayout.setVisibility(View.GONE);
            notPayLayout.setVisibility(View.VISIBLE);
        } else {
            String consumedHours = detailDTO.getConsumedHours();
            // When the hours unit text appears after the first character, the last two characters
            // are cut off and the rest is shown as the number, with the unit in its own view. The
            // day unit cuts one character. If neither unit is found, the time view keeps its
            // layout text.
            if (consumedHours.indexOf(getResources().getString(R.string.st_hours_time_txt)) > 0) {
                String hoursString = consumedHours.substring(0, consumedHours.length() - 2);
                detailTimeView.setText(hoursString);
                timeCompanyView.setText(getResources().getString(R.string.st_hours_time_txt));
            } else if (consumedHours.indexOf(getResources().getString(R.string.st_evaluate_day_txt)) > 0) {
                String dayString = consumedHours.substring(0, consumedHours.length() - 1);
                detailTimeView.setText(dayString);
                timeCompanyView.setText(getResources().getString(R.string.st_evaluate_day_txt));
            }
            // The double is shown as Java prints it, so a fee of 12 appears as "12.0" and 12.5 as
            // "12.5".
            double money = detailDTO.getFee();
            detailMoneyView.setText(money + "");
            moneyCompanyView.setText(getResources().getString(R.string.st_money_company_txt));
        }

        //如果已经评价过，显示评价的结果.
        if (detailDTO.isCommented()) {
            ratingBar.setRating(detailDTO.getScore());
            ratingBar.setFocusable(false);
            ratingBar.setClickable(false);
            ratingBar.setIsIndicator(true);

            if (detailDTO.isCommented()) {
                // Maps each stored tag id to its text in the tag set for the stored score, and
                // adds the written message under the 9999 key. The tags then appear in HashMap
                // iteration order rather than the order they were chosen.
                Map<String, String> tagConstantMap = detailDTO.getTagConstants().get(detailDTO.getScore());
                List<String> selectedTagsIdList = detailDTO.getSelectedTagIds();
                Map<String, String> selectConstantMap = new HashMap<>();
                for (String id : selectedTagsIdList) {
                    selectConstantMap.put(id, tagConstantMap.get(id));
                }
                if (!TextUtils.isEmpty(detailDTO.getEvalText())) {
                    selectConstantMap.put(MARKET_STAUTS, detailDTO.getEvalText());
                }
                addTagViews(selectConstantMap, detailDTO.isCommented());
                ratingMark.setText(detailDTO.getStarConstants().get(detailDTO.getScore()));
            }
        } else {
            ratingBar.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void submitDetailViewCallback(boolean isSuccess) {
        // Success and failure lead to the same steps after the toast: the task list is reloaded
        // and the page is closed.
        if (isSuccess) {
            Toast.makeText(getActivity(),getResources().getString(R.string.st_evaluate_commit_success_txt),Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(),getResources().getString(R.string.st_evaluate_commit_failed_txt),Toast.LENGTH_SHORT).show();
        }
        // The broadcast hands the task list URL to whatever listens for the reload action, so that
        // list can refresh after the evaluation.
        String url = StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_ZB_TASK_LISTL_URL);
        Intent mIntent = new Intent();
        mIntent.setAction(COMMON_RELOAD_URL_ACTION);
        mIntent.putExtra(LOAD_URL_KEY, url);
        getActivity().sendBroadcast(mIntent);
        getActivity().onBackPressed();
    }

    @Override
    public void requestError(BaseErrorEvent errorEvent) {
        // After a failed request the rating bar is locked, so no new rating can be given, and the
        // server message is shown.
        ratingBar.setIsIndicator(true);
        Toast.makeText(getActivity(),errorEvent.getErrorEvent().getRetMsg(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.st_crowd_source_judgepage_submit) {
            // A rating of 0 means no star was chosen, so the user is prompted instead of
            // submitting.
            int rating = (int) ratingBar.getRating();
            if (rating > 0) {
                EvaluateSubmitInfo info = new EvaluateSubmitInfo();
                info.setScore(rating);
                // The list field itself is passed, holding the keys of the currently selected
                // tags.
                info.setTagIds(selTagList);
                info.setEvalText(messageView.getText().toString());
                info.setProxyOrderCode(proxyOrderCode);
                info.setStationId(stationId);
                presenter.submitEvaluateDetail(info);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.st_evaluate_number_txt), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.st_crowd_source_judgepage_contact_message) {
            // The message and call buttons both need a non-blank mobile number from the loaded
            // detail, and show a toast otherwise.
            MilavanStatistics.ctrlClick("Contact_button","button","短信");
            if (detailDTO == null || StringUtil.isBlank(detailDTO.getMobile())) {
                showToast("没有手机号");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + detailDTO.getMobile()));
            // Starting the SMS screen can throw if no app handles the smsto URI, so the exception
            // is caught and printed.
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(id == R.id.st_crowd_source_judgepage_contact_call) {//跳去拨号界面
            MilavanStatistics.ctrlClick("Contact_button","button","电话");
            if (detailDTO == null || StringUtil.isBlank(detailDTO.getMobile())) {
                showToast("没有手机号");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailDTO.getMobile()));
            startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Counts down toward a limit of 10 characters; for example, 7 typed characters show 3
        // remaining. Past 10 characters, the label keeps its last value.
        int size = charSequence.length();
        int inputNum = 10;
        if (size <= inputNum) {
            inputSizeView.setText("剩余" + (inputNum - size) + "个字");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Uses getView, so it must run after onCreateView has returned, which is why onViewCreated
     * calls it.
     */
    private void initView() {
        //各个控件初始化.
        messageView = (EditText) getView().findViewById(R.id.st_et_evaluate_content);
        collectDetailMainLayout = (FrameLayout) getView().findViewById(R.id.st_anim_collect_detail_layout);
        layout_head = (RelativeLayout) getView().findViewById(R.id.st_crowd_source_judgepage_headlayout);
        collectDetailLayout = (LinearLayout) getView().findViewById(R.id.st_collect_stationdetail_layout);
        gradeMainLayout = (LinearLayout) getView().findViewById(R.id.st_grade_main_layout);
        collectTagLayout = (LinearLayout) getView().findViewById(R.id.st_collect_tag_layout);
        tagDetailLayout = (LinearLayout) getView().findViewById(R.id.st_collect_tagdetail_layout);
        headPhotoView = (AnyImageView) getView().findViewById(R.id.st_crowd_source_judgepage_headlayout_photo);
        genderView = (ImageView) getView().findViewById(R.id.st_iv_crowd_source_gender);
        headName = (TextView) getView().findViewById(R.id.st_crowd_source_judgepage_headlayout_name);
        detailTimeView = (TextView) getView().findViewById(R.id.st_crowd_source_judgepage_stationdetail_layout_time);
        detailMoneyView = (TextView) getView().findViewById(R.id.st_crowd_source_judgepage_stationdetail_layout_money);
        ratingBar = (RatingBar) getView().findViewById(R.id.st_crowd_source_judgepage_stationjudge_layout_ratingbar);
        messageLayout = (RelativeLayout) getView().findViewById(R.id.st_evaluate_message_tag_layout);
        ratingMark = (TextView) getView().findViewById(R.id.st_crowd_source_judgepage_taglayout_mark);
        submitLayout = (RelativeLayout) getView().findViewById(R.id.st_crowd_source_judgepage_submit);
        inputSizeView = (TextView) getView().findViewById(R.id.st_tv_evaluate_number);
        timeCompanyView = (TextView) getView().findViewById(R.id.st_tv_time_company);
        moneyCompanyView = (TextView) getView().findViewById(R.id.st_tv_money_company);
        moneyLayout = (RelativeLayout) getView().findViewById(R.id.st_rl_money_layout);
        sendTimeLayout = (RelativeLayout) getView().findViewById(R.id.st_rl_send_time_layout);
        notPayLayout = (RelativeLayout) getView().findViewById(R.id.st_ll_not_pay_layout);
        messageView.addTextChangedListener(this);

        mContactLayout = getView().findViewById(R.id.st_crowd_source_judgepage_contact_layout);
        mContactMessageView = getView().findViewById(R.id.st_crowd_source_judgepage_contact_message);
        mContactCallView = getView().findViewById(R.id.st_crowd_source_judgepage_contact_call);

        mContactMessageView.setOnClickListener(this);
        mContactCallView.setOnClickListener(this);
    }

    /**
     * 动画结束后切换各布局的显示状态
     */
    private void onSubmit() {
        // The true branch follows a rating and shows only the submit button; the false branch
        // restores the detail and contact layouts and hides the tags.
        if (submit) {
            submitLayout.setVisibility(View.VISIBLE);
            mContactLayout.setVisibility(View.GONE);
        } else {
            mContactLayout.setVisibility(View.VISIBLE);
            collectDetailLayout.setVisibility(View.VISIBLE);
            gradeMainLayout.setVisibility(View.VISIBLE);
            collectTagLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lays tags out in wrapping rows inside tagDetailLayout. linewidth is the container's measured
     * width, so the container must already have been measured. Each key must be a numeric string
     * because it becomes the view id, and it is also stored as the view tag for selection.
     */
    private void addTagViews(Map<String, String> tagConstantsMap, boolean checked) {
        int linewidth = tagDetailLayout.getMeasuredWidth();
        tagDetailLayout.removeAllViews();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This one params object is shared by every tag view, giving a 20 pixel left gap between
        // tags.
        lp.setMargins(20, 0, 0, 0);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Set<Map.Entry<String, String>> tags = tagConstantsMap.entrySet();
        Iterator<Map.Entry<String, String>> items = tags.iterator();

        // i only marks the first pass, which creates the first row before any tag is placed.
        int i = 0;
        while (items.hasNext()) {
            if (i == 0) {
                i++;
                lineLayout = new LinearLayout(getActivity());
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setLayoutParams(lineLp);
                tagDetailLayout.addView(lineLayout);

            }
            Map.Entry<String, String> mapItems = items.next();
            String value = mapItems.getValue();
            int key = Integer.valueOf(mapItems.getKey());

            //创建一个textview
            tagView = new TextView(getActivity());
            tagView.setId(key);
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setLayoutParams(lp);
            tagView.setText(value);
            tagView.setTextColor(getResources().getColor(R.color.st_sevices_tag_text_color));
            tagView.setTextSize(13);
            tagView.setTag(mapItems.getKey());


            // Editable tags get their own TagsOnClick, so each tag keeps its own selected flag.
            // Read-only tags are drawn as selected and have no listener.
            if (!checked) {
                tagView.setBackgroundResource(R.drawable.st_ic_evaluate_tag);
                tagView.setOnClickListener(new TagsOnClick());
            } else {
                //当进入已经评价页面时，让customerTag不可点击
                tagView.setBackgroundResource(R.drawable.st_ic_evaluate_tag_sel);
                tagView.setTextColor(getResources().getColor(R.color.st_white));
            }

            // akp.c is called on the tag and then on the current row before their measured widths
            // are read for the fit check.
            akp.c(tagView);
            int measureWidth = tagView.getMeasuredWidth();
            akp.c(lineLayout);
            int currentLineMeasuredWidth = lineLayout.getMeasuredWidth();

            // A tag joins the current row only if at least 20 pixels remain after it. For example,
            // with a width of 600, a row of 450 and a tag of 140, 10 remain, so the tag starts a
            // new row with a 20 pixel top margin.
            int restwidth = linewidth - (measureWidth + currentLineMeasuredWidth);
            if (restwidth >= 20) {
                lineLayout.addView(tagView);
            } else {
                lineLayout = null;
                LinearLayout.LayoutParams newLinepl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 20, 0, 0);
                lineLayout = new LinearLayout(getActivity());
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setLayoutParams(newLinepl);
                lineLayout.addView(tagView);
                tagDetailLayout.addView(lineLayout);
            }
        }
    }

    /**
     * Toggles one tag. Deselecting always works, but selecting is ignored once three tags are
     * selected; after one is deselected, another can be chosen.
     */
    class TagsOnClick implements View.OnClickListener {

        boolean isClick = false;

        @Override
        public void onClick(View view) {
            MilavanStatistics.ctrlClick("Customevaluation");
            TextView tagText = (TextView) view;
            if (isClick) {
                clickNum--;
                isClick = false;
                tagText.setBackgroundResource(R.drawable.st_ic_evaluate_tag);
                tagText.setTextColor(getResources().getColor(R.color.st_sevices_tag_text_color));
                // The view tag holds the tag key string, so the same string is removed from the
                // selected list.
                String data = (String) view.getTag();
                selTagList.remove(data);
            } else {
                if (clickNum != 3) {
                    clickNum++;
                    isClick = true;
                    tagText.setBackgroundResource(R.drawable.st_ic_evaluate_tag_sel);
                    tagText.setTextColor(getResources().getColor(R.color.st_white));
                    String data = (String) view.getTag();
                    selTagList.add(data);
                }
            }
        }
    }

    /**
     * 动画效果
     */
    class ViewTranslateAnimation implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each child of the detail block is cast to RelativeLayout, so every child must be
            // one. The children, then the block and its frame, are hidden before onSubmit switches
            // the bottom layouts.
            for (int i = 0; i < collectDetailLayout.getChildCount(); i++) {
                RelativeLayout child = (RelativeLayout) collectDetailLayout.getChildAt(i);
                child.setVisibility(View.GONE);
                collectDetailLayout.invalidate();
            }
            collectDetailLayout.setVisibility(View.GONE);
            collectDetailMainLayout.setVisibility(View.GONE);
            onSubmit();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
