/*
 * Handles taps on a station result list and picks one of three paths from its flags. With
 * selForBack set, tapping a station row closes the hosting Activity. With showMore set, the final
 * row opens FindStationActivity and other station rows open the station detail page. Otherwise
 * station rows open the detail page. Each tap first logs a click statistic, and detail pages open
 * through the router with a URL read from the environment config.
 */
package com.milavan.cainiaostation.activitys.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milavan.cainiaostation.activitys.FindStationActivity;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.ConfigUtil;

import java.util.ArrayList;

/**
 * 对搜索结果列表项的点击监听器
 * <p/>
 * mSelForBack: 选中后是否直接关闭页面返回；true-是，false-不是；
 */
public class StationResultListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Defaults to false; only the three-argument constructor sets it, and it is checked only when
     * mSelForBack is false.
     */
    private boolean showMore = false;

    private Context mContext;
    private final boolean mSelForBack;

    public StationResultListItemClickListener(Context context, boolean selForBack) {
        this.mContext = context;
        this.mSelForBack = selForBack;
    }

    public StationResultListItemClickListener(Context context, boolean selForBack, boolean showMore) {
        this.mContext = context;
        this.mSelForBack = selForBack;
        this.showMore = showMore;
    }

    public StationResultListItemClickListener(Context context) {
        // Delegating with selForBack false also leaves showMore false, so taps take the plain
        // detail path.
        this(context, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MilavanStatistics.ctrlClick("nearbystation_stationdetail");

        if (mSelForBack) {
            // Rows whose item is not an MBStationDTO do nothing in this mode.
            if (parent.getAdapter().getItem(position) instanceof MBStationDTO) {
                MBStationDTO mbStationDTO = (MBStationDTO) parent.getAdapter().getItem(position);
                ArrayList<MBStationDTO> ret = new ArrayList<>();
                ret.add(mbStationDTO);

                // The page is closed only when the context is an Activity; any other context
                // leaves the tap with no visible effect.
                if (mContext != null) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }

            }

        } else if (showMore) {

            // 最后一项为"更多驿站"入口
            if (position == parent.getAdapter().getCount() - 1) {
                // The last row opens the search page only when its view type is neither 0 nor
                // 1048576; with either of those types the tap does nothing.
                if (parent.getAdapter().getItemViewType(position) != 0
                        && parent.getAdapter().getItemViewType(position) != 1048576) {
                    MilavanStatistics.ctrlClick("station_morestation");
                    Intent in = new Intent(mContext, FindStationActivity.class);
                    mContext.startActivity(in);
                }
            } else {
                MilavanStatistics.ctrlClick("station_nearbystation");

                if (parent.getAdapter().getItem(position) instanceof MBStationDTO) {
                    jumpToStationDetail(((MBStationDTO) parent.getAdapter().getItem(position)).getStationId());
                }

            }


        } else {
            // Rows of view type 0 are ignored on this path.
            if (parent.getAdapter().getItemViewType(position) == 0) {
                return;
            }

            if (parent.getAdapter().getItem(position) instanceof MBStationDTO) {
                jumpToStationDetail(((MBStationDTO) parent.getAdapter().getItem(position)).getStationId());
            }
        }
    }

    private void jumpToStationDetail(long stationId) {
        String url = ConfigUtil.getEnvValue(UrlEnvEnum.STATION_DETAIL_URL, null, mContext);

        // The id is joined with '?', so a stationId of 42 adds "?stationId=42" to the configured
        // base URL.
        url += "?stationId=" + stationId;

        YzRouter.from(mContext).toUri(url);
    }

}
