package com.milavan.commonlibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.view.item.SenderOrderStationInfoView;
import com.milavan.commonlibrary.net.dto.SentPackageDTO;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.STNavHelp;
import com.milavan.commonsharelibrary.utils.StationH5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * The send-package page: the station the package goes from (argument "sent_package_args_key", a
 * SentPackageDTO) and a button that opens the send-order form for it, with the order source
 * ("orderSource"). Without a DTO (the request failed) it shows the load error.
 */
public class StationSentFragment extends Fragment {

    public static final String ARGS_KEY = "sent_package_args_key";
    public static final String ARG_ORDER_SOURCE = "orderSource";
    private static final String SEND_BUTTON_TEXT = "我要寄件";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        final SentPackageDTO dto = args == null ? null : (SentPackageDTO) args.getSerializable(ARGS_KEY);
        final String orderSource = args == null ? null : args.getString(ARG_ORDER_SOURCE);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (dto == null || dto.getStationInfo() == null) {
            TextView error = new TextView(inflater.getContext());
            error.setGravity(Gravity.CENTER);
            error.setText(R.string.list_error);
            root.addView(error, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }
        SenderOrderStationInfoView stationInfoView = new SenderOrderStationInfoView(inflater.getContext());
        stationInfoView.setValue(dto.getStationInfo(), 0);
        root.addView(stationInfoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button send = new Button(inflater.getContext());
        send.setText(SEND_BUTTON_TEXT);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("stationId", dto.getStationInfo().getStationId());
                if (orderSource != null) {
                    params.put(ARG_ORDER_SOURCE, orderSource);
                }
                STNavHelp.gotoWVWebView(getActivity(),
                        StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_SEND_PAGE_URL, params));
            }
        });
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
