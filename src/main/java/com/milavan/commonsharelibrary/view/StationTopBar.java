/*
 * A top bar with left, second-left and right buttons, a title, a menu icon and a red dot, inflated
 * from a layout and added as this view's only child. The constructors chain to the three-argument
 * one. That constructor reads styled attributes in initStyle before init builds the views, since
 * init applies the fields initStyle fills. The setTopBar overloads and update* methods change the
 * title and icons afterwards; icon resource ids of 0 or less are ignored, so the existing icon
 * stays. In edit mode init returns before inflating and every view field stays null.
 */
package com.milavan.commonsharelibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;

public class StationTopBar extends LinearLayout {

	private TextView tvLeftBtn;
	private TextView tvRightBtn;//最右侧的按钮
	private TextView tvLeftSecondBtn;
	private TextView tvTopbarTitle;
	private ImageView ivMenu;

	private RelativeLayout layoutTopbar;
	private LinearLayout layoutTopbarLeft;
	private LinearLayout layoutTopbarRight;
	private View layoutTopbarMenu;
	private TextView tvRedPoint;

	private Context context;
	private View view;

	/**
	 * Style values read once in initStyle; init applies them, and setTopBar(String) reuses
	 * leftDrawableResId to restore the left icon.
	 */
	private int leftDrawableResId;
	private int rightDrawableResId;
	private String titleText;
	private String rightMenuText;
	private int titleColor;
	private int rightMenuColor;
	private int topbarBackground;

	public StationTopBar(Context context) {
		this(context, null);
	}

	public StationTopBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.CustomizeStationTopBarStyle);
	}

	public StationTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initStyle(attrs, defStyleAttr);
		init();
	}

	private void initStyle(AttributeSet attrs, int defStyleAttr) {
		// Values come first from the XML attrs, then from the theme attribute defStyleAttr, then
		// from the StationTopBarStyle_White_BackBlack style, and only then from the explicit
		// defaults below; a right drawable of 0 means no right icon.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TopBarAttr, defStyleAttr,
				R.style.StationTopBarStyle_White_BackBlack);
		leftDrawableResId = a.getResourceId(
				R.styleable.TopBarAttr_topbarLeftDrawable,R.drawable.st_topbar_icon_back_black);
		rightDrawableResId = a.getResourceId(
				R.styleable.TopBarAttr_topbarRightDrawable, 0);
		titleText = a.getString(R.styleable.TopBarAttr_topbarTitleText);
		titleColor = a
				.getColor(R.styleable.TopBarAttr_topbarTitleColor, getResources().getColor(R.color.st_black));
		rightMenuText = a.getString(R.styleable.TopBarAttr_topbarMenuText);
		rightMenuColor = a.getColor(R.styleable.TopBarAttr_topbarmenuColor, getResources().getColor(R.color.st_black));
		topbarBackground=a.getColor(R.styleable.TopBarAttr_topbarBackground, getResources().getColor(R.color.st_white));
		a.recycle();
	}

	private void init() {
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout editor gets an empty bar; any getter then returns null.
		if (isInEditMode())
			return;
		// Inflated without a parent, so layout attributes on the XML root are dropped and addView
		// below applies this LinearLayout's default params.
		view = inflate(context,R.layout.st_station_topbar, null);
		tvLeftBtn = (TextView) view.findViewById(R.id.tv_left_btn);
		tvRightBtn = (TextView) view.findViewById(R.id.tv_right_btn);
		tvLeftSecondBtn = (TextView) view.findViewById(R.id.tv_left_second_btn);
		tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
		ivMenu = (ImageView) view.findViewById(R.id.st_iv_menu);
		layoutTopbar = (RelativeLayout) view.findViewById(R.id.st_layout_topbar);
		layoutTopbarLeft = (LinearLayout) view.findViewById(R.id.layout_topbar_left);
		layoutTopbarRight = (LinearLayout) view.findViewById(R.id.layout_topbar_right);
		layoutTopbarMenu = (View) view.findViewById(R.id.layout_topbar_menu);
		tvRedPoint = (TextView) view.findViewById(R.id.st_tv_red_point);
		layoutTopbar.setBackgroundColor(topbarBackground);
		// The back handler sits on the left container, not on tvLeftBtn; a context that is not an
		// Activity throws ClassCastException, which is caught and printed.
		if(leftDrawableResId>0){
			updateLeftButton(leftDrawableResId);
			getLeftMainView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						((Activity) context).onBackPressed();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		if(rightDrawableResId>0){
			updateRightButton(rightDrawableResId);
		}
		// An empty title keeps whatever text the layout defines, but the color is applied either
		// way.
		if (!TextUtils.isEmpty(titleText))
			tvTopbarTitle.setText(titleText);
		tvTopbarTitle.setTextColor(titleColor);
		if (!TextUtils.isEmpty(rightMenuText))
			tvRightBtn.setText(rightMenuText);
		tvRightBtn.setTextColor(rightMenuColor);
		addView(view);
	}

	/**
	 * Hides the second left button and resets the left icon to the styled one before setting the
	 * title.
	 */
	public void setTopBar(String title) {
		tvLeftSecondBtn.setVisibility(GONE);
		updateLeftButton(leftDrawableResId);
		setTitle(title);
	}

    public void setTitle(String title){
    	tvTopbarTitle.setText(title);
    }
    
    public void setTitle(int id){
    	tvTopbarTitle.setText(getResources().getString(id));
    }
	
	public void setTopBar(String title, int rightImageRid) {
		setTopBar(title);
		updateRightButton(rightImageRid);
	}

	public void setTopBar(String title, int rightImageRid, int pointNumber) {
		setTopBar(title, rightImageRid);
	}

	/**
	 * Null texts leave the current button texts, and image ids of 0 or less leave the current
	 * icons.
	 */
	public void setTopBar(int leftImage, String leftTitle, String title, String rightTitle, int rightImage) {
		if (leftTitle != null){
			tvLeftBtn.setText(leftTitle);
		}
		if (rightTitle != null){
			tvRightBtn.setText(rightTitle);
		}
		setTitle(title);
		updateLeftButton(leftImage);
		updateRightButton(rightImage);
	}

	public void setTopBar(int leftImageRid, String title){
		setTitle(title);
		updateLeftButton(leftImageRid);
	}

	public void setTopBar(int leftImageRid, String title, int rightImageRid) {
		setTitle(title);
		updateLeftButton(leftImageRid);
		updateRightButton(rightImageRid);
	}

	public void setRedPoint(boolean isShow) {
		tvRedPoint.setVisibility(isShow ? VISIBLE : GONE);
	}

	public ImageView getMenuBtn() {
		return ivMenu;
	}

	/**
	 * 获取左侧的返回按钮
	 */
	public TextView getLeftBtn() {
		return tvLeftBtn;
	}

	/**
	 * 获取右侧按钮
	 */
	public TextView getRightBtn() {
		return tvRightBtn;
	}

	public TextView getLeftSecondBtn() {
		return tvLeftSecondBtn;
	}

	public TextView getTitle() {
		return tvTopbarTitle;
	}

	public RelativeLayout getMainView() {
		return layoutTopbar;
	}

	public LinearLayout getRightMainView() {
		return layoutTopbarRight;
	}

	public LinearLayout getLeftMainView() {
		return layoutTopbarLeft;
	}

	/**
	 * The click listener goes on the menu container, so taps anywhere in it trigger it.
	 */
	public void updateMenuLayout(int imageId, OnClickListener onclickLis) {
		ivMenu.setImageResource(imageId);
		layoutTopbarMenu.setOnClickListener(onclickLis);
	}

	public void showMenuLayout(boolean show) {
		if (show) {
			layoutTopbarMenu.setVisibility(VISIBLE);
		} else {
			layoutTopbarMenu.setVisibility(GONE);
		}

	}

	/**
	 * This listener is set on tvLeftBtn, separately from the back handler on the left container.
	 */
	public void updateLeftButton(int rid, OnClickListener onclickLis) {
		updateLeftButton(rid);
		tvLeftBtn.setOnClickListener(onclickLis);
	}

	public void updateLeftButton(int rid) {
		if (rid > 0) {
			Drawable drawable = getResources().getDrawable(rid);
			updateLeftButton(drawable);
		}
	}

	/**
	 * 更新topbar左侧按钮图标
	 * 
	 * @param leftImage
	 */
	public void updateLeftButton(Drawable leftImage) {
		if (leftImage != null) {
			// setCompoundDrawables draws using the drawable's own bounds, so without this the icon
			// would have no size; the minimum width and height are used as that size.
			leftImage.setBounds(0, 0, leftImage.getMinimumWidth(), leftImage.getMinimumHeight());
			tvLeftBtn.setCompoundDrawables(leftImage, null, null, null);
		}
	}

	/**
	 * 更新topbar右侧按钮图标
	 * 
	 * @param rightImage
	 */
	public void updateRightButton(Drawable rightImage) {
		if (rightImage != null) {
			rightImage.setBounds(0, 0, rightImage.getMinimumWidth(), rightImage.getMinimumHeight());
			// The icon is placed on the right side of the button text, replacing any compound
			// drawables set before.
			tvRightBtn.setCompoundDrawables(null, null, rightImage, null);
		}
	}

	/**
	 * 更新topbar右侧按钮图标
	 * 
	 * @param rid
	 */
	public void updateRightButton(int rid) {
		// Ids of 0 or less are skipped, keeping the current right icon.
		if (rid > 0) {
			updateRightButton(getResources().getDrawable(rid));
		}
	}
}
