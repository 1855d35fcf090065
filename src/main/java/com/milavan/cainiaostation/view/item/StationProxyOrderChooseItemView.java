/*
 * Binds one row of a list for choosing a logistics order. It takes the title and picture from the
 * first goods entry, plus the carrier name and arrival time from the order, with fallback text for
 * each. Without a goods picture, the image switches to the carrier's logo, padded and fit-centred.
 * A goods picture is shown cropped and unpadded. If neither image URL is usable, a default
 * drawable is shown.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBLogisticGoodDTO;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import java.util.Date;
import java.util.List;

/**
 * 选择物流订单 Item
 */
public class StationProxyOrderChooseItemView extends BaseItemView<MBStationOrderDTO> {

    private View mPicParent;
    private AnyImageView mGoodsImg;
    private ImageView mFlagImg;
    private TextView mTitleTxt;
    private TextView mCpNameTxt;
    private TextView mArrivedTimeTxt;

    public StationProxyOrderChooseItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.st_station_proxy_order_choose_list_item;
    }

    @Override
    protected void bindViewsById(View rootView) {
        mPicParent = rootView.findViewById(R.id.item_goods_imagev_parent);
        mGoodsImg = (AnyImageView)rootView.findViewById(R.id.item_goods_imagev);
        mFlagImg = (ImageView)rootView.findViewById(R.id.item_flag_imagev);
        mTitleTxt = (TextView)rootView.findViewById(R.id.item_title_text);
        mCpNameTxt = (TextView)rootView.findViewById(R.id.item_cp_name_text);
        mArrivedTimeTxt = (TextView)rootView.findViewById(R.id.item_arrived_time_text);
    }

    @Override
    public void setValue(MBStationOrderDTO data, int position) {

        if (data == null) {
            return;
        }

        // These defaults remain when the goods list is null or empty, or when no arrival date is
        // set.
        String title = "一只包裹";
        String imageUrl = "";
        String arrivedTime = "";

        List<MBLogisticGoodDTO> goods = data.getGoods();
        if (goods != null && !goods.isEmpty()) {
            // Only the first goods entry is used. Its title replaces the default even when that
            // title is null.
            MBLogisticGoodDTO good = goods.get(0);
            title = good.title;
            imageUrl = good.itemPic;
        }

        Date arrivedDate = data.getGmtArrived();
        if (arrivedDate != null) {
            arrivedTime = DateUtils.format(arrivedDate);
        }

        String cpcompanyName = data.getCpCompanyName();
        // The negated isNotBlank is equivalent to isBlank, so a null or whitespace carrier name
        // shows "未知物流".
        if (!StringUtil.isNotBlank(cpcompanyName)) {
            cpcompanyName = "未知物流";
        }

        // Padding and scale type are set in both branches, so each bind overwrites the previous
        // row's settings. Here 5 dp is converted to pixels for the current display density.
        if (StringUtil.isBlank(imageUrl)) {
            // 没有商品图片时改用物流公司图片
            int padding = DisplayUtil.dp2px(getContext(), 5);
            mGoodsImg.setPadding(padding, padding, padding, padding);
            mGoodsImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The carrier picture may itself be blank. That case falls through to the default
            // drawable further down.
            imageUrl = data.getCpCompanyPic();
        } else {
            mGoodsImg.setPadding(0, 0, 0, 0);
            mGoodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        mTitleTxt.setText(title);
        mCpNameTxt.setText(cpcompanyName);
        mArrivedTimeTxt.setText(arrivedTime);
        // Only a non-blank URL goes to the image loader. Otherwise the placeholder resource
        // replaces whatever image was shown before.
        if (StringUtil.isNotBlank(imageUrl)) {
            STImageLoaderSupport.getInstance().loadImage(mGoodsImg, imageUrl);
        } else {
            mGoodsImg.setImageResource(R.drawable.st_bg_default_loading);
        }
    }
}
