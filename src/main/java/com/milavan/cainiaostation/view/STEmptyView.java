/*
 * An empty-state panel with an image, a hint text and a reload button, inflated from
 * st_empty_layout into itself. Callers set the image and text, and a reload callback. Passing a
 * callback shows the button and routes its clicks to reload(); passing null hides the button and
 * clears its listener.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

public class STEmptyView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private Button mReloadBtn;

    public STEmptyView(Context context) {
        super(context);
        init(context);
    }

    public STEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent attaches the layout directly, and the findViewById calls
        // below depend on that.
        inflater.inflate(R.layout.st_empty_layout, this);

        mImageView = (ImageView) findViewById(R.id.st_empty_result_imageview);
        mTextView = (TextView) findViewById(R.id.st_empty_result_hint);
        mReloadBtn = (Button) findViewById(R.id.st_reload_btn);
    }

    public void setImageResurce(int resId) {
        mImageView.setImageResource(resId);
    }

    public String getText() {
        // Returns an empty string instead of null, so callers can compare the result directly.
        return mTextView.getText() == null ? "" : mTextView.getText().toString();
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int resId){
        mTextView.setText(resId);
    }

    public void setReloadListener(final ReloadListener reloadListener) {
        // Visibility follows the listener, so a button without a callback is never shown.
        mReloadBtn.setVisibility(reloadListener != null ? View.VISIBLE : View.GONE);
        mReloadBtn.setOnClickListener(reloadListener != null ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadListener.reload();
            }
        } : null);
    }

    /**
     * Callback fired when the reload button is clicked.
     */
    public interface ReloadListener {
        void reload();
    }
}
