/*
 * A Weex page fragment: a vertical layout with a CNWXTopBar above a CNWXView that renders the
 * WEEX_LOADING_URL argument. It keeps the top bar for callers, along with an spm value they set.
 */
package com.milavan.wireless.mvp.activities.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.milavan.android.cnweexsdk.etc.CNWXConstant;
import com.milavan.android.cnweexsdk.weex.view.CNWXTopBar;
import com.milavan.android.cnweexsdk.weex.view.CNWXView;

import unnamed.StationPage;
import unnamed.WeexFragmentApi;

/**
 * A Weex page: its top bar above the area the Weex renderer draws the page of the
 * WEEX_LOADING_URL argument into. The renderer is a stand-in in this build. Back closes the page.
 */
public class BaseWeexFragment extends Fragment implements StationPage, WeexFragmentApi {

    private CNWXTopBar mTopBar;
    private String mSpmCnt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTopBar = new CNWXTopBar(inflater.getContext());
        root.addView(mTopBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CNWXView page = new CNWXView(inflater.getContext());
        // Without arguments, render is given null.
        page.render(getArguments() == null ? null : getArguments().getString(CNWXConstant.WEEX_LOADING_URL));
        // Height 0 with weight 1 lets the page fill the space below the top bar.
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public CNWXTopBar getTopBar() {
        return mTopBar;
    }

    @Override
    public void hideLeftButton() {
        // mTopBar is set only in onCreateView, so this needs the view to exist.
        mTopBar.getLeftButton().setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Unlike the web page, there is no history to go back through. Back always finishes the
        // activity when there is one and is consumed; other keys return false.
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public String getSpmCnt() {
        return mSpmCnt;
    }

    @Override
    public void setSpmCnt(String spmCnt, String stackName) {
        // stackName is ignored.
        mSpmCnt = spmCnt;
    }
}
