/*
 * Builds share content for the Weixin, QQ, SMS and copy channels from a ShareContentDTO and opens
 * a share window for them. Each channel's content goes into a map keyed by ShareType, while a
 * separate list fixes the order of the buttons. The window title comes from string resources
 * before showShareWindow is called.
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

import unnamed.aym;

public class AuthorizeFrientShareUtil {

    private static final String PAGE_SHARE_AUTHORIZE = "Page_AuthorizeFriendShare";

    public void share2AuthorizedFriend(Activity activity,ShareContentDTO dto){
        String shareTitle = dto.getTitle();
        String shareDescribe = dto.getText();
        String shareUrl = dto.getLink();
        String shareImageServerUrl = dto.getImageUrl();

        // SMS and Weixin get only the description and the launcher icon, with no title or link; QQ
        // is the only channel given the title and URL.
        ShareContent sms = ShareContentHelper.genShareContent("", shareDescribe, "", "", ShareContentHelper.genLogoImagePath(activity, R.drawable.ic_launcher));
        ShareContent weixin = ShareContentHelper.genShareContent("", shareDescribe, "", "", ShareContentHelper.genLogoImagePath(activity, R.drawable.ic_launcher));
        ShareContent share2Qq = ShareContentHelper.genShareContent(shareTitle, shareDescribe, shareUrl, "", ShareContentHelper.genLogoImagePath(activity, R.drawable.ic_launcher));
        // Only the QQ and Weixin contents get shareType 1; the SMS object keeps its default.
        share2Qq.shareType = 1;
        weixin.shareType = 1;
        Map<ShareType, ShareContent> mapShareContents = new HashMap<ShareType, ShareContent>();
        mapShareContents.put(ShareType.Share2SMS, sms);
        mapShareContents.put(ShareType.Share2Weixin, weixin);
        mapShareContents.put(ShareType.Share2QQ,share2Qq);
        // Copy reuses the very object given to SMS, so a change to one affects both.
        mapShareContents.put(ShareType.Share2Copy, sms);

        // Buttons appear in this list order, which is independent of the map.
        List<ShareItem> shareItems = new ArrayList<ShareItem>();
        shareItems.add(new ShareItem(ShareType.Share2Weixin));
        shareItems.add(new ShareItem(ShareType.Share2QQ));
        shareItems.add(new ShareItem(ShareType.Share2SMS));
        shareItems.add(new ShareItem(ShareType.Share2Copy));


        String title = activity.getString(R.string.st_authorize_frieng_shareWindow_title);
        // 显示分享弹窗
        aym.a().showShareWindow(activity,
                mapShareContents,
                shareItems,
                title,
                "",
                PAGE_SHARE_AUTHORIZE);

    }

}
