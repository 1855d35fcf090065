/*
 * A dialog-styled activity with a cancel button and a confirm button. Confirm opens the URI passed
 * in the "URL" extra through YzRouter. Either button closes the screen.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class DialogActivity extends BaseActivity implements View.OnClickListener {
    private TextView contentView;
    private TextView cancelView;
    private TextView configView;
    private String url;

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, and the theme before
        // super.onCreate, so that the dialog style applies to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.StationNotfiDialogStyle);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_dialog_layout);
        contentView = (TextView) findViewById(R.id.st_dialog_content);
        cancelView = (TextView) findViewById(R.id.st_cancel_button);
        configView = (TextView) findViewById(R.id.st_config_button);
        cancelView.setOnClickListener(this);
        configView.setOnClickListener(this);
        initData();
        // Makes the window background transparent, so only the layout is drawn.
        getWindow().setBackgroundDrawableResource(R.color.st_transparent);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras or the key are missing, url stays null and confirm only closes the
            // screen.
            url = extras.getString("URL");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.st_cancel_button) {
            // The two button backgrounds are swapped to mark the pressed button before the screen
            // closes.
            configView.setBackgroundResource(R.drawable.st_dialog_cancel_bg);
            cancelView.setBackgroundResource(R.drawable.st_dialog_button_select_bg);
            finish();
        } else if (viewId == R.id.st_config_button) {
            configView.setBackgroundResource(R.drawable.st_dialog_button_select_bg);
            cancelView.setBackgroundResource(R.drawable.st_dialog_cancel_bg);
            if (!TextUtils.isEmpty(url)) {
                YzRouter.from(this).toUri(url);
            }
            finish();
        }
    }
}
