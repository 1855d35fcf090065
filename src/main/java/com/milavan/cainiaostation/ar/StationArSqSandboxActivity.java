/*
 * Shows a blank white screen while it loads one page of orders for a station, then passes the
 * results to another page through the router. onCreate binds this activity as the presenter's view
 * and starts the query. The presenter later calls onDataSuccess or onDataFailure. onDestroy
 * unbinds the view, so a result that arrives late finds no screen.
 */
package com.milavan.cainiaostation.ar;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBLogisticGoodDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.ToastUtil;

import java.util.ArrayList;

public class StationArSqSandboxActivity extends BaseActivity implements StationArSqSandboxView {

    private static final String TAG = "StArSqSxActivity";
    private StationArSqSandboxBusiness mBusiness;
    private StationArSqSandboxPresentImpl mPresent;

    private static final String PAGE_NAME = "Page_CNStationsqSandboxARNav";
    private static final String SPM = "a312p.8297734";
    private static final String TARGET = "guoguo://go/stationAR_SQSandbox_Show";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the injection container, and setView runs before setupData so
        // that a reply has a view to reach.
        mPresent = StationInjectContainer.getStationArSqSandboxRequest(this.getApplicationContext());
        mPresent.setView(this);
        setSpmCntValue(SPM);
        setPageName(PAGE_NAME);
        mBusiness = (StationArSqSandboxBusiness)mPresent.getBusiness();
        String stationIdStr = this.getIntent().getData().getQueryParameter("stationId");
        // The dialog is shown before the request starts and is dismissed in both result callbacks.
        mProgressDialog.showDialog();
        // A missing or non-numeric stationId makes parseLong throw; the exception is swallowed and
        // this built-in default id is used instead.
        long stationId = 360851;// 360851
        try {
            stationId = Long.parseLong(stationIdStr);
        } catch (Exception e) {

        }
        mPresent.setupData(stationId);

        // No layout is inflated; a plain white view fills the window during loading.
        View contentView = new View(this);
        contentView.setBackgroundResource(R.color.st_white);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDataSuccess(final MBTakeOrderPageDTO model) {
        mProgressDialog.dismissDialog();
        // Builds two parallel lists of equal length: entry i holds order i's rack number and the
        // picture of its first good, or null when it has no goods, so the indexes stay aligned.
        // For example, three orders where the second has no goods give imageurls [a, null, c].
        int listSize = model.getOrderList().size();
        ArrayList<String> pickCodeList = new ArrayList<>(listSize);
        ArrayList<String> imgUrlList = new ArrayList<>(listSize);
        for(int i=0; i<listSize; i++) {
            MBStationOrderDTO orderDTO = model.getOrderList().get(i);
            pickCodeList.add(orderDTO.getRackNo());
            if(orderDTO.getGoods() != null && orderDTO.getGoods().size()>0) {
                imgUrlList.add(orderDTO.getGoods().get(0).itemPic);
            } else {
                imgUrlList.add(null);
            }
        }
        Bundle ext = new Bundle();
        ext.putStringArrayList("pickcodes", pickCodeList);
        ext.putStringArrayList("imageurls", imgUrlList);
        // 跳出页面
        YzRouter
                .from(this)
                .withExtras(ext)
                .toUri(Uri.parse(TARGET));
    }

    @Override
    public void onDataFailure(String errorMsg) {
        mProgressDialog.dismissDialog();
        showProgressMask(false);
        ToastUtil.show(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses releaseView rather than setView(null), so the presenter keeps any view that a newer
        // instance of this screen has already registered.
        mPresent.releaseView(this);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }
}
