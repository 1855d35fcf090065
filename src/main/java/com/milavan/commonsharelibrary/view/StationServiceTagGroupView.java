/*
 * A CustomTagView that turns station service flags into a row of text tags. Either setValue
 * overload wraps its DTO in a TagHolder. createTag then adds one tag per true flag, in the fixed
 * order collectService, sendMailService, supportAlipay, kuaidiNoHand, and hands the list to
 * setTags with a space separator. The StationTagDTO path fills only the last two flags, so the
 * first two tags never appear for it.
 */
package com.milavan.commonsharelibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.net.dto.StationTagDTO;
import com.milavan.commonlibrary.view.CustomTagView;
import com.milavan.commonsharelibrary.R;

import java.util.LinkedList;

public class StationServiceTagGroupView extends CustomTagView{

	public StationServiceTagGroupView(Context context) {
		super(context);
	}
	public StationServiceTagGroupView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
	}
	public StationServiceTagGroupView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}
	
	public void setValue(MBStationDTO data){
		createTag(new TagHolder(data));
	}
	
	public void setValue(StationTagDTO data){
		createTag(new TagHolder(data));
	}
	
	/**
	 * 设置tag值
	 * @param v
	 */
	private void createTag(TagHolder v) {
		Integer bgColor = getResources().getColor(R.color.st_services_tag_background_color);
		Integer fgColor = getResources().getColor(R.color.st_station_service_tag_color);
		// Every tag uses the same foreground color; the list stays empty when no flag is true.
		LinkedList<CustomTagView.a> tags = new LinkedList<CustomTagView.a>();
		if(v.collectService){
			String collectService = getResources().getString(R.string.station_collect_service_tag);
			CustomTagView.a tag = new CustomTagView.a(collectService, fgColor,true);
			tags.add(tag);
		}
		if(v.sendMailService){
			String sendMailService = getResources().getString(R.string.station_sendmail_service_tag);
			CustomTagView.a tag = new CustomTagView.a(sendMailService, fgColor,true);
			tags.add(tag);
		}
		if(v.supportAlipay){
			String alipay = getResources().getString(R.string.station_alipay_txt);
			CustomTagView.a tag = new CustomTagView.a(alipay, fgColor,true);
			tags.add(tag);
		}
		if(v.kuaidiNoHand){
			String kuaidiNoHand = getResources().getString(R.string.station_send_not_write_txt);
			CustomTagView.a tag = new CustomTagView.a(kuaidiNoHand, fgColor,true);
			tags.add(tag);
		}
		// The space is passed as the separator between tags.
		setTags(tags, " ");
	}
	/**
	 * Reports the view as never focused, whatever its real focus state.
	 */
	@Override
	public boolean isFocused() {
		return false;
	}
	
	class TagHolder{
		boolean collectService;//代收服务
		boolean sendMailService;//代寄件服务
		boolean supportAlipay;//支付宝支付
		boolean kuaidiNoHand;//快递不用亲手写
		
		public TagHolder(MBStationDTO data){
			this.collectService = data.isCollectService();
			this.sendMailService = data.isSendMailSupport();
			this.supportAlipay = data.isSupportAlipay();
			this.kuaidiNoHand = data.isKuaidiNoHand();
		}
		
		/**
		 * collectService and sendMailService keep Java's default false here.
		 */
		public TagHolder(StationTagDTO tagDTO){
			this.supportAlipay = tagDTO.getSupportAlipay();
			this.kuaidiNoHand = tagDTO.getKuaidiNoHand();
		}
	}
	
}
