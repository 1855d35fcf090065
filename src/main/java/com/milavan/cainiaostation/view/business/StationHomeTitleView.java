/*
 * Draws a title bar whose background, title text and visibility of a switch-station control come
 * from styled attributes. The one- and two-argument constructors chain into the three-argument
 * one, with the theme attribute STTitleViewAttr as the default style. That constructor reads the
 * attributes before inflating, because initView applies the values it read. Callers get the switch
 * area through two getters that return the same layout and attach their own click handling.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

public class StationHomeTitleView extends LinearLayout {
    private View view;
    private Context context;
    //附近站点title内容
    private TextView titleTextView;
    private RelativeLayout headerMainView;
    //切换站点
    private ImageView ivHomeSwitchStationView;

    //默认背景、是否显示切换站点、title文本
    private int backgroundId;
    private boolean isShowSwitch;
    private String titleTextStr;
    private LinearLayout homeSwitchStationLayout;

    public StationHomeTitleView(Context context) {
        this(context, null);
    }

    public StationHomeTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.STTitleViewAttr);
    }

    public StationHomeTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initStyle(attrs, defStyle);
        initView();
    }

    private void initStyle(AttributeSet attrs, int defStyle) {
        // Values resolve from the XML attributes, then the theme's STTitleViewAttr style, then
        // STDefaultTitleViewStyle. Anything missing from all three falls back to the defaults
        // below: the header drawable and a shown switch. The title stays null if unset, which
        // shows as empty text.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.STTitleViewStyleable, defStyle, R.style.STDefaultTitleViewStyle);
        backgroundId = array.getResourceId(R.styleable.STTitleViewStyleable_tsViewBackground, R.drawable.st_home_header_bg);
        isShowSwitch = array.getBoolean(R.styleable.STTitleViewStyleable_tsShowSwitch, true);
        titleTextStr = array.getString(R.styleable.STTitleViewStyleable_tsViewText);
        // Recycled only after every value has been copied into fields, since the TypedArray must
        // not be read after recycling.
        array.recycle();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //防止IDE报错
        if (!isInEditMode()) {
            view = inflate(context, R.layout.st_home_title_header_layout, null);
            titleTextView = view.findViewById(R.id.st_home_header_text_view);
            headerMainView = view.findViewById(R.id.st_home_title_header_layout);
            //标题右边切换站点布局
            ivHomeSwitchStationView = view.findViewById(R.id.iv_home_switch_station_view);
            homeSwitchStationLayout = view.findViewById(R.id.st_home_switch_station_layout);

            headerMainView.setBackgroundResource(backgroundId);
            titleTextView.setText(titleTextStr);
            // Hiding uses INVISIBLE on the layout but GONE on the icon, so the switch area still
            // takes its space in the bar while the icon inside it is removed.
            if (isShowSwitch) {
                homeSwitchStationLayout.setVisibility(VISIBLE);
                ivHomeSwitchStationView.setVisibility(VISIBLE);
            } else {
                homeSwitchStationLayout.setVisibility(View.INVISIBLE);
                ivHomeSwitchStationView.setVisibility(View.GONE);
            }

            addView(view);
        }
    }

    /**
     * Returns the same layout as getSwitchStationMainView; in edit mode both return null.
     */
    public View getRightMainLayout() {
        return homeSwitchStationLayout;
    }

    public View getSwitchStationMainView() {
        return homeSwitchStationLayout;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }


    /**
     * Callback type that receives the tapped view when a station switch is requested.
     */
    public interface SwitchStationLi {
        public void setOnSwitchStationListener(View v);
    }



}
