/*
 * Tag row for a station: both setValue overloads copy three service flags into a TagHolder.
 * createTag turns each set flag into an entry with a string resource and a colour, then passes the
 * list to setTags with two spaces as the separator. Entries follow a fixed order: kuaidiNoHand,
 * supportAlipay, then standardPrice.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.view.CustomTagView;

import java.util.LinkedList;
import java.util.List;

public class StationTagGroupView extends CustomTagView {

    public StationTagGroupView(Context context) {
        super(context);
    }

    public StationTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationTagGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValue(MBStationBasicDTO basicDTO) {
        createTag(new TagHolder(basicDTO));
    }

    public void setValue(MBStationDTO basicDTO) {
        createTag(new TagHolder(basicDTO));
    }

    private void createTag(TagHolder tagHolder) {
        int greyColor = getResources().getColor(R.color.st_services_tag_background_color);
        int redColor = getResources().getColor(R.color.st_services_tag_stroke_color_red);
        int blueColor = getResources().getColor(R.color.st_services_tag_stroke_color_blue);
        // The first two flags use the blue stroke colour and standardPrice uses the red one; for
        // example, with only supportAlipay and standardPrice set, the list holds two entries, blue
        // then red.
        List<CustomTagView.a> dataList = new LinkedList<CustomTagView.a>();

        if (tagHolder.kuaidiNoHand) {//免填单
            String noHandString = getResources().getString(R.string.station_send_not_write_txt);
            CustomTagView.a tag = new CustomTagView.a(noHandString, blueColor , true);
            dataList.add(tag);
        }

        if (tagHolder.supportAlipay) {//支付宝
            String alipayString = getResources().getString(R.string.station_alipay_txt);
            CustomTagView.a tag = new CustomTagView.a(alipayString, blueColor, true);
            dataList.add(tag);
        }

        if (tagHolder.standardPrice) {//标准价格
            String standardString = getResources().getString(R.string.station_standard_price_tag_txt);
            CustomTagView.a tag = new CustomTagView.a(standardString, redColor, true);
            dataList.add(tag);
        }
        // When no flag is set the list is empty, and setTags still runs with it.
        setTags(dataList, "  ");

    }

    /**
     * Brings both DTO types to the same three flags so createTag needs only one path; the DTO
     * passed in must not be null, since its getters are called directly.
     */
    class TagHolder {

        boolean supportAlipay;//支持支付宝
        boolean kuaidiNoHand;//支持免填单
        boolean standardPrice;//标准价格

        public TagHolder(MBStationDTO stationDTO) {
            supportAlipay = stationDTO.isSupportAlipay();
            kuaidiNoHand = stationDTO.isKuaidiNoHand();
            standardPrice = stationDTO.isStandardPrice();
        }

        public TagHolder(MBStationBasicDTO stationBasicDTO) {
            supportAlipay = stationBasicDTO.isSupportAlipay();
            kuaidiNoHand = stationBasicDTO.isKuaidiNoHand();
            standardPrice = stationBasicDTO.isStandardPrice();
        }
    }
}
