/*
 * Shows a QR code image, an avatar, a code string and a name, all fetched through
 * GetBarcodeRequestImpl. StationInjectContainer builds the request, which is bound to this view in
 * onCreate, fired again on every onResume and told to drop the view in onDestroy. Replies come
 * back through showMyBarcodeView or showBarcodeRequestError.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.GetBarcodeRequestImpl;
import com.milavan.cainiaostation.activitys.view.IShowBarcodeView;
import com.milavan.cainiaostation.net.domain.QrCodeDTO;
import com.milavan.cainiaostation.net.request.GetBarcodeBusiness;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.StationTopBar;

public class BarcodeActivity extends BaseActivity implements IShowBarcodeView {
    private GetBarcodeRequestImpl request;
    private GetBarcodeBusiness business;
    private AnyImageView barcodeView;
    private AnyImageView headView;
    private TextView qrcodeNameView;
    private TextView qrCodeView;
    private TextView qrTextView;
    private StationTopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = StationInjectContainer.getBarcodeRequest(getApplicationContext());
        setContentView(R.layout.st_show_my_barcode);
        request.setView(this);
        business = request.getBarcodeBusiness();
        findView();
    }

    private void findView() {
        this.qrcodeNameView = (TextView) this.findViewById(R.id.st_iv_barcode_name_img);
        this.qrCodeView = (TextView) this.findViewById(R.id.st_tv_qr_code);
        this.barcodeView = (AnyImageView) this.findViewById(R.id.st_iv_barcode_img);
        this.headView = (AnyImageView) this.findViewById(R.id.st_iv_barcode_photo_img);
        this.topBar = (StationTopBar) this.findViewById(R.id.st_barcode_topbar);
        this.topBar.setTitle(R.string.st_my_qr_code_txt);
        this.qrTextView = (TextView) this.findViewById(R.id.st_tv_qr_text);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen fetches the code again.
        request.getBarcodeRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the request once the screen is destroyed.
        request.destoryView();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return request;
    }

    @Override
    public void showMyBarcodeView(QrCodeDTO qrCodeDTO) {
        String barcodeUrl = qrCodeDTO.getCodeUrl();
        // An empty URL skips loading, and the image view stays as it was.
        if (!TextUtils.isEmpty(barcodeUrl)) {
            STImageLoaderSupport.getInstance().loadImage(barcodeView, barcodeUrl);
        }
        String headUrl = qrCodeDTO.getHeadUrl();
        if (!TextUtils.isEmpty(headUrl)) {
            STImageLoaderSupport.getInstance().loadImage(headView, headUrl);
        }
        // Code and name are set whatever their value. The hint text is made visible only here,
        // after a successful reply.
        qrCodeView.setText(qrCodeDTO.getCode());
        qrcodeNameView.setText(qrCodeDTO.getName());
        qrTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBarcodeRequestError() {
        // On failure only placeholder backgrounds are set. Code, name and hint text stay as they
        // were.
        barcodeView.setBackgroundResource(R.drawable.st_common_not_network);
        headView.setBackgroundResource(R.drawable.st_crowsource_default_avatar_pic);
    }
}
