/*
 * Opens the share window for a coupon from a ShareContentDTO. The method builds three ShareContent
 * variants: a composed-text version for copy and SMS, one for Qzone and Sina Weibo, and one
 * carrying the DTO's share type for QQ, Weixin and DingTalk. It maps each channel to one of these
 * and lists the channels in a fixed order. It then hands both to the ShareSupport singleton, which
 * delegates to the registered share adapter.
 */
package com.milavan.cainiaostation.utils;

import android.app.Activity;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.wireless.adapter.impl.share.util.ShareContentHelper;
import com.milavan.wireless.adapter.share.ShareContent;
import com.milavan.wireless.adapter.share.ShareItem;
import com.milavan.wireless.adapter.share.ShareType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SentCouponShare {
    private static final String PAGE_SHARE_LOGISTICDETAIL = "Page_SentCouponShare";

    /**
     * shareDTO must not be null, since its getters are called at once.
     */
    public void shareLogisticDetail(Activity context, ShareContentDTO shareDTO) {
        String utTitle = shareDTO.getTitle();
        String utText = shareDTO.getText();
        // The value passed as the icon is the DTO's link, so the Sina and Weixin contents get the
        // same arguments and differ only in the shareType set below.
        String utIcon = shareDTO.getLink();

        String smsLink = shareDTO.getLink();
        StringBuilder sbWeiXin = new StringBuilder();
        // Only the text gets a fallback; a null text becomes "未知", while a null title is appended
        // as "null".
        sbWeiXin.append(utText == null ? "未知" : utText);
        sbWeiXin.append("请点击>>");

        StringBuilder sbSMS = new StringBuilder();
        // The composed text becomes text, then "请点击>>", then the title and a newline; sbSMS then
        // appends the link after that.
        sbWeiXin.append(utTitle).append("\n");
        sbSMS.append(sbWeiXin.toString()).append(smsLink);
        // Built from the title, the composed text, the link and the launcher-icon logo path; copy
        // and SMS both use this one.
        ShareContent shareDefContent = ShareContentHelper.genShareContent(
                utTitle,
                sbWeiXin.toString(),
                smsLink,
                ShareContentHelper.genLogoImagePath(context, R.drawable.ic_launcher), null);

        ShareContent shareSinaContent = ShareContentHelper.genShareContent(
                utTitle,
                utText,
                utIcon,
                shareDTO.getImageUrl(),
                ShareContentHelper.genLogoImagePath(context, R.drawable.ic_launcher));

        ShareContent shareWeixinContent = ShareContentHelper.genShareContent(
                utTitle,
                utText,
                shareDTO.getLink(),
                shareDTO.getImageUrl(),
                ShareContentHelper.genLogoImagePath(context, R.drawable.ic_launcher));
        // Only this variant takes the DTO's share type, and QQ, Weixin and DingTalk share this one
        // instance.
        shareWeixinContent.shareType = shareDTO.getShareType();

        Map<ShareType, ShareContent> shareContentMap = new HashMap<ShareType, ShareContent>();
        shareContentMap.put(ShareType.Share2Copy, shareDefContent);
        shareContentMap.put(ShareType.Share2SMS, shareDefContent);
        shareContentMap.put(ShareType.Share2QQ, shareWeixinContent);
        shareContentMap.put(ShareType.Share2Qzone, shareSinaContent);
        shareContentMap.put(ShareType.Share2Weixin, shareWeixinContent);
        shareContentMap.put(ShareType.Share2SinaWeibo, shareSinaContent);
        shareContentMap.put(ShareType.Share2DingTalk, shareWeixinContent);

        // This list decides which channels are passed and in what order, starting with DingTalk
        // and ending with copy.
        List<ShareItem> shareTypeList = new ArrayList<ShareItem>();
        shareTypeList.add(new ShareItem(ShareType.Share2DingTalk));
        shareTypeList.add(new ShareItem(ShareType.Share2Weixin));
        shareTypeList.add(new ShareItem(ShareType.Share2QQ));
        shareTypeList.add(new ShareItem(ShareType.Share2Qzone));
        shareTypeList.add(new ShareItem(ShareType.Share2SinaWeibo));
        shareTypeList.add(new ShareItem(ShareType.Share2SMS));
        shareTypeList.add(new ShareItem(ShareType.Share2Copy));
        // Uses a fixed window title and empty text, and passes the page constant as the share
        // source.
        ShareSupport.getInstance().showShareWindow(context, shareContentMap, shareTypeList, "菜鸟驿站", "", PAGE_SHARE_LOGISTICDETAIL);
    }
}
