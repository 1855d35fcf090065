/*
 * Hosts the self-pick parcel screen: a top bar whose right button opens
 * SignedSelfPickBagsActivity, a content area where the unsigned and signed list fragments are
 * stacked and switched by hide/show, and a shade that hides when tapped. onViewCreated finds the
 * shade, builds the refresh runnables and adds the unsigned list, and onHiddenChanged shows that
 * list again. The presenter created in onCreateView calls back through updateListWithType and
 * setShadeVisible. updateListWithType posts a runnable to mHandler so the matching child lists
 * reload. setShadeVisible places the shade under a row of the unsigned list after a delay. The
 * runnables read the children's adapter and listView fields directly.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ali.user.mobile.utils.DensityUtil;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.SignedSelfPickBagsActivity;
import com.milavan.cainiaostation.activitys.presenter.impl.SelfPickBagsContainerPresentImpl;
import com.milavan.cainiaostation.activitys.view.ISelfPickBagsContainerView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;

import java.lang.reflect.Field;

/**
 * 自提件
 */
public class StationSelfPickBagsContainerFragmemt extends BaseStationFragment implements ISelfPickBagsContainerView {
    /**
     * Event codes received by updateListWithType. CREAT_ORDER and CANCLE_ORDER share values 0 and
     * 1 with the private show codes below, so showFragment(CREAT_ORDER) selects the unsigned list.
     */
    public static final int CANCLE_ORDER = 1;
    public static final int CREAT_ORDER = 0;
    public static final int EVALUTE_COMPELE = 4;
    public static final int GOOD_RECEIPT = 2;
    public static final int ORDER_ROBED = 3;
    private static final int SHOW_SIGNEDSELF_PICKBAGSFRAGMENT = 1;
    private static final int SHOW_UNSIGNEDSELF_PICKBAGSFRAGMENT = 0;

    /**
     * Refreshes both lists. It is posted for GOOD_RECEIPT, when an order moves from the unsigned
     * list to the signed list.
     */
    private Runnable mGoSignedSelfPickBagsFragmemtRunable;
    private Handler mHandler;
    SelfPickBagsContainerPresentImpl mPresent;
    LinearLayout mShade;
    SharePreferenceHelper mSharedPreUtils;
    private StationSignedSelfPickBagsFragmemt mSignedSelfPickBagsFragmemt;
    private StationUnsignedSelfPickBagsFragmemt mUnsignedSelfPickBagsFragmemt;
    /**
     * Posted for EVALUTE_COMPELE.
     */
    private Runnable mUpdateRunable;
    /**
     * Posted for CREAT_ORDER, CANCLE_ORDER and ORDER_ROBED.
     */
    private Runnable mUpdateUnsignedRunable;
    private StationTopBar topBar;
    private boolean hiddenBackFlag = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needRegisteSticky = true;
        // Uses the application context, which outlives this fragment's activity.
        mSharedPreUtils = SharePreferenceHelper.getInstance(this.getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.st_self_pick_bags_container_fragment, container, false);
        this.setPageName("Page_CNSelfPickBagsActivity");
        this.setSpmCntValue("a312p.8096581");
        topBar = (StationTopBar) rootView.findViewById(R.id.self_pick_bags_activity_titleBarView);
        topBar.setTitle(R.string.self_pick_bags_title_unsigned);
        // The right button carries the signed title but opens a separate activity. It does not
        // switch this container to the signed fragment.
        topBar.getRightBtn().setText(R.string.self_pick_bags_title_signed);
        topBar.getRightMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StationSelfPickBagsContainerFragmemt.this.getActivity(), SignedSelfPickBagsActivity.class);
                StationSelfPickBagsContainerFragmemt.this.startActivity(intent);
            }
        });
        // A new presenter is built each time the view is created and given this fragment as its
        // view. Its callbacks land in updateListWithType and setShadeVisible.
        mPresent = new SelfPickBagsContainerPresentImpl(this.getActivity());
        mPresent.setView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the window background so only the fragment layouts are drawn behind the lists.
        this.getActivity().getWindow().setBackgroundDrawable(null);
        // Order matters here. mShade must exist before setShadeVisible posts on it, and mHandler
        // and the runnables must exist before updateListWithType posts them.
        this.findViews();
        this.initRunable();
        this.initAllFragement();
        this.initTabs();
    }

    private void findViews() {
        mShade = (LinearLayout) this.getView().findViewById(R.id.show_shade);
        mShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping hides the shade but leaves the stored "station_show_shade" flag as
                // setShadeVisible wrote it.
                StationSelfPickBagsContainerFragmemt.this.mShade.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the container becomes visible again, any signed list is hidden and the
            // unsigned list is shown, because CREAT_ORDER equals the unsigned show code 0.
            this.showFragment(CREAT_ORDER);
        }
    }

    private void initAllFragement() {
        // Uses the host's fragment manager rather than a child manager, so the lists are added
        // beside this fragment. The null check keeps a repeat call from adding a second copy.
        // Unlike showFragment, this path passes no arguments.
        FragmentTransaction ft = this.getFragmentManager().beginTransaction();
        if (mUnsignedSelfPickBagsFragmemt == null) {
            mUnsignedSelfPickBagsFragmemt = new StationUnsignedSelfPickBagsFragmemt();
            ft.add(R.id.self_pick_bags_content, mUnsignedSelfPickBagsFragmemt);
        }
        // Commits even if the activity has already saved its state. In that case this add may not
        // be restored later.
        ft.commitAllowingStateLoss();
    }

    private void initTabs() {
        new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Each runnable refreshes only lists whose child and adapter exist, so a post that arrives
     * before they are built is dropped instead of crashing.
     */
    private void initRunable() {
        this.mHandler = new Handler();

        mGoSignedSelfPickBagsFragmemtRunable = new Runnable() {
            @Override
            public void run() {
                if (StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt != null && StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.adapter != null) {
                    StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.updateList();
                }
                if (StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt != null && StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt.adapter != null) {
                    StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt.updateList();
                }
            }
        };

        mUpdateRunable = new Runnable() {
            @Override
            public void run() {
                // Only the signed list is refreshed.
                if (StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt != null && StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt.adapter != null) {
                    StationSelfPickBagsContainerFragmemt.this.mSignedSelfPickBagsFragmemt.updateList();
                }
            }
        };

        mUpdateUnsignedRunable = new Runnable() {
            @Override
            public void run() {
                if (StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt != null && StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.adapter != null) {
                    StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.updateList();
                }
            }
        };
    }

    /**
     * Builds one transaction that hides each existing list and then shows or lazily adds the
     * requested one, so only that list stays visible. Type 0 picks the unsigned list and any other
     * value picks the signed list. Each call logs a click statistic, including the automatic call
     * from onHiddenChanged.
     */
    private void showFragment(int type) {
        FragmentTransaction tran = this.getFragmentManager().beginTransaction();
        this.hideFragment(tran);
        if (SHOW_UNSIGNEDSELF_PICKBAGSFRAGMENT == type) {
            MilavanStatistics.ctrlClick("tackpackage_waitpickup");
            if (mUnsignedSelfPickBagsFragmemt == null) {
                mUnsignedSelfPickBagsFragmemt = new StationUnsignedSelfPickBagsFragmemt();
                // Arguments are forwarded only when the unsigned list is first created on this
                // path.
                mUnsignedSelfPickBagsFragmemt.setArguments(this.getArguments());
                tran.add(R.id.self_pick_bags_content, mUnsignedSelfPickBagsFragmemt);
            } else {
                tran.show(mUnsignedSelfPickBagsFragmemt);
            }
        } else {
            MilavanStatistics.ctrlClick("tackpackage_pickup");
            if (mSignedSelfPickBagsFragmemt == null) {
                mSignedSelfPickBagsFragmemt = new StationSignedSelfPickBagsFragmemt();
                tran.add(R.id.self_pick_bags_content, mSignedSelfPickBagsFragmemt);
            } else {
                tran.show(mSignedSelfPickBagsFragmemt);
            }
        }
        tran.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction tran) {
        if (mUnsignedSelfPickBagsFragmemt != null) {
            tran.hide(mUnsignedSelfPickBagsFragmemt);
        }
        if (mSignedSelfPickBagsFragmemt != null) {
            tran.hide(mSignedSelfPickBagsFragmemt);
        }
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    @Override
    public void setShadeVisible(boolean isShow, final int evaluateShadePosition) {
        // The runnable reads the list's visible range when it runs, not when it is posted. The
        // position is therefore checked against wherever the list has scrolled by then.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt != null && StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.listView != null) {
                    final int curPos = StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.listView.getFirstVisiblePosition();
                    final int lastPos = StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.listView.getLastVisiblePosition();
                    // A position outside the first-to-last visible range leaves the shade
                    // untouched.
                    if (!(evaluateShadePosition < curPos || evaluateShadePosition > lastPos)) {
                        // ListView children are indexed from the first visible item
                        final View view = StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.listView.getChildAt(evaluateShadePosition - curPos);
                        View firstView = StationSelfPickBagsContainerFragmemt.this.mUnsignedSelfPickBagsFragmemt.listView.getChildAt(0);
                        if (view != null && firstView != null) {
                            int[] location = new int[2];
                            int[] locationCurrent = new int[2];
                            view.getLocationInWindow(location);
                            firstView.getLocationInWindow(locationCurrent);
                            // The top padding is the row's bottom edge measured from the first
                            // visible row, minus 75 dp. Example: first row at y=200, target row at
                            // y=440 with height 120, and 75 dp = 150 px give a padding of
                            // 440-200+120-150 = 210.
                            StationSelfPickBagsContainerFragmemt.this.mShade.setPadding(0, location[1] - locationCurrent[1] + view.getHeight() - DensityUtil.dip2px(StationSelfPickBagsContainerFragmemt.this.getActivity(), 75.0F), 0, 0);
                            // A zero offset leaves the shade hidden and stores nothing. Otherwise
                            // the shade is shown and the flag is saved as 1.
                            if (location[1] - locationCurrent[1] + view.getHeight() - DensityUtil.dip2px(StationSelfPickBagsContainerFragmemt.this.getActivity(), 75.0F) != 0) {
                                StationSelfPickBagsContainerFragmemt.this.mShade.setVisibility(View.VISIBLE);
                                StationSelfPickBagsContainerFragmemt.this.mSharedPreUtils.saveStorage("station_show_shade", 1);
                            }
                        }
                    }
                }
            }
        };
        // Posted on mShade, so findViews must already have run. The 800 ms delay gives the list
        // time to lay out its rows before the positions are measured.
        this.mShade.postDelayed(runnable, 800L);
    }

    @Override
    public void updateListWithType(int type) {
        // Types 0, 1 and 3 refresh the unsigned list, 2 refreshes both lists, and 4 refreshes the
        // signed list. Any other value is ignored. mHandler is created in onViewCreated, so calls
        // made before then fail.
        if (type == CREAT_ORDER) {
            mHandler.post(mUpdateUnsignedRunable);
        }
        if (type == ORDER_ROBED) {
            mHandler.post(mUpdateUnsignedRunable);
        }
        if (type == GOOD_RECEIPT) {
            mHandler.post(mGoSignedSelfPickBagsFragmemtRunable);
        }
        if (type == CANCLE_ORDER) {
            mHandler.post(mUpdateUnsignedRunable);
        }
        if (type == EVALUTE_COMPELE) {
            mHandler.post(mUpdateRunable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private mChildFragmentManager field by reflection. If the
        // field is missing or cannot be written, the error is rethrown unchecked, so detach
        // crashes on a support library without that field.
        try {
            final Field childFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManagerField.setAccessible(true);
            childFragmentManagerField.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
