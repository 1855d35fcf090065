/*
 * Turns server JSON arrays into typed lists of banner, entry-bar, simple, station,
 * collected-station and exclusive-shop DTOs and builds Android views for them. dataProcessor
 * parses each array and caches the list under the key typeName + showType, so "banner" with
 * showType 1 is stored as "banner1". getComponentData reads the cache under the same key, so it
 * only yields data after a successful dataProcessor call for that pair. The databind methods take
 * those lists and return view containers whose clicks open links through YzRouter and report spm
 * names through MilavanStatistics.
 */
package com.milavan.cainiaostation.engine.render.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.anyimageview.AnyImageView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.engine.render.view.EntryBarAdapter;
import com.milavan.cainiaostation.engine.render.view.EntryBarGridView;
import com.milavan.cainiaostation.engine.render.view.ImageBannerView;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.EntryBarDTO;
import com.milavan.cainiaostation.net.domain.LayoutDTO;
import com.milavan.cainiaostation.net.domain.SimpleDTO;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoginCallback;
import unnamed.LoginCallbackManager;

public class DataProcessorUitl {
    /**
     * Cache filled by dataProcessor, keyed by the type name with the show type appended. Each
     * value is whatever getBusinessList returned, so it can be null when parsing failed.
     */
    private Map<String, Object> allComponentsMap = new HashMap();

    /**
     * Returns true only when dataObject is a JSONArray and typeName resolves to one of the six
     * handled DTO classes. It still returns true if parsing then yields null, because isSuccess is
     * not changed by the parse result.
     */
    public boolean dataProcessor(String typeName, Object dataObject, Context context, int showType) {
        boolean isSuccess = true;
        // A JSON value that is not an array, such as an object, clears any cached entry for the
        // key. Other inputs, including null, leave the old entry in place. Both cases return
        // false.
        if (!(dataObject instanceof JSONArray)) {
            if ((dataObject instanceof JSON) && this.allComponentsMap.get(typeName + showType) != null) {
                this.allComponentsMap.remove(typeName + showType);
            }
            return false;
        }
        // The old entry is dropped before the type lookup, so an unknown type leaves the key empty
        // rather than holding stale data.
        if (this.allComponentsMap.get(typeName + showType) != null) {
            this.allComponentsMap.remove(typeName + showType);
        }
        // A null class from the lookup, or a class not in this chain, produces false and stores
        // nothing.
        Class<?> classz = BusinessTypeEnum.getStationComponentByType(typeName);
        if (classz == null) {
            isSuccess = false;
        } else if (classz.equals(BannerDTO.class)) {
            // The array is serialised back to text with toString and reparsed into the concrete
            // DTO type.
            List<BannerDTO> list = getBusinessList(dataObject.toString(), BannerDTO.class);
            this.allComponentsMap.put(typeName + showType, list);
        } else if (classz.equals(EntryBarDTO.class)) {
            List<EntryBarDTO> list2 = getBusinessList(dataObject.toString(), EntryBarDTO.class);
            this.allComponentsMap.put(typeName + showType, list2);
        } else if (classz.equals(SimpleDTO.class)) {
            List<SimpleDTO> list3 = getBusinessList(dataObject.toString(), SimpleDTO.class);
            this.allComponentsMap.put(typeName + showType, list3);
        } else if (classz.equals(MBStationDTO.class)) {
            List<MBStationDTO> list4 = getBusinessList(dataObject.toString(), MBStationDTO.class);
            this.allComponentsMap.put(typeName + showType, list4);
        } else if (classz.equals(StationExclusiveDTO.class)) {
            List<StationExclusiveDTO> list5 = getBusinessList(dataObject.toString(), StationExclusiveDTO.class);
            this.allComponentsMap.put(typeName + showType, list5);
        } else if (classz.equals(CollectStationDTO.class)) {
            List<CollectStationDTO> list6 = getBusinessList(dataObject.toString(), CollectStationDTO.class);
            this.allComponentsMap.put(typeName + showType, list6);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Returns an untyped list, so the caller must cast it to the DTO list that matches the type
     * used in dataProcessor.
     */
    public Object getComponentData(String typeName, int showType) {
        return this.allComponentsMap.get(typeName + showType);
    }

    public View dataBindExclusiveShopView(Context context, List<StationExclusiveDTO> exclusiveList, LayoutDTO layoutDto) {
        // Delegates entirely and passes four fixed string arguments along with the list and
        // layout.
        return BusinessViewUtil.dataBindExclusiveShopView(context, exclusiveList, layoutDto, "station_market_more", "station_product_a", "station_product_b", "station_product_c");
    }

    public LinearLayout databindBannerView(String typeName, List<BannerDTO> allBannerList, Context context) {
        // The -1 width is MATCH_PARENT and the height is 88 dp. The 2 in setMargins is a raw pixel
        // top margin, not dp.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, SystemTools.dipToPixels(context, 88.0f));
        layoutParam.setMargins(0, 2, 0, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParam);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.st_community_main_layout_bg));
        ImageBannerView imageBannerView = new ImageBannerView(context);
        imageBannerView.setRatio(0.0f);
        imageBannerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, SystemTools.dipToPixels(context, 88.0f)));
        // Banner items and click handling are bound inside BusinessViewUtil, using the two fixed
        // string arguments passed here.
        BusinessViewUtil.databingBannerView(imageBannerView, allBannerList, context, "a312p.7905989", "statin_banner");
        linearLayout.addView(imageBannerView);
        return linearLayout;
    }

    /**
     * utParam must hold at least one element, because utParam[0] is read when an item that has a
     * link is clicked.
     */
    public LinearLayout databindEntryBarView(String typeName, final List<EntryBarDTO> allEntryBarList, final Context context, final String... utParam) {
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, SystemTools.dipToPixels(context, 95.0f));
        layoutParam.setMargins(0, 2, 0, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(layoutParam);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.st_white));
        EntryBarGridView entryBarGridView = new EntryBarGridView(context);
        // A transparent ColorDrawable as the selector removes the grid's default press highlight.
        entryBarGridView.setSelector(new ColorDrawable(0));
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-1, -1);
        gridParams.setMargins(0, SystemTools.dip2px(context, 10.0f), 0, 0);
        entryBarGridView.setLayoutParams(gridParams);
        // One column per entry keeps every entry in a single row; for example, five entries give
        // five columns.
        entryBarGridView.setNumColumns(allEntryBarList.size());
        entryBarGridView.setAdapter(new EntryBarAdapter(context, allEntryBarList));
        linearLayout.addView(entryBarGridView);
        entryBarGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // Open the entry's link once the login callback reports success
                LoginCallbackManager.getInstance().register(new LoginCallback(context) {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // Unregistering in both onSuccess and onFailed means each click's callback
                        // runs once. Without it, callbacks from earlier clicks would stay
                        // registered, because every click registers a new one.
                        LoginCallbackManager.getInstance().unregister(this);
                        // The entry is read from the tag on the item's st_gr_item_main_view rather
                        // than from the list by position, so that view must carry the EntryBarDTO
                        // as its tag.
                        EntryBarDTO entryBarDTO = (EntryBarDTO) ((RelativeLayout) view.findViewById(R.id.st_gr_item_main_view)).getTag();
                        if (entryBarDTO != null && !TextUtils.isEmpty(entryBarDTO.getLink())) {
                            // The spm URL is updated before the click event is logged.
                            MilavanStatistics.updateSpmUrl(utParam[0]);
                            if (!TextUtils.isEmpty(entryBarDTO.getSpmName())) {
                                MilavanStatistics.ctrlClick(entryBarDTO.getSpmName());
                            }
                            // Any link containing "selfPickBags" is replaced by the fixed
                            // community pickup URI. Every other link is opened as given.
                            if (entryBarDTO.getLink().contains("selfPickBags")) {
                                YzRouter.from(context).toUri("http://app.example/station/communityPickup");
                            } else {
                                YzRouter.from(context).toUri(entryBarDTO.getLink());
                            }
                        }
                    }

                    @Override
                    public void onFailed(LoginAction loginAction) {
                        super.onFailed(loginAction);
                        LoginCallbackManager.getInstance().unregister(this);
                    }
                });
            }
        });
        return linearLayout;
    }

    public LinearLayout databindSimpleView(String typeName, List<SimpleDTO> allSimpleList, Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.st_community_main_layout_bg));
        // The container is 60 dp tall to match the 60 dp images added by createSimpleView, with a
        // 12 dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, SystemTools.dipToPixels(context, 60.0f));
        params.setMargins(0, SystemTools.dip2px(context, 12.0f), 0, 0);
        linearLayout.setLayoutParams(params);
        createSimpleView(linearLayout, allSimpleList, context);
        return linearLayout;
    }

    public View databindMyStationView(String typeName, List<CollectStationDTO> collecttDataList, Context context, FragmentManager fragmentManager, LayoutDTO layoutDto, String... utParam) {
        View collectView = BusinessViewUtil.databindMyStationView(context, collecttDataList, fragmentManager, layoutDto, utParam);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.st_community_main_layout_bg));
        // Unlike the other containers, this one uses WRAP_CONTENT (-2) for both dimensions, so its
        // size follows the view built by BusinessViewUtil.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(0, SystemTools.dip2px(context, 12.0f), 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.addView(collectView);
        return linearLayout;
    }

    public View databindNearbyStationView(String typeName, List<MBStationDTO> allNearbyStationList, Context context, LayoutDTO layoutDto, String... utParam) {
        return BusinessViewUtil.databindNearbyStationView(typeName, allNearbyStationList, context, layoutDto, utParam);
    }

    /**
     * A null or empty list adds nothing and returns the container unchanged.
     */
    private LinearLayout createSimpleView(LinearLayout linearLayout, List<SimpleDTO> simpleList, final Context context) {
        if (simpleList != null && simpleList.size() > 0) {
            for (final SimpleDTO simpleDTO : simpleList) {
                AnyImageView imageView = new AnyImageView(context);
                // Each SimpleDTO gets its own full-width, 60 dp image, and FIT_XY stretches the
                // loaded picture to fill those bounds.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, SystemTools.dip2px(context, 60.0f)));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                STImageLoaderSupport.getInstance().loadImage(imageView, simpleDTO.getImage());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click with an empty link does nothing. The spm name is logged only
                        // when it is non-empty, and always before navigating.
                        if (!TextUtils.isEmpty(simpleDTO.getLink())) {
                            if (!TextUtils.isEmpty(simpleDTO.getSpmName())) {
                                MilavanStatistics.ctrlClick(simpleDTO.getSpmName());
                            }
                            YzRouter.from(context).toUri(simpleDTO.getLink());
                        }
                    }
                });
                linearLayout.addView(imageView);
            }
        }
        return linearLayout;
    }

    /**
     * Parse errors are caught and turned into a null return, so callers such as dataProcessor must
     * tolerate a null list.
     */
    public <T> List<T> getBusinessList(String data, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(data, clazz);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mirrors getBusinessList for a single JSON object: the stack trace is printed and null is
     * returned on any parse exception.
     */
    public <T> T getBusinessObject(String data, Class<T> clazz) {
        try {
            T t = (T) JSON.parseObject(data, clazz);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
