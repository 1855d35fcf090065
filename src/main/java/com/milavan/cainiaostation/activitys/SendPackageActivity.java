/*
 * Shows the sent-package screen for a station. It reads the stored latitude and longitude and a
 * station id from the launch intent, asks a presenter once for the sent-package data, and places a
 * StationSentFragment built from the result. initData must run before onResume, because the
 * request uses the presenter and coordinates it sets up. The presenter's event bus is registered
 * in onResume and unregistered in onPause. The presenter answers through getSentPackageMessageView
 * on success or requestErrorRefView on failure, and each of these replaces the fragment. The top
 * bar's right button routes to a sent-record page chosen from configuration.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.GetSentPackageMessagePresenterImpl;
import com.milavan.cainiaostation.activitys.view.ISentPackageView;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.commonlibrary.fragment.StationSentFragment;
import com.milavan.commonlibrary.net.dto.SentPackageDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;

import unnamed.WeexConstants;

public class SendPackageActivity extends BaseFragmentActivity implements ISentPackageView {
    private StationSentFragment sentFragment;
    private GetSentPackageMessagePresenterImpl mPresent;
    /**
     * Limits the request to the first onResume, so returning from another screen does not fetch
     * again.
     */
    private boolean hasGetSentPackageMessageRequest;
    private double lat, lng;
    private String mOrderSource;
    private StationTopBar topBar;

    private Context context;
    private SharedPreferences spf;
    private final static String NATIVE_JUMP_PATH = "guoguo://go/stationSentRecord";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.st_activity_send_package);

        initData();
        initView();
        hasGetSentPackageMessageRequest = false;

    }

    private void initView() {
        topBar = (StationTopBar) findViewById(R.id.st_send_package_topbar);
        Drawable rightIcon = context.getResources().getDrawable(R.drawable.st_order_history_list_icon);
        // MULTIPLY with black sets every color channel to zero while keeping the icon's own alpha,
        // so the icon is drawn in black.
        rightIcon.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.st_black),
                PorterDuff.Mode.MULTIPLY));
        topBar.updateRightButton(rightIcon);
        topBar.getRightMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both jump values come from remote configuration, with the constant path and a
                // built-in script address as the defaults.
                String sentRecordPath = OrangeConfigDataUtils.getSentRecordJumpValue(
                        "station_sent_record_weex", NATIVE_JUMP_PATH);
                String sentRecordListPath = OrangeConfigDataUtils.getSentRecordJumpValue(
                        "sent_order_list_path_weex", "https://g.alicdn.com/mcn/app-weex-send-order/0.0.9/src/station-send-package/sent-list.js");
                // A path containing "weex" is opened with the list script address in the extras
                // and an empty parameter string; any other path is opened as it is, with no
                // extras.
                if (sentRecordPath.contains("weex")) {
                    Bundle args = new Bundle();
                    args.putString(WeexConstants.WEEX_LOADING_URL, sentRecordListPath);
                    args.putString(WeexConstants.WEEX_LOADING_PARAM, "");
                    YzRouter.from(context).withExtras(args).toUri(sentRecordPath);
                } else {
                    YzRouter.from(context).toUri(sentRecordPath);
                }
            }
        });
    }

    private void initData() {
        spf = SharePreferenceHelper.getInstance(this).getSharedPreferences();
        mPresent = new GetSentPackageMessagePresenterImpl(getApplicationContext());
        mPresent.setView(this);
        // The coordinates are stored as strings; a missing key falls back to "0", giving 0.0.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LAT_KEY", "0"));
        lng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LON_KEY", "0"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the presenter's business layer
        // receives events only while this screen is in the foreground.
        getPresenter().getBusiness().registeEventBus();
        if (!hasGetSentPackageMessageRequest) {
            hasGetSentPackageMessageRequest = true;
            // getStationIdFromParams runs while the arguments are built, so mOrderSource is
            // already set before the request is issued and before any result becomes a fragment.
            mPresent.getSentPackageMessageRequest(lat, lng, getStationIdFromParams());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        getPresenter().getBusiness().unregisterEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the station id from the intent extras first, otherwise from the data URI's query; a
     * query of stationId=42&orderSource=app yields 42 and sets mOrderSource to "app". Calling
     * toString before Long.valueOf accepts the extra whether it was stored as a number or as text.
     * Any exception ends the lookup: a missing or non-numeric id leaves 0, while a missing
     * orderSource extra after a good id returns that id with mOrderSource unchanged.
     */
    private long getStationIdFromParams() {
        long stationId = 0;
        Intent intent = getIntent();
        try {
            if (intent != null) {
                if (getIntent().hasExtra("stationId")) {
                    stationId = Long.valueOf(getIntent().getExtras().get("stationId").toString());
                    mOrderSource = getIntent().getExtras().get("orderSource").toString();
                } else if (getIntent().getData() != null) {
                    Uri uri = getIntent().getData();
                    stationId = Long.valueOf(uri.getQueryParameter("stationId"));
                    mOrderSource = uri.getQueryParameter("orderSource");
                }
            }
        } catch (Exception e) {
        }
        return stationId;

    }


    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    @Override
    public void getSentPackageMessageView(SentPackageDTO saleTipsListDtos) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        Bundle dataDto = new Bundle();
        dataDto.putSerializable("sent_package_args_key", saleTipsListDtos);
        dataDto.putString("orderSource", mOrderSource);

        sentFragment = new StationSentFragment();
        sentFragment.setArguments(dataDto);
        trans.replace(R.id.st_sent_fragment_layout, sentFragment);
        trans.commit();

    }

    @Override
    public void requestErrorRefView(BaseErrorEvent event) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        Bundle dataDto = new Bundle();
        dataDto.putSerializable("sent_package_args_key", null);

        sentFragment = new StationSentFragment();
        sentFragment.setArguments(dataDto);
        trans.replace(R.id.st_sent_fragment_layout, sentFragment);
        trans.commit();

    }

}
