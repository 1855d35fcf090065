/*
 * Binds MBStationDTO rows into list item views for a station list shown in one of three contexts
 * chosen by fromType: finding stations, favourites, or the station home. Each bind reuses or
 * inflates the row view with an ItemHolder cached in its tag. It then fills the picture, name and
 * distance, sets layout visibility for the context, and rebuilds a panel of service tags from
 * scratch. Tag content comes from the item's service codes, its self-service order and Alipay
 * flags, and the adapter-wide pickup flag set through setShowPickup. An optional navigation
 * listener, shared by every row, is attached to each row's nav panel, whose tag holds the bound
 * item.
 */
package com.milavan.cainiaostation.mvp.activities.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.PicturePreviewActivity;
import com.milavan.cainiaostation.constants.enums.StationServiceCodeEnum;
import com.milavan.cainiaostation.mvp.activities.adapter.base.StationEasyBaseAdapter;
import com.milavan.cainiaostation.mvp.activities.base.IStationAdapterCallback;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.cainiaostation.net.domain.MBStationServiceDTO;

import unnamed.gw;
import unnamed.hh;
import unnamed.hl;
import unnamed.hn;

public class StationResultListAdapter extends StationEasyBaseAdapter<MBStationDTO> {

    /**
     * Values for fromType; they change which layouts and tags onBindItemViewHolder shows and
     * whether picture taps call gw.a.
     */
    public static final int FROM_TYPE_FIND_STATION = 0;
    public static final int FROM_TYPE_STATION_FAV = 1;
    public static final int FROM_TYPE_STATION_HOME = 2;

    /**
     * Set by the constructor and read on every bind and picture tap; any value other than the
     * three constants leaves row layout visibility untouched.
     */
    int fromType = FROM_TYPE_FIND_STATION;

    protected LayoutInflater mInflater;

    /**
     * Builds the adapter without a navigation listener, so nav panels get no click handler.
     */
    public StationResultListAdapter(Context context, int fromType, IStationAdapterCallback callback) {
        this(context, fromType, null, callback);
    }

    /**
     * navClickListener may be null; when given, the same instance is set on every inflated row's
     * nav panel.
     */
    public StationResultListAdapter(Context context, int fromType, View.OnClickListener navClickListener, IStationAdapterCallback callback) {
        super(context, callback);
        this.fromType = fromType;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mNavClickListener = navClickListener;
    }

    Context mContext;
    private final View.OnClickListener mNavClickListener;

    /**
     * Caches the row's child views in the row's tag so reused rows skip the findViewById lookups.
     */
    class ItemHolder {
        TextView stationName, stationDistance;
        TextView activityName;
        ImageView stationPic;
        ViewGroup tagsPanel;
        View stationNavPanel;
        View moreStationItemLayout;
        View stationItemLayout;
        View stationPicLayout;
    }

    @Override
    public View onBindItemViewHolder(final int position, View convertView, ViewGroup parent) {

        ItemHolder holder = null;

        final MBStationDTO item = (MBStationDTO) getItem(position);

        // A recycled view is reused only if its tag is an ItemHolder; otherwise a fresh row is
        // inflated, using parent only for layout params without attaching to it.
        if (convertView != null && convertView.getTag() instanceof ItemHolder) {
            holder = (ItemHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.st_station_result_list_item, parent, false);
            holder = new ItemHolder();
            holder.stationName = (TextView) convertView.findViewById(R.id.station_result_station_name_text_view);
            holder.stationDistance = (TextView) convertView.findViewById(R.id.station_result_station_distance_text_view);
            holder.activityName = (TextView) convertView.findViewById(R.id.station_activity_name_tv);
            holder.stationPic = (ImageView) convertView.findViewById(R.id.station_result_pic_image_view);
            holder.tagsPanel = (ViewGroup) convertView.findViewById(R.id.station_result_tags_layout);
            holder.stationItemLayout = convertView.findViewById(R.id.station_item_layout);
            holder.moreStationItemLayout = convertView.findViewById(R.id.more_station_item_layout);

            holder.stationNavPanel = convertView.findViewById(R.id.station_result_item_nav_panel);
            holder.stationPicLayout = convertView.findViewById(R.id.station_pic_layout);

            // Attached only at inflation time; recycled rows keep the listener they were created
            // with, which is the same shared instance.
            if (mNavClickListener != null) {
                holder.stationNavPanel.setOnClickListener(mNavClickListener);
            }
            convertView.setTag(holder);
        }

        final String picUrl = item.getPicUrl();
        // The picture listener is set or cleared on every bind because a recycled row would
        // otherwise keep the previous station's picture URL.
        if (!TextUtils.isEmpty(picUrl)) {
            holder.stationPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only home-screen picture taps call gw.a before opening the preview.
                    if (fromType == FROM_TYPE_STATION_HOME) {
                        gw.a("station_nearbystationpicture");
                    }
                    Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                    // The preview receives the result of hn.a on the URL with 400 rather than the
                    // raw URL; picUrl is final so the listener keeps this row's value.
                    intent.putExtra("url", hn.a(picUrl, 400));
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.stationPicLayout.setOnClickListener(null);
        }

        // Called even when picUrl is empty, passing the default loading drawable along with the
        // picture views.
        hh.a(picUrl, holder.stationPicLayout, holder.stationPic, R.drawable.st_bg_default_loading, 1);

        // A null name shows as empty text so a recycled row never keeps the previous station's
        // name.
        String stationNameStr = item.getStationName() == null ? "" : item.getStationName();
        holder.stationName.setText(stationNameStr);

        StringBuilder stationDistance = new StringBuilder();
        // Distance is in meters: 1500 goes through hl.a with "1000" and gets the kilometer suffix,
        // 350.7 is truncated to 350 plus the meter suffix, and zero or below shows the distance
        // message; a null distance leaves the text empty.
        if (item.getDistance() != null) {
            double distance = item.getDistance();
            if (item.getDistance() > 0) {
                if (distance >= 1000) {
                    stationDistance.append(hl.a(distance + "", "1000"))
                            .append(mContext.getResources().getString(R.string.st_kilometer));
                } else {
                    stationDistance.append((int) distance)
                            .append(mContext.getResources().getString(R.string.st_meter));
                }
            } else {
                stationDistance.append(mContext.getResources().getString(R.string.distance_message_txt));
            }
        }

        holder.stationDistance.setText(stationDistance);

        // Find and favourites show the station layout; the more-stations layout is set only in the
        // home case.
        if (fromType == FROM_TYPE_FIND_STATION) {
            holder.stationItemLayout.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_TYPE_STATION_FAV) {
            holder.stationItemLayout.setVisibility(View.VISIBLE);
            // Only favourites show the activity name, and it is hidden when empty.
            if (!TextUtils.isEmpty(item.getStationActivityName())) {
                holder.activityName.setVisibility(View.VISIBLE);
                holder.activityName.setText(item.getStationActivityName());
            } else {
                holder.activityName.setVisibility(View.GONE);
            }
        } else if (fromType == FROM_TYPE_STATION_HOME) {

            // On the home screen the last row is replaced by the more-stations layout, so with
            // four items positions 0 to 2 show stations and position 3 shows only the more entry.
            if (position == getCount() - 1) {
                holder.stationItemLayout.setVisibility(View.GONE);
                holder.moreStationItemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.stationItemLayout.setVisibility(View.VISIBLE);
                holder.moreStationItemLayout.setVisibility(View.GONE);
            }
        }

        //       根据站点的服务配置填充空间
        holder.tagsPanel.removeAllViews();
        // Tags from the previous binding are removed just above; alreadyHasPickup lets
        // PICK_SERVICE and SCHOOL_PICK produce a single tag between them, the first one met in
        // list order.
        boolean alreadyHasPickup = false;
        if (item.getStationServiceInfos() != null) {
            holder.tagsPanel.setVisibility(View.VISIBLE);
            // Codes that getStationServiceByCode maps to a null or empty name add no tag; a
            // PICK_SERVICE code followed by a SCHOOL_PICK code yields only the PICK_SERVICE tag.
            for (MBStationServiceDTO service : item.getStationServiceInfos()) {

                String serviceName = StationServiceCodeEnum.getStationServiceByCode(service.getServiceCode());

                if (!TextUtils.isEmpty(serviceName)) {
                    if (serviceName.equals(StationServiceCodeEnum.PICK_SERVICE.getValue()) || serviceName.equals(StationServiceCodeEnum.SCHOOL_PICK.getValue())) {
                        if (alreadyHasPickup) {
                            continue;
                        } else {
                            alreadyHasPickup = true;
                        }
                    }

                    // Each tag is built in code with the shared tag background, white 10sp
                    // centered text, a left margin of common_margin5 and horizontal padding of
                    // station_tag_ver_space; the three blocks below repeat this style.
                    TextView serviceTextView = new TextView(mContext);
                    serviceTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.station_tag_background));
                    serviceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    serviceTextView.setTextSize(10);
                    serviceTextView.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0, 0, 0);
                    serviceTextView.setLayoutParams(params);
                    int padding = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
                    serviceTextView.setPadding(padding, 0, padding, 0);
                    serviceTextView.setText(StationServiceCodeEnum.getStationServiceByCode(service.getServiceCode()));
                    holder.tagsPanel.addView(serviceTextView);
                }
            }
        }

        //自助上下单tag
        if (item.getKuaidiNoHand()) {
            // Added after all service-code tags, so the order is codes, self-service ordering,
            // Alipay, then pickup.
            TextView serviceTextView = new TextView(mContext);
            serviceTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.station_tag_background));
            serviceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            serviceTextView.setTextSize(10);
            serviceTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0, 0, 0);
            serviceTextView.setLayoutParams(params);
            serviceTextView.setText(mContext.getResources().getString(R.string.station_tag_express_order_auto));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            serviceTextView.setPadding(padding, 0, padding, 0);
            holder.tagsPanel.addView(serviceTextView);
        }

        //支持支付宝
        if (item.getSupportAlipay()) {
            TextView serviceTextView = new TextView(mContext);
            serviceTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.station_tag_background));
            serviceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            serviceTextView.setTextSize(10);
            serviceTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0, 0, 0);
            serviceTextView.setLayoutParams(params);
            serviceTextView.setText(mContext.getResources().getString(R.string.station_tag_alipay));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            serviceTextView.setPadding(padding, 0, padding, 0);
            holder.tagsPanel.addView(serviceTextView);
        }

        //上门取件
        if (isShowPickupService) {
            // Shown on every row while the adapter-wide flag is on, using each item's own pickup
            // description as text; it also forces the panel visible, since the panel is otherwise
            // made visible only when service infos exist.
            TextView serviceTextView = new TextView(mContext);
            serviceTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.station_tag_background));
            serviceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            serviceTextView.setTextSize(10);
            serviceTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0, 0, 0);
            serviceTextView.setLayoutParams(params);
            serviceTextView.setText(item.getPickupServiceDesc());
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            serviceTextView.setPadding(padding, 0, padding, 0);
            holder.tagsPanel.addView(serviceTextView);
            holder.tagsPanel.setVisibility(View.VISIBLE);

        }

        // The nav panel's tag carries the bound item, so a listener given this view can read which
        // station the row shows.
        holder.stationNavPanel.setTag(item);

        return convertView;
    }

    /**
     * Read during each bind for every row; changing it through setShowPickup affects rows bound
     * afterwards.
     */
    private boolean isShowPickupService = false;

    public void setShowPickup(boolean isShowPickupService) {
        this.isShowPickupService = isShowPickupService;
    }
}
