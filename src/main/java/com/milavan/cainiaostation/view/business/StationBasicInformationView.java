/*
 * Shows a station's basic card: logo, name, business hours, and location and phone icons. Each
 * constructor inflates the card and keeps references to those children. Callers reach the children
 * through getters to attach listeners, or use the setters to fill in text and load the logo from a
 * URL. In the layout editor nothing is inflated, so every field stays null there and the setters
 * would fail with a NullPointerException.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

public class StationBasicInformationView extends LinearLayout{

    private View view;
    private Context context;
    private AnyImageView stationLogoView;
    private TextView stationNameView;
    private TextView stationBusinessTimeView;

    private ImageView stationLocationView;
    private ImageView stationPhoneView;

    public StationBasicInformationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StationBasicInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StationBasicInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //防止IDE报错
        if (!isInEditMode())
        {
            // View.inflate with a null root returns the inflated layout itself, which is then
            // added below as the single child.
            view = inflate(context, R.layout.st_home_basic_information_layout, null);
            // The lookups search only the detached card tree, which is why they work before
            // addView runs.
            stationLogoView=(AnyImageView) view.findViewById(R.id.st_home_station_logo_view);
            stationNameView=(TextView) view.findViewById(R.id.st_home_station_name_view);
            stationBusinessTimeView=(TextView) view.findViewById(R.id.st_home_business_time_view);

            stationLocationView=(ImageView) view.findViewById(R.id.st_home_location_bg);
            stationPhoneView=(ImageView) view.findViewById(R.id.st_home_phone_bg);

            addView(view);
        }
    }

    public com.alibaba.android.anyimageview.AnyImageView getStationLogoView() {
        return stationLogoView;
    }

    public ImageView getStationLocationView() {
        return stationLocationView;
    }
    public ImageView getStationPhoneView() {
        return stationPhoneView;
    }

    public TextView getStationNameView() {
        return stationNameView;
    }

    public TextView getStationBusinessTimeView() {
        return stationBusinessTimeView;
    }

    /**
     * Needs a card built outside edit mode; the name and hours setters forward the string straight
     * to the matching TextView.
     */
    public void setStationBusinessTimeText(String stationBusinessTimeText) {
        this.stationBusinessTimeView.setText(stationBusinessTimeText);
    }

    public void setStationNameText(String stationNameText) {
        this.stationNameView.setText(stationNameText);
    }

    /**
     * Hands the logo view and url to the shared image loader singleton, which performs the
     * loading; the loader decides how a null or empty url is treated.
     */
    public void setStationLogoView(String url) {
        STImageLoaderSupport.getInstance().loadImage(stationLogoView, url);
    }
}
