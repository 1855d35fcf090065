/*
 * A dialog that shows one picture loaded from a URL string. The constructor inflates the content
 * layout, stretches the window to full screen width, and hands the image view and URL to the
 * shared image loader. A click on the image or anywhere in the layout dismisses the dialog.
 */
package com.milavan.cainiaostation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

public class PictureDialogView extends Dialog implements View.OnClickListener{

    private Context context;

    private AnyImageView anyImageView;

    private final static String TAG = "PictureDialogView";
    private String pictureUrlStr;

    public PictureDialogView(Context context, String pictureUrlStr) {
        // The dialog theme comes from the default_notice_dialog style resource.
        super(context, R.style.default_notice_dialog);
        this.context = context;
        this.pictureUrlStr = pictureUrlStr;
        initNoticeDialog();
    }

    private void initNoticeDialog() {

        LayoutInflater inflater = LayoutInflater.from(context);

        View layout  = inflater.inflate(R.layout.st_dialog_content_layout,null);
        setContentView(layout);

        // Copying the window's current attributes keeps the theme's gravity, animations and flags,
        // so only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        anyImageView = (AnyImageView) findViewById(R.id.st_picture_dialog_image);

        STImageLoaderSupport.getInstance().loadImage(anyImageView,pictureUrlStr);

        anyImageView.setOnClickListener(this);
        // The root layout also listens, so taps around the picture close the dialog too.
        layout.setOnClickListener(this);
    }

    /**
     * Adds nothing; all setup already happens in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
