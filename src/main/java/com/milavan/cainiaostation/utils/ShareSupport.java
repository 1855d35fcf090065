/*
 * Wraps the share adapter in a lazily created singleton. The first getInstance call looks up the
 * IShareAdapter in AdapterManager and stores it in a static field. That lookup happens once. Both
 * instance methods forward straight to the stored adapter.
 */
package com.milavan.cainiaostation.utils;

import android.app.Activity;

import com.milavan.wireless.adapter.AdapterManager;
import com.milavan.wireless.adapter.share.IShareAdapter;
import com.milavan.wireless.adapter.share.ShareContent;
import com.milavan.wireless.adapter.share.ShareItem;
import com.milavan.wireless.adapter.share.ShareType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareSupport {
    private static IShareAdapter mAdapter;

    private static ShareSupport mSingletonInstance;

    /**
     * Synchronized, so concurrent first calls create a single instance and do a single adapter
     * lookup.
     */
    public static final synchronized ShareSupport getInstance() {
        if (mSingletonInstance == null) {
            mAdapter = (IShareAdapter) AdapterManager.getInstance().findAdapter(IShareAdapter.class);
            mSingletonInstance = new ShareSupport();
        }
        return mSingletonInstance;
    }

    private ShareSupport() {

    }


    public void showShareWindow(Activity activity, Map<ShareType, ShareContent> shareContentMap,
                                List<ShareItem> shareTypeList,
                                String title, String text, String shareSource) {
        mAdapter.showShareWindow(activity, shareContentMap, shareTypeList, title, text, shareSource);
    }

    public ArrayList<ShareItem> getSupportShareItemList() {
        return mAdapter.getSupportShareItemList();
    }
}
