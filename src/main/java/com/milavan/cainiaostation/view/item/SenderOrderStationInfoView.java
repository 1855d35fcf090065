/*
 * Fills a station card on the send order detail page from an MBStationBasicDTO: it shows the name,
 * address, phone and office hours, the tag group and a button that opens a map. bindViewsById
 * stores the child views in fields, and setValue then writes to them, so setValue needs
 * bindViewsById to have run first or it would dereference null fields. Each setValue call also
 * installs a fresh click listener on the map button. That listener builds a map page URL from the
 * station's coordinates and id and sends it through YzRouter.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonlibrary.view.SentPackageTagGroupView;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 寄件详情（寄件收件详情）的寄件驿站信息
 *
 */
public class SenderOrderStationInfoView extends BaseItemView<MBStationBasicDTO> {

    private TextView mNameTv;
    private TextView mAddressTv;
    private TextView mPhoneTv;
    private TextView mOfficeTimeTv;
    private View mOpenMapView;
    private SentPackageTagGroupView mTagView;

    public SenderOrderStationInfoView(Context context) {
        super(context);
    }

    public SenderOrderStationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SenderOrderStationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.st_send_detail_station_info_view;
    }

    @Override
    protected void bindViewsById(View rootView) {
        mNameTv = (TextView) rootView.findViewById(R.id.station_name);
        mAddressTv = (TextView) rootView.findViewById(R.id.station_address);
        mPhoneTv = (TextView) rootView.findViewById(R.id.station_phone);
        mOfficeTimeTv = (TextView) rootView.findViewById(R.id.station_office_time);
        mOpenMapView = rootView.findViewById(R.id.station_open_map);
        mTagView = (SentPackageTagGroupView)rootView.findViewById(R.id.station_tag);
    }

    @Override
    public void setValue(MBStationBasicDTO data, int position) {
        if (data == null) {
            return;
        }

        // A value that StringUtil counts as blank becomes "", so the label is cleared instead of
        // showing that value. For example, a null or whitespace-only name shows an empty label.
        String name = StringUtil.isBlank(data.getStationName())? "" : data.getStationName();
        mNameTv.setText(name);

        String address = StringUtil.isBlank(data.getStationAddress())?"":data.getStationAddress();
        mAddressTv.setText(address);

        String phone = StringUtil.isBlank(data.getMobile())?"":data.getMobile();
        // The prefix is always kept, so a blank mobile still renders as "电话：" with nothing after
        // it.
        mPhoneTv.setText(String.format("电话：%s", phone));

        String officeTime = StringUtil.isBlank(data.getOfficeTime())?"":data.getOfficeTime();
        mOfficeTimeTv.setText(String.format("时间：%s", officeTime));

        // These values are copied into finals so the listener below captures this bind's station.
        // A later setValue replaces the listener, and with it these values. Latitude and longitude
        // are boxed Doubles, so either can be null, and they are passed on unchanged.
        final long stationId = data.getStationId();
        final Double latitude = data.getLatitude();
        final Double longitude = data.getLongitude();

        mOpenMapView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到驿站地图页面
                Map<String, Object> params = new HashMap<>();
                params.put("Lat", latitude);
                params.put("Lng", longitude);
                params.put("stationId", stationId);
                // The "Lat", "Lng" and "stationId" entries go to StationH5Util together with the
                // map page URL entry. The resulting string is opened through the router.
                String url = StationH5Util.getUrl(getContext(), UrlEnvEnum.STATION_MAP_PAGE_URL, params);
                YzRouter.from(getContext()).toUri(url);
            }
        });

        // The tag group receives the whole DTO rather than single fields.
        mTagView.setValue(data);
    }
}
