/*
 * Three linked scroll wheels let the user choose a province, city and county from area data
 * supplied by an IAreaCacheProvider. Province data is loaded once in the constructor. Each wheel's
 * endSelect fills the next wheel with the chosen item's children, and the temp index fields make
 * it reload only when the index changes. Confirm hides the view and reports the names, the joined
 * string and the most specific area code to CityPickerListener. An area code can also preselect
 * the wheels by walking its parent chain up to the province, then setting indexes top-down.
 */
package com.milavan.cainiaostation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.cache.provider.IAreaCacheProvider;
import com.milavan.cainiaostation.net.param.AreaItem;
import com.milavan.cainiaostation.net.param.AreaType;
import com.milavan.cainiaostation.net.request.QueryAddressBusiness;
import com.milavan.cainiaostation.utils.DroidUtils;
import com.milavan.cainiaostation.utils.MAnimationUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;

import java.util.List;

/**
 * 城市选择器
 */
public class StationCityPicker extends LinearLayout {
	private List<AreaItem> provinceDataList;
	private StationScrollerNumberPicker provincePicker;
	private StationScrollerNumberPicker	cityPicker;
	private StationScrollerNumberPicker	counyPicker;
	private TextView btConfirm;
	private TextView btCancle;
	private TextView btTitle;
	private CityPickerListener mCityPickerListener;
	/**判断是否选择省份变化，用于是否需要改变市、县数据*/
	private int tempProvinceIndex = -1;
	/**判断是否选择城市变化，用于是否需要改变县数据*/
	private int temCityIndex = -1;
	/**判断是否县变化*/
	private int tempCounyIndex = -1;
	private String city_string;
	private Context context;
	private MAnimationUtil mAnimationUtil;
    /**判断是否第一次*/
    private boolean isFirstDraw = true;
    /**判断是否显示*/
    private boolean isShow =true;
    /**地址缓存*/
    IAreaCacheProvider mAreaCacheProvider;
	public StationCityPicker(Context context){
		this(context, null);
	}
	
	public StationCityPicker(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	@SuppressLint("NewApi")
	public StationCityPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// LinearLayout skips onDraw by default; this call lets onDraw run and deliver
		// onDrawFinish.
		setWillNotDraw(false);
		this.context = context;
		mAreaCacheProvider = new QueryAddressBusiness(getContext().getApplicationContext());
		mAnimationUtil = new MAnimationUtil(context);
		// Province data must be loaded first because initView hands provinceDataList to the
		// province wheel.
		getaddressinfo();
		initView();
	}


	private void getaddressinfo() {
		provinceDataList = mAreaCacheProvider.getProvinceList();
	}

	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width follows the parent's spec, but height is always five rows of 50 dp, whatever the
		// children measured.
		setMeasuredDimension(getMeasuredWidth(), DroidUtils.convertDipToPixel(getContext(), 50) * 5);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// onDrawFinish fires at most once. If no listener is set at the first draw, it fires on
		// the first draw after one is set.
		if (isFirstDraw&&mCityPickerListener!=null) {
			isFirstDraw = false;
			mCityPickerListener.onDrawFinish();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The constructor already ran initView, so this inflates only when the wheels are still
		// missing, avoiding a second copy of the layout.
		if (provincePicker == null) {
			initView();
		}
	}
	

	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.st_city_picker, this);
		btCancle = (TextView) findViewById(R.id.city_picker_cancle);
		btConfirm = (TextView) findViewById(R.id.city_picker_confirm);
		btTitle = (TextView) findViewById(R.id.city_picker_title);
		provincePicker = (StationScrollerNumberPicker) findViewById(R.id.province);
		cityPicker = (StationScrollerNumberPicker) findViewById(R.id.city);
		counyPicker = (StationScrollerNumberPicker) findViewById(R.id.couny);
		
		provincePicker.setOnSelectListener(new StationScrollerNumberPicker.OnSelectListener() {
			
			@Override
			public void selecting(int id, String text) {
				
			}
			
			@Override
			public void endSelect(int id, String text) {
				// A selection with no text is ignored, so the city wheel is not refilled from it.
				if(text == null || text.equals(""))
					return;
				if(tempProvinceIndex != id){
					// Clearing the city index makes the next city endSelect refill the counties,
					// even if the city wheel lands on the same index as before.
					temCityIndex = -1;
					cityPicker.setData(((AreaItem) provincePicker.getData().get(id)).getChildren());
                    int i = Integer.valueOf(provincePicker.getListSize());
                    // If id is past the reported list size, the wheel is moved back to its last
                    // item.
                    if(id > i){
                        provincePicker.setDefault(i-1);
                    }
				}
				tempProvinceIndex = id;
			}
		});
		
		cityPicker.setOnSelectListener(new StationScrollerNumberPicker.OnSelectListener() {
			
			@Override
			public void selecting(int id, String text) {
				
			}
			
			@Override
			public void endSelect(int id, String text) {
				if(text == null || text.equals(""))
					return;
				if(temCityIndex != id){
					// Same cascade one level down: the county index is forgotten and the county
					// wheel is refilled with the chosen city's children.
					tempCounyIndex = -1;
					counyPicker.setData(((AreaItem) cityPicker.getData().get(id)).getChildren());
                    int i = Integer.valueOf(cityPicker.getListSize());
                    if(id > i){
                        cityPicker.setDefault(i - 1);
                    }
				}
				temCityIndex = id;
			}
		});
		
		counyPicker.setOnSelectListener(new StationScrollerNumberPicker.OnSelectListener() {
			
			@Override
			public void selecting(int id, String text) {
				
			}
			
			@Override
			public void endSelect(int id, String text) {
				// Unlike the other two wheels, empty text is accepted here, since this wheel fills
				// nothing below it.
				if(text == null)
					return;
				if(tempCounyIndex != id){
                    int i = Integer.valueOf(counyPicker.getListSize());
                    if(id > i){
                        counyPicker.setDefault(i-1);
                    }
				}
				tempCounyIndex = id;
			}
		});
		
		btCancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hide();
			}
		});
		
		btConfirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// hide runs before the event is posted, so isShow() already reads false inside the
				// listener when the picker was showing.
				hide();
				postCityPickEvent();

			}
		});
		btTitle.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

			}
		});
		if(provinceDataList!=null){
			provincePicker.setData(provinceDataList);
		}
	}
	
	/**
	 * Receives the confirmed choice, plus a one-time notice that the picker has drawn.
	 */
	public interface CityPickerListener {
		public void selected(
				String all_string,
				String address_code,
				String province_string,
				String city_string,
				String couny_string);

		public void onDrawFinish();
	}
	
	public void setCityPickerListener(CityPickerListener l){
		mCityPickerListener = l;
	}
	
	private void postCityPickEvent(){
		if(mCityPickerListener!=null){
			mCityPickerListener.selected(getAreaString(),getAreaCodeString(), provincePicker.getSelectedText(),cityPicker.getSelectedText(), counyPicker.getSelectedText());
		}
	}
	
	public String getAreaCodeString(){
		String areaCode=null;
        // The most specific non-empty code wins: county, then city, then province. If all three
        // are empty, the result is null.
        if(!StringUtil.isEmpty(counyPicker.getSelectedCode()))
            areaCode = counyPicker.getSelectedCode();
        else if(!StringUtil.isEmpty(cityPicker.getSelectedCode()))
            areaCode = cityPicker.getSelectedCode();
        else if(!StringUtil.isEmpty(provincePicker.getSelectedCode()))
            areaCode = provincePicker.getSelectedCode();
		return areaCode;
	}

	/**
	 * 获取省市县 拼接的字符串
	 */
	public String getAreaString(){
		// Names are joined with no separator; for example "A", "B" and "" give "AB". The result is
		// also kept in city_string.
		city_string = provincePicker.getSelectedText()+cityPicker.getSelectedText()+counyPicker.getSelectedText() ;
		return city_string;
	}

	public void setSelectedByAreaCodeImmediately(String code){
		setSelectedByAreaCode(code);
		// performClick runs the confirm handler, so this hides the picker and reports the
		// selection right after preselecting.
		btConfirm.performClick();
	}
	public void setSelectedByAreaCode(String code) {
		if(StringUtil.isEmpty(code)){
			return;
		}
		AreaItem areaItem = mAreaCacheProvider.getAreaByCode(code);

		if(areaItem!=null){
			String countryKey = null;
			String cityKey = null;
			String regionKey = null;
			// Climbs from the given area through its parent keys, recording the key at each level
			// by type. For example, a district code records the district, then its city, then its
			// province.
			AreaItem currArea = areaItem;

			//循环找到这个地址对应的省市县
			while(true){
				if(currArea.getType() == AreaType.DISTRICT){ //县
					regionKey = currArea.getKey();
				}else if(currArea.getType() == AreaType.CITY){ //市
					cityKey = currArea.getKey();
				}else if(currArea.getType() == AreaType.PROVINCE){ //省
					countryKey = currArea.getKey();
				}

				String parentKey = currArea.getParentKey();
				AreaItem parentArea = mAreaCacheProvider.getAreaByCode(parentKey);

				//只有两层地址结构的地址 
				if(currArea.getType() == AreaType.DISTRICT && parentArea.getType() == AreaType.PROVINCE){
					// A district directly under a province takes the city slot: its key goes to
					// the city wheel and the county wheel gets no key.
					cityKey = currArea.getKey();
					regionKey = null;
				}

				// The walk ends when the parent lookup finds nothing. The wheels are then set
				// top-down, stopping at the first level whose key or children are missing.
				if(parentArea == null){
					//查找省所在位置
					int countryIdx = getIdxByKey(provinceDataList,countryKey);
					// getIdxByKey returns 0 for a key it cannot find, so an unmatched province
					// falls back to the first entry.
					if(provinceDataList.size()>countryIdx){
						provincePicker.setDefault(countryIdx);

						//查找市所在位置
						AreaItem countryItem = provinceDataList.get(countryIdx);
						if(countryItem==null || countryItem.getChildren()==null || StringUtil.isEmpty(cityKey))
							return;
						// The city list is read from provinceDataList directly, not from the city
						// wheel's current data.
						List<AreaItem> cityList = countryItem.getChildren();
						int cityIdx = getIdxByKey(cityList,cityKey);
						if(cityList.size()>cityIdx&&cityIdx>=0){
							cityPicker.setDefault(cityIdx);
							//查找县所在位置

							AreaItem cityItem = cityList.get(cityIdx);
							if(cityItem==null || cityItem.getChildren()==null || StringUtil.isEmpty(regionKey))
								return;
							List<AreaItem> regionList = cityItem.getChildren();
							int regionIdx =getIdxByKey(regionList,regionKey);
							if(regionList.size()>regionIdx&&regionIdx>=0){
								counyPicker.setDefault(regionIdx);
							}

						}

					}
					break;
				}else{
					currArea = parentArea;
				}
			}
		}

	}

	/**
	 * Linear search by key. It returns 0, not -1, when the list is null, empty or has no match, so
	 * the callers' >=0 checks never reject a miss.
	 */
	private int getIdxByKey(List<AreaItem> list,String key) {
		int idx = 0;
		if(list!=null&&!list.isEmpty()){
			for(int i=0;i<list.size();i++){
				AreaItem item = list.get(i);
				if(item!=null&&item.getKey()!=null&&item.getKey().equals(key)){
					idx = i;
					break;
				}
			}
		}
		return idx;

	}

	public void hide(){
		// isShow stops repeated calls from re-running the animation. Below API 11 the view is just
		// made invisible, with no animation.
		if(mAnimationUtil != null && isShow){
			if(Build.VERSION.SDK_INT<11){
				setVisibility(View.INVISIBLE);
			}else{
				mAnimationUtil.animateHide(this);
			}
			isShow = false;
		}
	}
	
	public void show(){
		if(mAnimationUtil!= null && !isShow){
			if(Build.VERSION.SDK_INT<11){
				setVisibility(View.VISIBLE);
			}else{
				mAnimationUtil.animateBack(this);
			}
			isShow = true;
		}
	}
	
	public boolean isShow(){
		return isShow;
	}

	/**
	 * A non-static inner holder, so each instance needs an enclosing picker. Fields stay null for
	 * levels the walk does not reach.
	 */
	public class Address{
		public String provice;
		public String city;
		public String district;

	}

	/**
	 * Same parent walk as setSelectedByAreaCode, but it collects names instead of keys and sets no
	 * wheels. It returns null for an empty code and an empty Address for an unknown one.
	 */
	public Address getAddressByAreaCode(String code) {
		if(StringUtil.isEmpty(code)){
			return null;
		}
		Address address = new Address();
		AreaItem areaItem = mAreaCacheProvider.getAreaByCode(code);

		if(areaItem!=null){
			AreaItem currArea = areaItem;

			//循环找到这个地址对应的省市县
			while(true){
				if(currArea.getType() == AreaType.DISTRICT){ //县
					address.district = currArea.getName();
				}else if(currArea.getType() == AreaType.CITY){ //市
					address.city = currArea.getName();
				}else if(currArea.getType() == AreaType.PROVINCE){ //省
					address.provice = currArea.getName();
				}

				String parentKey = currArea.getParentKey();
				AreaItem parentArea = mAreaCacheProvider.getAreaByCode(parentKey);

				//只有两层地址结构的地址 
				if(currArea.getType() == AreaType.DISTRICT && parentArea.getType() == AreaType.PROVINCE){
					// In the two-level case, the district's name is reported as the city and the
					// district field is cleared.
					address.district = null;
					address.city = currArea.getName();
				}

				if(parentArea == null){
					break;
				}else{
					currArea = parentArea;
				}
			}

		}
		return address;
	}

	/**
	 * Each flag goes only to its own wheel, and the cascading listeners stay attached either way.
	 */
	public void setCityPickerEnable(boolean isProvinceEnable, boolean isCityEnable, boolean isCountyEnable){
		provincePicker.setEnable(isProvinceEnable);
		cityPicker.setEnable(isCityEnable);
		counyPicker.setEnable(isCountyEnable);
	}

}
