/*
 * Turns three yes/no station services (collect service, Alipay support, kuaidiNoHand) into a row
 * of tags drawn by the CustomTagView base class. Each setValue overload copies its input into a
 * TagHolder, and createTag reads the holder's flags. createTag adds one yellow-backed entry for
 * each true flag and hands the list to setTags with a single space as separator. isFocused is
 * overridden to report false.
 */
package com.milavan.commonsharelibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.net.dto.StationTagDTO;
import com.milavan.commonlibrary.view.CustomTagView;
import com.milavan.commonsharelibrary.R;

import java.util.LinkedList;
import java.util.List;

public class DetailServiceTagGroupView extends CustomTagView {

    public DetailServiceTagGroupView(Context context) {
        super(context);
    }

    public DetailServiceTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailServiceTagGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValue(boolean isCollectService, boolean isSupportAlipay, boolean isKuaidiNoHand) {
        createTag(new TagHolder(isCollectService, isSupportAlipay, isKuaidiNoHand));
    }

    public void setValue(MBStationDTO data) {
        createTag(new TagHolder(data));
    }

    public void setValue(StationTagDTO data) {
        createTag(new TagHolder(data));
    }

    /**
     * Tags are added in a fixed order: collect service, then Alipay, then kuaidiNoHand. For
     * example, supportAlipay and kuaidiNoHand true with collectService false gives two entries,
     * Alipay first. With all flags false, an empty list is passed to setTags.
     */
    private void createTag(final TagHolder holder) {
        // 背景颜色
        int bgColor = getResources().getColor(R.color.st_services_tag_background_color);
        // 背景颜色:黄色
        int yellowColor = getResources().getColor(R.color.st_services_tag_background_color_yellow);

        List<CustomTagView.a> tagValues = new LinkedList<CustomTagView.a>();
        // 标签名
        String tagTxt;
        if (holder.collectService) {
            tagTxt = getResources().getString(R.string.st_station_no_money_collect_service_tag);
            tagValues.add(new CustomTagView.a(tagTxt, yellowColor, true));
        }
        if (holder.supportAlipay) {
            tagTxt = getResources().getString(R.string.station_alipay_txt);
            tagValues.add(new CustomTagView.a(tagTxt, yellowColor, true));
        }
        if (holder.kuaidiNoHand) {
            tagTxt = getResources().getString(R.string.station_send_not_write_txt);
            tagValues.add(new CustomTagView.a(tagTxt, yellowColor, true));
        }

        setTags(tagValues, " ");
    }

    /**
     * Always reports unfocused, whatever the view's real focus state.
     */
    @Override
    public boolean isFocused() {
        return false;
    }

    /**
     * 服务项
     */
    class TagHolder {

        /**
         * Each flag, when true, adds one tag in createTag.
         */
        boolean collectService;
        boolean supportAlipay;
        boolean kuaidiNoHand;

        public TagHolder(boolean isCollectService, boolean isSupportAlipay, boolean isKuaidiNoHand) {
            collectService = isCollectService;
            supportAlipay = isSupportAlipay;
            kuaidiNoHand = isKuaidiNoHand;
        }

        /**
         * Reads all three flags from the station DTO, so a null data argument throws
         * NullPointerException here.
         */
        public TagHolder(MBStationDTO data) {
            collectService = data.isCollectService();
            supportAlipay = data.isSupportAlipay();
            kuaidiNoHand = data.isKuaidiNoHand();
        }

        /**
         * collectService is never assigned here and keeps Java's default of false. A StationTagDTO
         * therefore never shows the collect-service tag.
         */
        public TagHolder(StationTagDTO tagDTO) {
            supportAlipay = tagDTO.getSupportAlipay();
            kuaidiNoHand = tagDTO.getKuaidiNoHand();
        }
    }
}
