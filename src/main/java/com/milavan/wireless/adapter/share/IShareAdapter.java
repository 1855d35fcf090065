package com.milavan.wireless.adapter.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the share window: the given items, each sharing its content from the map.
 */
public interface IShareAdapter {

    void showShareWindow(Activity activity, Map<ShareType, ShareContent> shareContentMap,
                         List<ShareItem> shareItems, String title, String text, String shareSource);

    ArrayList<ShareItem> getSupportShareItemList();
}
